/*
 * Full-screen player for the current audio track, tied to AudioPlayerService through a bound
 * PlayerBinder. onCreate sets up views, registers with EventBus, then binds and starts the
 * service. On connection, refreshUi fills the title, cover, counters, seek bar and trial banners
 * from the binder, and a "buyHint" intent extra switches to the trial-ended banner with the bar
 * pinned at 180000. Later changes arrive as EventBus messages (action strings, ProgressEvent,
 * IndexHolder) that update icons, banners and the seek bar. Clicks call the binder or post collect
 * and like actions back on the bus. Back or a downward swipe closes it with a slide-out animation.
 */
package com.belderen.privateboard.audio.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.SeekBar;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.audio.model.AudioDetailsModel;
import com.belderen.privateboard.event.IndexHolder;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.databinding.ActivityAudioPlayerBinding;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.AspectRatioUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.SharePopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 播放详情页面
 */
public class AudioPlayerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until onServiceConnected; click handlers, event handlers and showPayHint all call it
     * without checking.
     */
    private AudioPlayerService.PlayerBinder playerBinder;
    /**
     * Lets onDestroy unbind only when the connection actually completed.
     */
    private boolean serviceBound;
    private ActivityAudioPlayerBinding binding;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;
            playerBinder = (AudioPlayerService.PlayerBinder) service;
            if (playerBinder != null) {
                refreshUi();
                // refreshUi runs first and always hides llTrialEnd, so the buyHint state has to be
                // applied after it or it would be overwritten.
                boolean isBuyDialog = getIntent().getBooleanExtra("buyHint",false);
                if (isBuyDialog) {
                    binding.llTrialHint.setVisibility(View.GONE);
                    binding.llTrialEnd.setVisibility(View.VISIBLE);
                    showPayHint();
                    // SeekBar clamps progress to its max, which refreshUi just set from
                    // getMainDuration, so a shorter track shows a full bar here.
                    binding.sbProgress.setProgress(180000);
                    binding.tvCurrentTime.setText(TimeFormatter.formatShortDuration(180000L));
                } else {
                    // While paused, the bar and clock are set straight from getMainPosition; in
                    // this class they otherwise change only through ProgressEvent and no_next.
                    if (!playerBinder.isMainPlaying()) {
                        binding.sbProgress.setProgress(playerBinder.getMainPosition());
                        binding.tvCurrentTime.setText(TimeFormatter.formatShortDuration(playerBinder.getMainPosition()));
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Builds the hint from three segments, and only the middle price segment carries the #ffea00
     * color span. The span covers 0 to the length of ssbPrice and moves with that text when it is
     * appended to ssbHint.
     */
    private void showPayHint() {
        SpannableStringBuilder ssbHint = new SpannableStringBuilder();
        ssbHint.append("支付");
        SpannableStringBuilder ssbPrice = new SpannableStringBuilder(playerBinder.getPlaylistPrice() + "币");
        ssbPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#ffea00")), 0, ssbPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssbHint.append(ssbPrice);
        ssbHint.append("即可系列内畅听哦~");
        binding.tvCost.setText(ssbHint);
    }

    private void refreshUi() {
        // findCurrentIndex is 0-based, so index 0 in a 5-item list shows "1/5" after the prefix
        // text.
        binding.tvTitle.setText("正在播放" + (playerBinder.findCurrentIndex() + 1) + "/" + playerBinder.getPlaylistSize());
        binding.tvPlayList.setOnClickListener(this);
        binding.audioCover.setImageURI(playerBinder.getBannerUrl());
        binding.tvAudioName.setText(playerBinder.getAudioTitle());
        // Selected means paused, matching the start and pause event handlers below.
        binding.ivPlayOrPause.setSelected(!playerBinder.isMainPlaying());
        binding.ivCollect.setSelected(playerBinder.isCollected());
        binding.tvCollect.setSelected(playerBinder.isCollected());
        binding.ivLike.setSelected(playerBinder.isLiked());
        binding.tvLike.setSelected(playerBinder.isLiked());
        binding.tvLike.setText("点赞" + playerBinder.getLikeCount());
        binding.ivMovePrevious.setOnClickListener(this);
        binding.ivPlayOrPause.setOnClickListener(this);
        binding.ivMoveNext.setOnClickListener(this);
        binding.sbProgress.setMax(playerBinder.getMainDuration());
        // A new listener instance is set on every refresh and replaces the previous one.
        binding.sbProgress.setOnSeekBarChangeListener(new ProgressSeekBarListener());
        binding.tvTotalTime.setText(TimeFormatter.formatShortDuration(playerBinder.getMainDuration()));
        binding.llCollect.setOnClickListener(this);
        binding.llDetails.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.tvBuy1.setOnClickListener(this);
        binding.tvBuy2.setOnClickListener(this);
        // The trial hint shows only for a priced series (price not 0) when the user is neither VIP
        // nor a buyer. In both branches the trial-ended banner is hidden.
        if (playerBinder.getPlaylistPrice() != 0 && !isVip() && !playerBinder.isPurchased()) {
            binding.llTrialHint.setVisibility(View.VISIBLE);
            binding.llTrialEnd.setVisibility(View.GONE);
        } else {
            binding.llTrialHint.setVisibility(View.GONE);
            binding.llTrialEnd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_player);
        initViews();
        registerEventBus();
        bindPlayerService();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        boolean isBuyDialog = intent.getBooleanExtra("buyHint",false);
        if (isBuyDialog) {
            binding.llTrialHint.setVisibility(View.GONE);
            binding.llTrialEnd.setVisibility(View.VISIBLE);
            showPayHint();
            Toast.makeText(this, "试听结束", Toast.LENGTH_SHORT).show();
        }
        super.onNewIntent(intent);
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        binding.ivBack.setOnClickListener(this);
        // Forces the cover background to a 1:1 aspect ratio.
        AspectRatioUtils.setAspectRatio(binding.rlCoverBg, 1, 1);
    }

    /**
     * The IndexHolder value becomes the seek bar's secondary progress, on the same scale as the
     * max set from getMainDuration.
     */
    @Subscribe
    public void AudioProgressChangeReceiver(IndexHolder indexHolder) {
        binding.sbProgress.setSecondaryProgress(indexHolder.getIndex());
    }

    /**
     * Moves the clock and the bar together; the drag listener below updates the clock only for
     * user changes, so the two paths don't conflict.
     */
    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent progressEvent) {
        int progress = progressEvent.getProgress();
        int tag = progressEvent.getTag();
        binding.tvCurrentTime.setText(TimeFormatter.formatShortDuration(progress));
        binding.sbProgress.setProgress(progress);
    }

    @Subscribe
    public void EventActionReceiver(EventMessage event) {
        switch (event.getAction()) {
            // Closes the loading dialog opened by previous or next, then redraws everything from
            // the binder's new current track.
            case "com.priviteboard.audio.update_ui":
                LoadingDialog2.getInstance(context).dismiss();
                refreshUi();
                break;
            case "com.priviteboard.audio.start":
                binding.ivPlayOrPause.setSelected(false);
                // On start, the trial hint comes back only for an unpaid priced series while the
                // position is still below 180000; otherwise the banners are left as they were.
                if (playerBinder.getPlaylistPrice() != 0 && !isVip() && !playerBinder.isPurchased()) {
                    if (playerBinder.getMainPosition() < 180000) {
                        binding.llTrialHint.setVisibility(View.VISIBLE);
                        binding.llTrialEnd.setVisibility(View.GONE);
                    }
                }
                break;
            case "com.priviteboard.audio.pause":
                binding.ivPlayOrPause.setSelected(true);
                break;
            case "com.priviteboard.audio.no_next":
                binding.ivPlayOrPause.setSelected(true);
                binding.sbProgress.setProgress(0);
                // Resets the clock text directly, because setProgress(0) alone only moves the bar.
                binding.tvCurrentTime.setText("00:00");
                break;
            case "com.priviteboard.audio.collect_success":
                // The animation starts before the state flips, so the pulse plays on the icon as
                // it becomes selected.
                binding.ivCollect.startAnimation(createCollectAnimation());
                binding.ivCollect.setSelected(true);
                binding.tvCollect.setSelected(true);
                break;
            case "com.priviteboard.audio.cancel_collect_success":
                binding.ivCollect.setSelected(false);
                binding.tvCollect.setSelected(false);
                break;
            case "com.priviteboard.audio.like_success":
                binding.ivLike.startAnimation(createCollectAnimation());
                binding.ivLike.setSelected(true);
                binding.tvLike.setSelected(true);
                // The like count is read again from the binder, which is expected to hold the
                // updated value when this event arrives.
                binding.tvLike.setText("点赞" + playerBinder.getLikeCount());
                break;
            case "com.priviteboard.audio.cancel_like_success":
                binding.ivLike.setSelected(false);
                binding.tvLike.setSelected(false);
                binding.tvLike.setText("点赞" + playerBinder.getLikeCount());
                break;
            case "com.priviteboard.audio.buy_success":
                // After a purchase both banners are hidden, matching the purchased branch of
                // refreshUi.
                binding.llTrialHint.setVisibility(View.GONE);
                binding.llTrialEnd.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A "MASTER" type counts as VIP outright; otherwise any vipLevel other than "NONE" counts.
     */
    private boolean isVip() {
        String vipLevel = (String) PreferenceUtils.getPreference(context, "vipLevel", "");
        String mType = (String) PreferenceUtils.getPreference(context, "type", "");

        if (mType.equals("MASTER")) {
            return true;
        } else {
            return !vipLevel.equals("NONE");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy1:
            case R.id.tv_buy2:
                openBuySeries();
                break;
            case R.id.tv_play_list://播放列表页面
                Intent intent3 = new Intent(context, AudioPlayListActivity.class);
                startActivity(intent3);
                break;
            case R.id.iv_MovePrevious://上一首
                // At index 0 only a toast is shown. Otherwise the loading dialog stays up until
                // update_ui dismisses it.
                if (playerBinder.findCurrentIndex() == 0) {
                    Toast.makeText(this, "已经是第一条了", Toast.LENGTH_SHORT).show();
                    break;
                }
                LoadingDialog2.getInstance(context).show();
                playerBinder.previousTrack();
                break;
            case R.id.iv_play_or_pause://播放或暂停
                // While playing, the tap goes to toggleMainPlayback; otherwise it goes to
                // pauseOrResume.
                if (playerBinder.isMainPlaying()) {
                    playerBinder.toggleMainPlayback();
                } else {
                    playerBinder.pauseOrResume();
                }
                break;
            case R.id.iv_MoveNext://下一首
                // The last index is size - 1, so in a 5-item list index 4 shows the toast instead
                // of advancing.
                if (playerBinder.getPlaylistSize()-1 == playerBinder.findCurrentIndex()) {
                    Toast.makeText(this, "已经是最后一条了", Toast.LENGTH_SHORT).show();
                    break;
                }
                LoadingDialog2.getInstance(context).show();
                playerBinder.nextTrack();
                break;
            case R.id.ll_collect:
                // Collect and like only post a request on the bus; the icons change when a
                // *_success action comes back to EventActionReceiver.
                EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.collect"));
                break;
            case R.id.ll_like:
                EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.like"));
                break;
            case R.id.ll_details:
                Intent detailsIntent = new Intent(context, WebViewActivity.class);
                detailsIntent.putExtra("title", "音频详情");
                detailsIntent.putExtra("audioId", playerBinder.getAudioId());
                startActivity(detailsIntent);

                break;
            case R.id.ll_share:
                // Without audio details, sharing stops with an error. An empty share URL falls
                // back to AUDIO_SHARE_URL with "?audioId=" and the id appended.
                AudioDetailsModel.DataBean.AudioBean audioBean = playerBinder.getAudioBean();
                if (audioBean == null) {
                    messageHelper.showError(context, "获取音频详情失败");
                    break;
                }
                String shareTitle = audioBean.getShareTitle();
                String shareUrl = audioBean.getShareUrl();
                if (TextUtils.isEmpty(shareUrl)) {
                    shareUrl = AppConstants.AUDIO_SHARE_URL + "?audioId=" + playerBinder.getAudioId();
                }
                String shareImageUrl = playerBinder.getBannerUrl();
                String shareIntro = audioBean.getShareDetails();
                LogUtils.e("TAG","shareTitle=" + shareTitle + "=shareUrl="+ shareUrl + "=imageUrl="+ shareImageUrl + "=intro="+ shareIntro);
                SharePopup.getInstance(this)
                        .shareWebPage(messageHelper,
                                shareUrl,
                                shareImageUrl,
                                shareIntro,
                                shareTitle)
                        .show(view);
                break;
        }
    }

    /**
     * 购买整个系列
     */
    private void openBuySeries() {
        Intent intent = new Intent(this, AudioBuySeriesActivity.class);
        // Every series field for the purchase screen comes from the binder's current playlist.
        intent.putExtra("seriesId", playerBinder.getPlaylistId());
        intent.putExtra("seriesName", playerBinder.getPlaylistTitle());
        intent.putExtra("seriesTotalCount", playerBinder.getPlaylistCount());
        intent.putExtra("seriesCount", playerBinder.getSeriesCount());
        intent.putExtra("seriesPrice", playerBinder.getPlaylistPrice());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unbinds only a completed connection and nulls it so the guard blocks a second unbind.
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 绑定并启动播放服务
     */
    private void bindPlayerService() {
        LogUtils.e("Activity bindService");
        Intent intent = new Intent(this, AudioPlayerService.class);
        // Binding alone would tie the service to this activity. startService keeps it running
        // after onDestroy unbinds.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        startService(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses the push_bottom_out animation with no enter
        // animation, both for back and for the swipe close.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * Touch coordinates are kept in fields because DOWN and UP arrive in separate onTouchEvent
     * calls.
     */
    float downX = 0;
    float upX = 0;
    float downY = 0;
    float upY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            upY = event.getY();

            // Closes when the finger moved more than 200 px down and drifted sideways strictly
            // between 0 and 100 px either way. For example, down (300,100) and up (350,400) gives
            // dy 300 and dx 50, so it closes.
            if (upY - downY > 200) {
                if (downX - upX < 100 && downX - upX > 0) {
                    finish();
                } else if (upX - downX < 100 && upX - downX > 0) {
                    finish();
                }
            }
        }
        // The touch is always passed on to the superclass, including after finish is called.
        return super.onTouchEvent(event);
    }


    @NonNull
    private AnimationSet createCollectAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(400);
        animationSet.setFillBefore(true);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animationSet;
    }

    private class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            LogUtils.e("TAG", "onProgressChanged=====" + seekBar.getProgress());
            // Only user drags update the clock here; programmatic changes from ProgressEvent
            // already set the clock themselves.
            if (fromUser) {
                binding.tvCurrentTime.setText(TimeFormatter.formatShortDuration(seekBar.getProgress()));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            LogUtils.e("TAG", "onStartTrackingTouch=====" + seekBar.getProgress());
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
            LogUtils.e("TAG", "onStopTrackingTouch=====" + seekBar.getProgress());
            // Seeks only when the drag is released, to the bar's value on the same scale as
            // getMainDuration. Then, if not playing, it calls pauseOrResume, as the play button
            // does.
            playerBinder.seekTo(seekBar.getProgress());
            if (!playerBinder.isMainPlaying()) {
                playerBinder.pauseOrResume();
            }
        }
    }
}
