/*
 * Plays back a recorded live session from the m3u8 address in a LiveInfo parcel, in a full-screen
 * video view with a custom bottom bar for play/pause, seeking, speed, orientation and sharing,
 * plus a header showing the host's details and follow state. onCreate reads LiveInfo from saved
 * state or the launching intent, then builds the views (which starts playback), loads the live
 * detail over the network and binds the audio service so other app audio stops. The player's info
 * callback captures the media player and, on first render, seeks to any saved position and starts
 * a once-per-second handler loop that reads position and duration into the bottom bar.
 * playPosition, duration, portrait and liveDetail are shared between the player callbacks, the
 * click handlers and the saved-state methods. onDestroy stops the player, ends the handler loop
 * and unbinds the service.
 */
package com.belderen.privateboard.live.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.databinding.ActivityLivePlaybackBinding;
import com.belderen.privateboard.databinding.LivePlaybackBottombarBinding;
import com.belderen.privateboard.im.RongIMManager;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.LiveDetailRequest;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.ui.widget.LiveDefinitionPopup;
import com.belderen.privateboard.live.ui.widget.MediaController;
import com.belderen.privateboard.live.ui.widget.PlaybackSpeedPopup;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.ShareInfoBean;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.SharePopup;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;
import com.umeng.socialize.UMShareAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every header and bottom-bar button and dispatches on the view id
 * in onClick.
 */
public class LivePlaybackActivity extends BaseActivity implements View.OnClickListener {
    private static final String LOG_TAG = LivePlaybackActivity.class.getSimpleName();
    private ActivityLivePlaybackBinding binding;
    private LivePlaybackBottombarBinding bottomBarBinding;
    private PLVideoView videoView;
    /**
     * True while the portrait layout is requested; it chooses the video layout in
     * videoSizeListener, decides what back does, and is saved across recreation.
     */
    private boolean portrait = true;
    private CommonRequest commonRequest;
    private LiveApiClient liveController;
    private LiveInfoBean liveDetail;
    private String liveId;
    private LiveInfoBean liveInfo;
    private String playUrl;
    private PLMediaPlayer mediaPlayer;
    /**
     * Passed unchanged to setDisplayAspectRatio on every startPlayback call.
     */
    private int aspectRatio = 2;
    /**
     * Quality codes are only written by showDefinitionMenu and handed to the definition popup to
     * mark the current choice.
     */
    private final int QUALITY_ORIGINAL = 0;
    private final int QUALITY_720P = 1;
    private final int QUALITY_480P = 2;
    private int quality = QUALITY_ORIGINAL;
    /**
     * playSpeed always holds one of these three codes; showSpeedMenu moves between them and passes
     * the chosen code straight to setPlaySpeed.
     */
    private final int SPEED_NORMAL = 0x10001;//播放速度正常
    private final int SPEED_HIGH = 0x60005;//播放速度快
    private final int SPEED_MID = 0x30002;
    private int playSpeed = SPEED_NORMAL;
    /**
     * Milliseconds, refreshed on every progress tick; saved in onSaveInstanceState so a recreated
     * activity can seek back to it on first render.
     */
    private long playPosition;
    private long duration;
    private final int PROGRESS_MESSAGE = 100;
    /**
     * Each PROGRESS_MESSAGE reschedules itself one second later, so the loop runs until onDestroy
     * removes all messages. It relies on mediaPlayer, which is set by infoListener before the
     * first message is sent.
     */
    private Handler progressHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_MESSAGE:
                    duration = mediaPlayer.getDuration();
                    playPosition = mediaPlayer.getCurrentPosition();
                    bottomBarBinding.durationText.setText(TimeFormatter.formatShortDuration(duration));
                    bottomBarBinding.currentProgressText.setText(TimeFormatter.formatShortDuration(playPosition));
                    // Converts the position to a percentage to match the seek bar's max of 100;
                    // for example, 30000 ms of 120000 ms gives 0.25 * 100 = 25.
                    int progress = (int) ((float) playPosition / (float) duration * 100);
                    bottomBarBinding.seekBar.setProgress(progress);
                    progressHandler.sendEmptyMessageDelayed(PROGRESS_MESSAGE, 1000);
                    break;
            }
            return false;
        }
    });
    private boolean serviceBound;
    private AudioPlayerService.PlayerBinder serviceBinder;
    /**
     * When the service connects and checkLogin(true) passes, the secondary player is paused and
     * the main player is toggled only while it reports playing, so app audio does not play over
     * the video.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBinder = (AudioPlayerService.PlayerBinder) service;
            // Recorded so that onDestroy only unbinds a connection that was actually established.
            serviceBound = true;
            if (checkLogin(true)) {
                if (serviceBinder != null) {
                    if (serviceBinder.isSecondaryPlaying()) {
                        serviceBinder.pauseSecondary();
                    }
                    if (serviceBinder.isMainPlaying()) {
                        serviceBinder.toggleMainPlayback();
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore saved state
        if (savedInstanceState != null) {
            playPosition = savedInstanceState.getLong("currentProgress");
            portrait = savedInstanceState.getBoolean("IsEncOrientationPort");
            orientationChanged = savedInstanceState.getBoolean("OrientationChanged");
            liveInfo = savedInstanceState.getParcelable("LiveInfo");
            liveId = liveInfo.getLiveId();
            playUrl = liveInfo.getM3u8DownAddress();
        } else {
            liveInfo = getIntent().getParcelableExtra("LiveInfo");
            liveId = liveInfo.getLiveId();
            playUrl = liveInfo.getM3u8DownAddress();
        }
        // Nothing is set up unless checkLogin(true) returns true. setupViews must run before
        // initController, because the detail request's success callback writes into binding.
        if (checkLogin(true)) {
            setupViews();
            initController();
            bindAudioService();
        }
    }

    /**
     * Binding with BIND_AUTO_CREATE creates the service if needed, and the extra startService call
     * keeps it running as a started service after this activity unbinds.
     */
    private void bindAudioService() {
        Intent intent = new Intent(this, AudioPlayerService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    private void initController() {
        // Paired with setReconnectOnKick(false) in onDestroy, so the setting holds only while this
        // screen exists.
        RongIMManager.getInstance().setReconnectOnKick(true);
        // commonRequest serves the follow and unfollow calls in collect and cancelCollect.
        commonRequest = RetrofitClient.getFormRetrofit(getApplicationContext()).create(CommonRequest.class);
        liveController = new LiveApiClient(context);
        loadLiveDetail();
    }

    /**
     * Fills the header (avatar, name, viewer count, follow state); liveDetail stays null until
     * this succeeds, and the avatar, follow and share clicks do nothing until then.
     */
    private void loadLiveDetail() {
        // The loading dialog is dismissed in all three callbacks, so it closes whether the request
        // succeeds, returns an error or fails on the network.
        LoadingDialog2.getInstance(context).show();
        LiveDetailRequest request = new LiveDetailRequest(liveId);
        liveController.fetchLiveDetails(request, new LiveApiClient.LiveDetailCallback() {
            @Override
            public void onSuccess(LiveInfoBean liveInfoBean) {
                LoadingDialog2.getInstance(context).dismiss();
                liveDetail = liveInfoBean;
                binding.ivAvatar.setImageURI(liveDetail.getAvatar());
                binding.tvRealname.setText(liveDetail.getRealname());
                binding.tvPlayerNum.setText(liveDetail.getPlayerNum() + "人");
                // An isFavor of 0 means not followed; any other value shows the follow button as
                // selected.
                if (liveDetail.getIsFavor() == 0) {
                    binding.btnAddAttention.setSelected(false);
                } else {
                    binding.btnAddAttention.setSelected(true);
                }
            }

            @Override
            public void onError(RuntimeException e) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showError(context, e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putParcelable("LiveInfo", liveInfo);
        // Save playback position
        outState.putLong("currentProgress", playPosition);
        outState.putBoolean("OrientationChanged", orientationChanged);
        outState.putBoolean("IsEncOrientationPort", portrait);
    }

    private void setupViews() {
        //set FLAG_KEEP_SCREEN_ON to screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //set full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set the orientation
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // This second call replaces the first, leaving the sensor-driven variant of the chosen
        // axis in effect.
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_playback);
        // The bottom bar is an included layout, so its binding is fetched from the included root
        // view.
        bottomBarBinding = DataBindingUtil.findBinding(binding.bottomBar.getRoot());

        binding.ivAvatar.setOnClickListener(this);
        binding.btnAddAttention.setOnClickListener(this);
        binding.btnLiveClose.setOnClickListener(this);

        bottomBarBinding.btnDefinition.setOnClickListener(this);
        bottomBarBinding.btnPort.setOnClickListener(this);
        bottomBarBinding.btnStartPause.setOnClickListener(this);
        bottomBarBinding.btnShare.setOnClickListener(this);
        bottomBarBinding.btnSpeed.setOnClickListener(this);
        // Progress is always a percentage of duration; every conversion in this file divides by
        // 100 to match.
        bottomBarBinding.seekBar.setMax(100);
        bottomBarBinding.seekBar.setOnSeekBarChangeListener(new ProgressSeekListener());


        startPlayback(playUrl);
    }

    /**
     * While the thumb is dragged, only the time label follows it; the actual seek happens once, on
     * release.
     */
    private class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            LogUtils.e("TAG", "onProgressChanged=====" + progress);
            if (fromUser) {
                // duration is a long, so the product cannot overflow int; for example, 200000 ms
                // at 40 gives 80000 ms.
                bottomBarBinding.currentProgressText.setText(TimeFormatter.formatShortDuration(duration * progress / 100));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            LogUtils.e("TAG", "onStartTrackingTouch=====" + seekBar.getProgress());
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            LogUtils.e("TAG", "onStopTrackingTouch=====" + seekBar.getProgress());
            videoView.seekTo(duration * seekBar.getProgress() / 100);
        }
    }


    /**
     * Registers all listeners before setVideoPath and start, so the first info and size callbacks
     * are received. Calling it again, as the definition menu does, re-applies the options to the
     * same view with the new URL.
     */
    private void startPlayback(String url) {
        videoView = binding.videoView;

        // Create an AVOptions object
        AVOptions options = new AVOptions();
        // Set some option values
        options.setInteger("timeout", 10 * 1000);// unit: ms
        // The timeout option is given in milliseconds, so 10 * 1000 is ten seconds.
        options.setInteger("mediacodec", 1);

        videoView.setAVOptions(options);

        videoView.setDebugLoggingEnabled(true);

        videoView.setDisplayAspectRatio(aspectRatio);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnVideoSizeChangedListener(videoSizeListener);
        videoView.setOnBufferingUpdateListener(bufferingListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnVideoFrameListener(videoFrameListener);
        videoView.setOnAudioFrameListener(audioFrameListener);

        videoView.setVideoPath(url);
        videoView.start();
    }

    private PLMediaPlayer.OnInfoListener infoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
            // Stored on every callback so that the progress handler can read position and duration
            // from the live player.
            mediaPlayer = plMediaPlayer;
            Log.i(LOG_TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    Log.e("TAG", "first video render time: " + extra + "ms");
                    // A position of 0 means a fresh start, so seeking happens only after
                    // recreation or a restart that carried a position over.
                    if (playPosition != 0) {
                        mediaPlayer.seekTo(playPosition);
                    }
                    // The single entry point of the progress loop; the handler keeps it running
                    // afterwards.
                    progressHandler.sendEmptyMessage(PROGRESS_MESSAGE);
                    break;
                case PLMediaPlayer.MEDIA_INFO_VIDEO_FRAME_RENDERING:
                    Log.i(LOG_TAG, "video frame rendering, ts = " + extra);
                    break;
                case PLMediaPlayer.MEDIA_INFO_AUDIO_FRAME_RENDERING:
                    Log.i(LOG_TAG, "audio frame rendering, ts = " + extra);
                    break;
                case PLMediaPlayer.MEDIA_INFO_VIDEO_GOP_TIME:
                    Log.i(LOG_TAG, "Gop Time: " + extra);
                    break;
                case PLMediaPlayer.MEDIA_INFO_SWITCHING_SW_DECODE:
                    Log.i(LOG_TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case PLMediaPlayer.MEDIA_INFO_METADATA:
                    Log.i(LOG_TAG, videoView.getMetadata().toString());
                    break;
                // Bitrate and fps updates both lead to showPlaybackStats.
                case PLMediaPlayer.MEDIA_INFO_VIDEO_BITRATE:
                case PLMediaPlayer.MEDIA_INFO_VIDEO_FPS:
                    showPlaybackStats();
                    break;
                case PLMediaPlayer.MEDIA_INFO_CONNECTED:
                    Log.i(LOG_TAG, "Connected !");
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private PLMediaPlayer.OnErrorListener errorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
            Log.e(LOG_TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                // Code -3 is the only case that returns false; every other code is logged and
                // returns true.
                case -3:
                    Log.e(LOG_TAG, "IO Error!");
                    return false;
                case -2:
                    Log.e("TAG", "failed to open player !");
                    break;
                case -4:
                    Log.e("TAG", "failed to seek !");
                    break;
                default:
                    Log.e("TAG", "unknown error !");
                    break;
            }
            return true;
        }
    };

    private PLMediaPlayer.OnCompletionListener completionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            Log.i(LOG_TAG, "Play Completed !");
            // Reaching the end of the recording closes the screen.
            finish();
        }
    };

    private PLMediaPlayer.OnBufferingUpdateListener bufferingListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int percent) {
            Log.i(LOG_TAG, "onBufferingUpdate: " + percent);
            // The buffered percentage fits the seek bar's 0-100 range directly.
            bottomBarBinding.seekBar.setSecondaryProgress(percent);
        }
    };

    private PLMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new PLMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int width, int height) {
            Log.i(LOG_TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
            // Copying the current params keeps any fields not set below.
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(binding.videoView.getLayoutParams());
            if (portrait) {
                if (width > height) {
                    // A landscape video in portrait gets a 16:9 box below a 120 dp top margin; on
                    // a 1080 px wide screen the height is 1080 * 9 / 16 = 607 after integer
                    // division.
                    layoutParams.height = DensityUtils.getScreenWidth() * 9 / 16;
                    layoutParams.setMargins(0, DensityUtils.dpToPx(120.0), 0, 0);
                } else {
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
            } else {
                if (width > height) {
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                } else {
                    // A portrait video in landscape gets a 9:16 column, centred, whose width is
                    // getScreenHeight() * 9 / 16.
                    layoutParams.width = DensityUtils.getScreenHeight() * 9 / 16;
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.CENTER;
                }
            }
            binding.videoView.setLayoutParams(layoutParams);

        }
    };

    private PLMediaPlayer.OnVideoFrameListener videoFrameListener = new PLMediaPlayer.OnVideoFrameListener() {
        @Override
        public void onVideoFrameAvailable(byte[] bytes, int size, int width, int height, int format, long pts) {
            Log.i(LOG_TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " + height + ", " + format + ", " + pts);
        }
    };

    private PLMediaPlayer.OnAudioFrameListener audioFrameListener = new PLMediaPlayer.OnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] bytes, int size, int samplerate, int channels, int datawidth, long pts) {
            Log.i(LOG_TAG, "onAudioFrameAvailable: " + size + ", " + samplerate + ", " + channels + ", " + datawidth + ", " + pts);
        }
    };

    /**
     * Maps the three MediaController speed callbacks to fixed codes passed straight to
     * setPlaySpeed, independent of the playSpeed field.
     */
    private MediaController.PlaySpeedListener speedListener = new MediaController.PlaySpeedListener() {
        @Override
        public void onSpeedNormal() {
            videoView.setPlaySpeed(0x10001);
        }

        @Override
        public void onSpeedFast() {
            videoView.setPlaySpeed(0x20001);
        }

        @Override
        public void onSpeedSlow() {
            videoView.setPlaySpeed(0x10002);
        }
    };

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving the screen.
        if (portrait) {
            finish();
        } else {
            toggleOrientation();
        }
    }

    @Override
    protected void onDestroy() {
        RongIMManager.getInstance().setReconnectOnKick(false);
        //stop playback if necessary
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (progressHandler != null) {
            // Passing null removes every pending message, which ends the self-rescheduling
            // progress loop.
            progressHandler.removeCallbacksAndMessages(null);
        }
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
            // Cleared after unbinding so that it is not unbound a second time.
            serviceConnection = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                // Until loadLiveDetail succeeds, liveDetail is null and the avatar, follow and
                // share clicks are ignored.
                if (liveDetail == null) break;
                Intent intent = new Intent(context, LiveAnchorDetailActivity.class);
                intent.putExtra("userId", liveDetail.getUserId());
                startActivity(intent);
                break;
            case R.id.btn_add_attention:
                if (liveDetail == null) break;
                //如果已关注,则点击后取消关注,否则请求关注
                if (liveDetail.getIsFavor() == 0) {
                    // On success, the local model and the button state are updated to match the
                    // server. The returned favoriteId is kept because unfollowing needs it.
                    collect(liveDetail.getUserId(), new CollectCallback() {
                        @Override
                        public void onCollected(int favoriteId) {
                            messageHelper.showMessage(context, "关注成功");
                            liveDetail.setIsFavor(1);
                            liveDetail.setFavoriteId(favoriteId);
                            v.setSelected(true);
                        }
                    });
                } else {
                    cancelCollect(liveDetail.getFavoriteId(), new CancelCollectCallback() {
                        @Override
                        public void onCancelled() {
                            messageHelper.showMessage(context, "取消关注成功");
                            liveDetail.setIsFavor(0);
                            liveDetail.setFavoriteId(0);
                            v.setSelected(false);
                        }
                    });
                }
                break;
            case R.id.btn_share:
                if (liveDetail == null) break;
                // The share link is the shared constant URL with this liveId as a query parameter.
                String shareUrl = AppConstants.SHARE_URL + "?liveId=" + liveId;
                String imgUrl = liveDetail.getLivePicture();
                String title = liveDetail.getLiveTitle();
                String desc = liveDetail.getRealname();
                ShareInfoBean shareInfoBean = new ShareInfoBean(desc, title, imgUrl, shareUrl,
                        "LIVE", liveId, null);
                SharePopup.getInstance(this).shareInfo(new SharePopup.PlatformCallback() {
                    @Override
                    public void onPlatformSelected(String platform) {
                        messageHelper.showMessage(context, "分享成功");
                    }
                }, shareInfoBean).show(v);
                break;
            case R.id.btn_live_close:
                finish();
                break;
            case R.id.btn_start_pause:
                // A selected play button means paused; the state is kept in step with the player
                // on every tap.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    bottomBarBinding.btnStartPause.setSelected(true);
                } else {
                    videoView.start();
                    bottomBarBinding.btnStartPause.setSelected(false);
                }
                break;
            case R.id.btn_port:
                toggleOrientation();
                break;
            case R.id.btn_definition:
                // The definition button only shows a toast; quality switching is not offered from
                // this button.
                Toast.makeText(this, "暂不支持清晰度切换", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_speed:
                showSpeedMenu(v);
                break;
        }
    }

    /**
     * btn_speed_1 moves NORMAL or HIGH to MID and MID to HIGH, while btn_speed_2 moves NORMAL to
     * HIGH and MID or HIGH to NORMAL. For example, starting at NORMAL, tapping 1 then 2 gives MID,
     * then NORMAL. The icon follows each change: speed_0 for normal, speed_2 for mid, speed_1 for
     * high.
     */
    private void showSpeedMenu(final View view) {
        PlaybackSpeedPopup playbackSpeedPopup = new PlaybackSpeedPopup(context, playSpeed);
        playbackSpeedPopup.show(view);
        playbackSpeedPopup.setListener(new PlaybackSpeedPopup.SpeedListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_speed_1:
                        switch (playSpeed) {
                            case SPEED_NORMAL:
                                playSpeed = SPEED_MID;
                                bottomBarBinding.btnSpeed.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.speed_2));
                                break;
                            case SPEED_MID:
                                playSpeed = SPEED_HIGH;
                                bottomBarBinding.btnSpeed.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.speed_1));
                                break;
                            case SPEED_HIGH:
                                playSpeed = SPEED_MID;
                                bottomBarBinding.btnSpeed.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.speed_2));
                                break;
                        }
                        break;
                    case R.id.btn_speed_2:
                        switch (playSpeed) {
                            case SPEED_NORMAL:
                                playSpeed = SPEED_HIGH;
                                bottomBarBinding.btnSpeed.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.speed_1));
                                break;
                            case SPEED_MID:
                                playSpeed = SPEED_NORMAL;
                                bottomBarBinding.btnSpeed.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.speed_0));
                                break;
                            case SPEED_HIGH:
                                playSpeed = SPEED_NORMAL;
                                bottomBarBinding.btnSpeed.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.speed_0));
                                break;
                        }
                        break;
                }
                // Applied after any item click, so an unknown item id simply re-applies the
                // current speed.
                videoView.setPlaySpeed(playSpeed);
            }
        });
    }

    /**
     * The original choice reloads playUrl in place, while 720p and 480p stop the player and
     * restart it with a suffixed URL. After a restart, the render-start callback seeks to the last
     * recorded playPosition.
     */
    private void showDefinitionMenu(View root) {
        LiveDefinitionPopup.getInstance(this, quality).setListener(new LiveDefinitionPopup.DefinitionListener() {
            @Override
            public void onNormalSelected() {
                quality = QUALITY_ORIGINAL;
                videoView.setVideoPath(playUrl);
                videoView.start();
            }

            @Override
            public void onDefinition720Selected() {
                quality = QUALITY_720P;
                videoView.stopPlayback();
                startPlayback(playUrl + "@720p");
            }

            @Override
            public void onDefinition480Selected() {
                quality = QUALITY_480P;
                videoView.stopPlayback();
                startPlayback(playUrl + "@480p");
            }
        }).show(root);
    }

    /**
     * Set by toggleOrientation and carried through saved state.
     */
    private boolean orientationChanged;

    private void toggleOrientation() {
        orientationChanged = true;
        // portrait is flipped before the request, so if the activity is recreated for the new
        // orientation, onSaveInstanceState already stores the new value along with playPosition.
        portrait = !portrait;
        setRequestedOrientation(!portrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    private void showPlaybackStats() {
        // Divides the bitrate by 1024 for the label; for example, 1048576 gives 1024kbps.
        final String stats = videoView.getVideoBitrate() / 1024 + "kbps, " + videoView.getVideoFps() + "fps";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    private void collect(final String userId, final CollectCallback callback) {
        Call<CollectedModel> collectModelCall = commonRequest.collect("LIVE", userId);
        collectModelCall.enqueue(new Callback<CollectedModel>() {
            @Override
            public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                try {
                    // Any RuntimeException from checkResponse or from reading the body is shown as
                    // a message, and the callback is then skipped, so the UI keeps its old follow
                    // state.
                    RetrofitClient.checkResponse(null, response);
                    callback.onCollected(response.body().getData().getId());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showMessage(getApplication(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CollectedModel> call, Throwable throwable) {
                throwable.printStackTrace();
                showNetworkError();
            }
        });
    }

    private void cancelCollect(int favoriteId, final CancelCollectCallback callback) {
        // The id is sent as a string; for example, 57 becomes "57".
        Call<NormalResponseModel> call = commonRequest.cancelCollect(favoriteId + "");
        call.enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    callback.onCancelled();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showMessage(getApplication(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable throwable) {
                throwable.printStackTrace();
                showNetworkError();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK and to SharePopup so that a share flow started from
        // this screen can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        SharePopup.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both callbacks are invoked from Retrofit's onResponse, which on Android runs on the main
     * thread, so they may update views directly.
     */
    private interface CancelCollectCallback {
        void onCancelled();
    }

    private interface CollectCallback {
        void onCollected(int favoriteId);
    }
}
