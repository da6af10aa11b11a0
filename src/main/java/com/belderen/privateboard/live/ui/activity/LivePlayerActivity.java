/*
 * Plays one live stream described by the LiveInfo from the intent or the restored state, and ties
 * it to the live's chat room and to a per-live treasure box record. After the login check,
 * onCreate sets up views, loads the record, requests the live detail and joins the chat room, in
 * that order, and binds the audio service to stop other playback. Chat room messages arrive on
 * chatroomHandler and are routed by type into chat lines, gift banners, hearts, join banners,
 * viewer counts or status actions. A once-a-second tick, started by the first rendered frame and
 * stopped while paused, adds watched seconds to the record and unlocks boxes in order; following
 * and sharing unlock two more tasks, which the box popup claims.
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
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.databinding.ActivityLivePlayerBinding;
import com.belderen.privateboard.databinding.LivePlayerBottombarBinding;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.LiveTreasureBoxRecord;
import com.belderen.privateboard.db.LiveTreasureBoxRecordDao;
import com.belderen.privateboard.live.ChatroomManager;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.GiftEntity;
import com.belderen.privateboard.live.model.GiftListModel;
import com.belderen.privateboard.live.model.LiveDetailRequest;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.model.RewardGiftModel;
import com.belderen.privateboard.live.ui.adapter.MessageListAdapter;
import com.belderen.privateboard.live.ui.adapter.SpectatorAdapter;
import com.belderen.privateboard.live.ui.animation.ShowGiftsLayout;
import com.belderen.privateboard.live.ui.message.ChatroomContentMessage;
import com.belderen.privateboard.live.ui.message.GiftMessage;
import com.belderen.privateboard.live.ui.message.HeartMessage;
import com.belderen.privateboard.live.ui.message.NoticeMessage;
import com.belderen.privateboard.live.ui.message.NotificationMessage;
import com.belderen.privateboard.live.ui.message.SpecialMessage;
import com.belderen.privateboard.live.ui.message.StatusMessage;
import com.belderen.privateboard.live.ui.message.TextMessage;
import com.belderen.privateboard.live.ui.message.TreasureBoxMessage;
import com.belderen.privateboard.live.ui.widget.GiftSendPopup;
import com.belderen.privateboard.live.ui.widget.LiveDefinitionPopup;
import com.belderen.privateboard.live.ui.widget.LiveMorePopup;
import com.belderen.privateboard.live.ui.widget.ScreenshotPopup;
import com.belderen.privateboard.live.ui.widget.ShutUpDialog;
import com.belderen.privateboard.live.ui.widget.TreasureBoxPopup;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.ShareInfoBean;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.BitmapSaver;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.SharePopup;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.List;
import java.util.Random;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 观看直播：播放直播流，加入直播聊天室收发聊天、点赞、礼物，观看计时开宝箱，切换清晰度和横竖屏，截屏。
 */
public class LivePlayerActivity extends BaseActivity implements View.OnClickListener {
    private static final String LOG_TAG = LivePlayerActivity.class.getSimpleName();
    /**
     * 六个宝箱依次可领取时累计观看的秒数
     */
    private static final int[] BOX_SECONDS = {60, 180, 300, 600, 1200, 1800};
    /**
     * The only message code tickHandler acts on; it is removed in onPause and on error so the
     * self-repeating tick stops.
     */
    private static final int TICK_MESSAGE = 100;
    private final int QUALITY_ORIGINAL = 0;
    private final int QUALITY_720P = 1;
    private final int QUALITY_480P = 2;

    private ActivityLivePlayerBinding binding;
    private LivePlayerBottombarBinding bottomBarBinding;
    /**
     * True asks for sensor portrait; it is saved with the instance state and decides whether back
     * leaves or rotates.
     */
    private boolean portrait = true;
    /**
     * liveInfo comes from the intent and is never refreshed; liveDetail is the server copy from
     * loadLiveDetail, null until it arrives, and toggleAttention prefers it.
     */
    private LiveInfoBean liveInfo;
    private LiveInfoBean liveDetail;
    private String liveId;
    private String playUrl;
    private int quality = QUALITY_ORIGINAL;
    private UserInfo.DataBean userInfo;
    private LiveApiClient liveController;
    private CommonRequest commonRequest;
    private MessageListAdapter messageAdapter;
    /**
     * Null until the first successful fetch, after which the list is reused for every later gift
     * tap.
     */
    private List<GiftListModel.DataBean> gifts;
    /**
     * The gift and box popups keep one instance each until dismissed, so the player dismisses
     * those it opened when it goes.
     */
    private GiftSendPopup giftPopup;
    private TreasureBoxPopup boxPopup;
    private LiveTreasureBoxRecordDao recordDao;
    /**
     * Loaded in onCreate only after the login check passes, so it is null on the early-finish
     * path; onPause checks for that.
     */
    private LiveTreasureBoxRecord record;
    private TreasureBoxListener treasureBoxListener;
    /**
     * 被主播禁言后不能再发文字
     */
    private boolean shutUp;
    /**
     * True from the first rendered frame until a playback error; onResume restarts the tick only
     * when it is set.
     */
    private boolean playing;
    private final Random random = new Random();

    /**
     * 播放时每秒累计一次观看时间，推进宝箱的进度
     */
    private Handler tickHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each handled tick posts the next one a second later, so one message keeps a chain
            // running until removeMessages cuts it; a second posted message would count two
            // seconds per second.
            if (msg.what == TICK_MESSAGE) {
                tickTreasureBox();
                tickHandler.sendEmptyMessageDelayed(TICK_MESSAGE, 1000);
            }
            return false;
        }
    });

    /**
     * 聊天室的消息：收到的和自己发送成功的都在这里显示
     */
    private Handler chatroomHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The codes come from ChatroomManager; the handler is added in joinChatroom and
            // removed in onDestroy, and any other code is ignored.
            switch (msg.what) {
                case ChatroomManager.MSG_RECEIVE:
                    showMessage((MessageContent) msg.obj);
                    break;
                case ChatroomManager.MSG_SEND_SUCCESS:
                    // A sent heart already flew when it was tapped.
                    if (!(msg.obj instanceof HeartMessage)) {
                        showMessage((MessageContent) msg.obj);
                    }
                    break;
                case ChatroomManager.MSG_SEND_FAILED:
                    messageHelper.showError(context, "消息发送失败");
                    break;
            }
            return false;
        }
    });

    /**
     * Set only once the service connects; onDestroy unbinds only when it is true.
     */
    private boolean serviceBound;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;
            AudioPlayerService.PlayerBinder binder = (AudioPlayerService.PlayerBinder) service;
            // 进入直播时停止正在播放的音频
            if (binder != null) {
                // Both players are checked first so the calls only stop playback;
                // toggleMainPlayback on an idle main player would start it instead.
                if (binder.isSecondaryPlaying()) {
                    binder.pauseSecondary();
                }
                if (binder.isMainPlaying()) {
                    binder.toggleMainPlayback();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * 宝箱弹窗打开时接收观看进度：type 为宝箱序号 0 到 5，level 为 0 到 10000
     */
    public interface TreasureBoxListener {
        void onProgress(int type, int level);

        void onProgressFinished(int type);
    }

    /**
     * Only tickTreasureBox calls the listener; with null set, progress is still counted but nobody
     * is told.
     */
    public void setTreasureBoxListener(TreasureBoxListener treasureBoxListener) {
        this.treasureBoxListener = treasureBoxListener;
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, orientation, quality and liveInfo come from the keys written in
        // onSaveInstanceState; otherwise liveInfo comes from the intent extra and the defaults
        // apply.
        if (savedInstanceState != null) {
            portrait = savedInstanceState.getBoolean("IsEncOrientationPort");
            quality = savedInstanceState.getInt("Quality");
            liveInfo = savedInstanceState.getParcelable("LiveInfo");
        } else {
            liveInfo = getIntent().getParcelableExtra("LiveInfo");
        }
        // liveInfo must be present in one of those two sources, since it is dereferenced here
        // before anything else.
        liveId = liveInfo.getLiveId();
        playUrl = liveInfo.getM3u8DownAddress();
        // If checkLogin(true) fails the activity finishes with binding, record and the service
        // connection untouched, which is why onPause and onDestroy check for null and for
        // serviceBound.
        if (checkLogin(true)) {
            userInfo = PreferenceUtils.getUserInfo(context);
            liveController = new LiveApiClient(context);
            commonRequest = RetrofitClient.getFormRetrofit(getApplicationContext()).create(CommonRequest.class);
            // setupViews must run first: loadTreasureBoxRecord, loadLiveDetail and incoming chat
            // messages all write into binding.
            setupViews();
            loadTreasureBoxRecord();
            loadLiveDetail();
            joinChatroom();
            bindService(new Intent(this, AudioPlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onCreate, or a recreated activity falls back to the
        // defaults and a null liveInfo.
        outState.putParcelable("LiveInfo", liveInfo);
        outState.putBoolean("IsEncOrientationPort", portrait);
        outState.putInt("Quality", quality);
    }

    private void setupViews() {
        // The screen stays on and full screen for the whole session; nothing here clears these
        // flags.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reapplied on every creation so a restored landscape state stays landscape.
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_player);
        bottomBarBinding = binding.bottomBar;

        binding.avatarImage.setImageURI(liveInfo.getAvatar());
        binding.nameText.setText(liveInfo.getRealname());
        // Count shown from the intent at first; loadLiveDetail and ChatroomContentMessage
        // overwrite it later.
        binding.watchNumberText.setText(liveInfo.getPlayerNum() + "人");
        binding.attentionButton.setSelected(liveInfo.getIsFavor() != 0);

        binding.avatarImage.setOnClickListener(this);
        binding.attentionButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.treasureBoxButton.setOnClickListener(this);
        bottomBarBinding.btnSend.setOnClickListener(this);
        bottomBarBinding.btnHeart.setOnClickListener(this);
        bottomBarBinding.btnGift.setOnClickListener(this);
        bottomBarBinding.btnShare.setOnClickListener(this);
        bottomBarBinding.btnMore.setOnClickListener(this);

        binding.spectatorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        messageAdapter = new MessageListAdapter();
        binding.chatListView.setAdapter(messageAdapter);

        // The saved quality picks the stream: with quality 1 and playUrl "u", this plays "u@720p";
        // with 0 it plays "u".
        startPlayback(quality == QUALITY_720P ? playUrl + "@720p" : quality == QUALITY_480P ? playUrl + "@480p" : playUrl);
    }

    private void startPlayback(String url) {
        AVOptions options = new AVOptions();
        // The timeout is given as 10 * 1000, that is 10000.
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("mediacodec", 1);
        binding.videoView.setAVOptions(options);
        binding.videoView.setDisplayAspectRatio(2);
        // Listeners are set again on each call, so changeQuality replaces them along with the
        // stream.
        binding.videoView.setOnInfoListener(new PLMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
                // Watching time counts from the first frame on.
                if (what == PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && !playing) {
                    playing = true;
                    tickHandler.sendEmptyMessageDelayed(TICK_MESSAGE, 1000);
                }
                return true;
            }
        });
        binding.videoView.setOnErrorListener(new PLMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
                // Clearing playing also means onResume will not restart the tick until a new frame
                // renders.
                Log.e(LOG_TAG, "Error happened, errorCode = " + errorCode);
                // Watching time stops until a frame renders again.
                playing = false;
                tickHandler.removeMessages(TICK_MESSAGE);
                messageHelper.showError(context, "直播播放失败");
                return true;
            }
        });
        binding.videoView.setOnCompletionListener(new PLMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(PLMediaPlayer plMediaPlayer) {
                // A live stream ends only when the anchor closes the live.
                openFinishedPage();
            }
        });
        binding.videoView.setVideoPath(url);
        binding.videoView.start();
    }

    /**
     * 直播详情：观众列表、人数和关注状态
     */
    private void loadLiveDetail() {
        // The reply replaces the count, the follow state and the spectator list, and is kept in
        // liveDetail for later follow toggles.
        liveController.fetchLiveDetails(new LiveDetailRequest(liveId), new LiveApiClient.LiveDetailCallback() {
            @Override
            public void onSuccess(LiveInfoBean data) {
                liveDetail = data;
                binding.watchNumberText.setText(data.getPlayerNum() + "人");
                binding.attentionButton.setSelected(data.getIsFavor() != 0);
                binding.spectatorList.setAdapter(new SpectatorAdapter(data.getItems()));
            }

            @Override
            public void onError(RuntimeException e) {
                // Server-side errors show the exception message; transport failures go to
                // showNetworkError.
                messageHelper.showError(context, e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                showNetworkError();
            }
        });
    }

    private void joinChatroom() {
        // The handler is added before joining so messages that arrive right after the join are not
        // missed.
        ChatroomManager.addHandler(chatroomHandler);
        ChatroomManager.joinChatRoom(liveId, 10, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Members and tutors are welcomed with a banner, everyone else with a chat line.
                if (isSpecialUser()) {
                    // The welcome is only sent after the join succeeds; if the join fails, nothing
                    // is sent.
                    ChatroomManager.sendMessage(new SpecialMessage(userInfo));
                } else {
                    ChatroomManager.sendMessage(new NotificationMessage(userInfo.nickname + " 进入了直播间"));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                messageHelper.showError(context, "加入直播聊天室失败");
            }
        });
    }

    private boolean isSpecialUser() {
        // Equality is tested on the literals, so a null type or vipLevel simply counts as not
        // special.
        return "MASTER".equals(userInfo.type) || "ALWAYS".equals(userInfo.vipLevel)
                || "GOLD".equals(userInfo.vipLevel) || "PLATINUM".equals(userInfo.vipLevel);
    }

    private void showMessage(MessageContent content) {
        // Content of any type not listed below is dropped without display.
        if (content instanceof TextMessage || content instanceof NoticeMessage || content instanceof NotificationMessage) {
            addChatMessage(content);
        } else if (content instanceof GiftMessage) {
            showGift(((GiftMessage) content).toGiftEntity());
        } else if (content instanceof HeartMessage) {
            binding.heartLayout.addHeart(random.nextInt(5));
        } else if (content instanceof SpecialMessage) {
            binding.joinShowLayout.showJoin((SpecialMessage) content);
        } else if (content instanceof TreasureBoxMessage) {
            binding.boxShowLayout.showBox((TreasureBoxMessage) content);
        } else if (content instanceof ChatroomContentMessage) {
            binding.watchNumberText.setText(((ChatroomContentMessage) content).getPlayerNum() + "人");
        } else if (content instanceof StatusMessage) {
            StatusMessage status = (StatusMessage) content;
            // String.valueOf turns a null status into "null", which matches no case and is
            // ignored.
            switch (String.valueOf(status.getStatus())) {
                case "FINISH":
                    openFinishedPage();
                    break;
                case "BANNED":
                    // Leaves for the banned page with the anchor's avatar and name, closing this
                    // player.
                    Intent intent = new Intent(context, LiveBeBannedActivity.class);
                    intent.putExtra("avatar", liveInfo.getAvatar());
                    intent.putExtra("name", liveInfo.getRealname());
                    startActivity(intent);
                    finish();
                    break;
                case "SHUTUP":
                    // A SHUTUP status for another user is ignored; TextUtils.equals also treats
                    // two nulls as equal.
                    if (TextUtils.equals(status.getUserId(), userInfo.userId)) {
                        shutUp = true;
                        ShutUpDialog.getInstance(this).show();
                    }
                    break;
            }
        }
    }

    private void addChatMessage(MessageContent content) {
        messageAdapter.addMessage(content);
        // Notify the insert at the last index, then scroll there so the newest line is visible.
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.chatListView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * 同一人连送同一礼物时在原横幅上加数量，否则用空闲的横幅；两条都在显示时换掉上面一条
     */
    private void showGift(GiftEntity gift) {
        // Example: banner 1 shows A's rose and A sends another rose, so banner 1 adds the number
        // and we return; if addNumber returns false the gift falls through to a new banner.
        if (isShowing(binding.gift01Layout, gift) && binding.gift01Layout.addNumber(gift.getNumber())) {
            return;
        }
        if (isShowing(binding.gift02Layout, gift) && binding.gift02Layout.addNumber(gift.getNumber())) {
            return;
        }
        // Banner 2 is used only when banner 1 is busy and banner 2 free; if both are free, only
        // banner 2 is busy, or both are busy, banner 1 takes the gift.
        if (binding.gift01Layout.getGiftEntity() != null && binding.gift02Layout.getGiftEntity() == null) {
            binding.gift02Layout.showGift(gift);
        } else {
            binding.gift01Layout.showGift(gift);
        }
    }

    private boolean isShowing(ShowGiftsLayout layout, GiftEntity gift) {
        GiftEntity shown = layout.getGiftEntity();
        // A banner matches only on both sender name and gift name.
        return shown != null && TextUtils.equals(shown.getName(), gift.getName())
                && TextUtils.equals(shown.getGiftName(), gift.getGiftName());
    }

    private void openFinishedPage() {
        // Live completion and a FINISH status can both arrive; this check keeps the finished page
        // from opening twice.
        if (isFinishing()) {
            return;
        }
        // The popups are dismissed before leaving, because they outlive the activity otherwise.
        dismissPopups();
        Intent intent = new Intent(context, LiveFinishActivity.class);
        intent.putExtra("LiveInfo", liveInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(final View v) {
        // Dispatch is by view id; clicks on ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.iv_avatar:
                Intent intent = new Intent(context, LiveAnchorDetailActivity.class);
                intent.putExtra("userId", liveInfo.getUserId());
                startActivity(intent);
                break;
            case R.id.btn_add_attention:
                toggleAttention(v);
                break;
            case R.id.btn_live_close:
                // Closing only finishes; onDestroy stops the player, leaves the chat room and
                // unbinds.
                finish();
                break;
            case R.id.iv_treasure_box:
                showTreasureBox();
                break;
            case R.id.btn_heart:
                // The heart flies at once locally; chatroomHandler skips the echo of a sent heart
                // so it is not shown twice.
                binding.heartLayout.addHeart(random.nextInt(5));
                ChatroomManager.sendMessage(new HeartMessage());
                break;
            case R.id.btn_send:
                sendText();
                break;
            case R.id.btn_gift:
                showGiftMenu();
                break;
            case R.id.btn_share:
                share(v);
                break;
            case R.id.btn_more:
                showMoreMenu(v);
                break;
        }
    }

    private void sendText() {
        String text = bottomBarBinding.chatEdit.getText().toString().trim();
        // Blank input is dropped before the mute check, so an empty send never shows the mute
        // dialog.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // shutUp is set only by a SHUTUP status and never cleared here; the typed text is kept
        // when the send is refused.
        if (shutUp) {
            ShutUpDialog.getInstance(this).show();
            return;
        }
        // The line is not added locally; it appears when MSG_SEND_SUCCESS echoes it back.
        ChatroomManager.sendMessage(new TextMessage(userInfo, text));
        // The input is cleared before the send result is known, so a failed send loses the text.
        bottomBarBinding.chatEdit.setText("");
        hideKeyboard();
    }

    /**
     * 关注或取消关注主播；关注后宝箱的"关注主播"任务变为可领取
     */
    private void toggleAttention(final View v) {
        // The same object is read and then changed in the callbacks, so the server detail wins
        // once loaded and liveInfo otherwise.
        final LiveInfoBean info = liveDetail != null ? liveDetail : liveInfo;
        // isFavor 0 means not followed; any other value takes the unfollow branch.
        if (info.getIsFavor() == 0) {
            commonRequest.collect("LIVE", info.getUserId()).enqueue(new Callback<CollectedModel>() {
                @Override
                public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                    try {
                        // Any RuntimeException from checkResponse or from reading the body skips
                        // the state updates and shows its message instead.
                        RetrofitClient.checkResponse(null, response);
                        info.setIsFavor(1);
                        info.setFavoriteId(response.body().getData().getId());
                        v.setSelected(true);
                        messageHelper.showMessage(context, "关注成功");
                        // The follow task only moves from -1 to 0, so following again after
                        // unfollowing never resets an available or claimed task.
                        if (record.getFavoriteStatus() == -1) {
                            record.setFavoriteStatus(0);
                            saveRecord();
                        }
                        ChatroomManager.sendMessage(new NotificationMessage(userInfo.nickname + " 关注了主播"));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        messageHelper.showMessage(getApplication(), 0, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CollectedModel> call, Throwable t) {
                    showNetworkError();
                }
            });
        } else {
            // The numeric favorite id is sent as a string; on success it is reset to 0 with
            // isFavor.
            commonRequest.cancelCollect(info.getFavoriteId() + "").enqueue(new Callback<NormalResponseModel>() {
                @Override
                public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        info.setIsFavor(0);
                        info.setFavoriteId(0);
                        v.setSelected(false);
                        messageHelper.showMessage(context, "取消关注成功");
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        messageHelper.showMessage(getApplication(), 0, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                    showNetworkError();
                }
            });
        }
    }

    /**
     * 分享直播；分享后宝箱的"分享直播"任务变为可领取
     */
    private void share(View v) {
        // The share link is the fixed base URL with this live's id as its liveId query parameter.
        String shareUrl = AppConstants.LIVE_SHARE_URL + "?liveId=" + liveId;
        ShareInfoBean shareInfo = new ShareInfoBean(liveInfo.getRealname(), liveInfo.getLiveTitle(),
                liveInfo.getLivePicture(), shareUrl, "LIVE", liveId, null);
        SharePopup.getInstance(this).shareInfo(new SharePopup.PlatformCallback() {
            @Override
            public void onPlatformSelected(String platform) {
                messageHelper.showMessage(context, "分享成功");
                // The share task unlocks once a platform is chosen, and only from -1, like the
                // follow task.
                if (record.getShareStatus() == -1) {
                    record.setShareStatus(0);
                    saveRecord();
                }
            }
        }, shareInfo).show(v);
    }

    private void showGiftMenu() {
        // A cached list, even an empty one, is reused; after a failed fetch gifts stays null so
        // the next tap fetches again.
        if (gifts != null) {
            showGiftPopup();
            return;
        }
        liveController.fetchGiftList(new LiveApiClient.GiftListCallback() {
            @Override
            public void onSuccess(List<GiftListModel.DataBean> data) {
                gifts = data;
                showGiftPopup();
            }

            @Override
            public void onError(RuntimeException e) {
                messageHelper.showError(context, e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                showNetworkError();
            }
        });
    }

    private void showGiftPopup() {
        // An empty list is cached too, so the warning repeats on later taps with no new fetch.
        if (gifts == null || gifts.isEmpty()) {
            messageHelper.showWarning(context, "暂无可赠送的礼物");
            return;
        }
        // The popup is laid out for the current orientation and kept in giftPopup so dismissPopups
        // can close it.
        giftPopup = GiftSendPopup.getInstance(this, portrait, gifts).setListener(new GiftSendPopup.OnGiftSelectedListener() {
            @Override
            public void onGiftSelected(GiftListModel.DataBean gift) {
                // Each pick sends one gift; repeats from the same sender pile up on one banner
                // through showGift.
                ChatroomManager.sendMessage(new GiftMessage(userInfo.nickname, userInfo.avatar,
                        gift.getTitle(), gift.getImgUrl(), gift.getPrice(), 1));
            }
        });
        giftPopup.show(binding.getRoot());
    }

    private void showMoreMenu(View anchor) {
        // A new menu is built on each tap, so its listener always calls into this activity's
        // current state.
        LiveMorePopup morePopup = new LiveMorePopup(context);
        morePopup.setListener(new LiveMorePopup.MoreItemListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_definition:
                        showDefinitionMenu();
                        break;
                    case R.id.btn_screen_shoot:
                        takeScreenshot();
                        break;
                    case R.id.btn_screen_record:
                        Toast.makeText(context, "暂不支持录屏", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.btn_switch_land:
                        toggleOrientation();
                        break;
                }
            }
        });
        morePopup.show(anchor);
    }

    private void showDefinitionMenu() {
        // The current quality is handed to the menu; each choice maps to a code and its URL
        // suffix.
        LiveDefinitionPopup.getInstance(this, quality).setListener(new LiveDefinitionPopup.DefinitionListener() {
            @Override
            public void onNormalSelected() {
                changeQuality(QUALITY_ORIGINAL, playUrl);
            }

            @Override
            public void onDefinition720Selected() {
                changeQuality(QUALITY_720P, playUrl + "@720p");
            }

            @Override
            public void onDefinition480Selected() {
                changeQuality(QUALITY_480P, playUrl + "@480p");
            }
        }).show(binding.getRoot());
    }

    private void changeQuality(int quality, String url) {
        // quality is set before restarting so a later save records the stream now playing; picking
        // the current quality still restarts playback.
        this.quality = quality;
        binding.videoView.stopPlayback();
        startPlayback(url);
    }

    /**
     * 截取当前画面，存入缓存目录后交给截屏弹窗预览和保存
     */
    private void takeScreenshot() {
        // A timestamped name gives each shot its own file in the cache directory.
        File file = new File(getCacheDir(), "live_" + System.currentTimeMillis() + ".jpg");
        if (BitmapSaver.saveScreenshot(this, file)) {
            ScreenshotPopup.getInstance(this, file.getAbsolutePath()).show(binding.getRoot());
        } else {
            messageHelper.showError(context, "截屏失败");
        }
    }

    private void toggleOrientation() {
        // Only the request changes here; if the rotation recreates the activity,
        // onSaveInstanceState carries portrait across.
        portrait = !portrait;
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first rotates to portrait; a second back then leaves.
        if (portrait) {
            finish();
        } else {
            toggleOrientation();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////// TREASURE BOX ///////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 每场直播一条宝箱记录：观看秒数和六个宝箱、分享、关注的状态（-1 未完成，0 可领取，1 已领取）
     */
    private void loadTreasureBoxRecord() {
        recordDao = DBManager.getInstance().getDaoSession().getLiveTreasureBoxRecordDao();
        // The record is keyed by liveId, so leaving and reentering the same live continues its
        // watch time and statuses.
        record = recordDao.load(liveId);
        if (record == null) {
            // A new record starts with zero watched seconds and every status at -1.
            record = new LiveTreasureBoxRecord(liveId, liveInfo.getStartTime(), 0L, -1, -1, -1, -1, -1, -1, -1, -1);
            recordDao.insert(record);
        }
        // The box button is selected while any box or task is available to claim.
        binding.treasureBoxButton.setSelected(hasReward());
    }

    private void saveRecord() {
        // insertOrReplace writes the whole row, so every change made to record since the last save
        // is stored together.
        recordDao.insertOrReplace(record);
        binding.treasureBoxButton.setSelected(hasReward());
    }

    private boolean hasReward() {
        // Claimed boxes (1) and waiting ones (-1) do not count; only a 0 status does.
        for (int box = 0; box < BOX_SECONDS.length; box++) {
            if (getBoxStatus(box) == 0) {
                return true;
            }
        }
        return record.getFavoriteStatus() == 0 || record.getShareStatus() == 0;
    }

    /**
     * 累计一秒观看时间：下一个等待中的宝箱到时变为可领取，否则向打开的弹窗报告进度
     */
    private void tickTreasureBox() {
        // Seconds keep counting after all boxes unlock, but they reach the database only on the
        // next save.
        long seconds = record.getWatchSeconds() + 1;
        record.setWatchSeconds(seconds);
        int box = 0;
        // Boxes unlock strictly in order: the first box still at -1 is the one being timed.
        while (box < BOX_SECONDS.length && getBoxStatus(box) != -1) {
            box++;
        }
        // All six boxes have left -1, so there is nothing left to time.
        if (box == BOX_SECONDS.length) {
            return;
        }
        // Progress runs from the previous threshold: with seconds 240 on box 2, from is 180 and
        // the target 300, giving (60 * 10000) / 120 = 5000.
        int from = box == 0 ? 0 : BOX_SECONDS[box - 1];
        if (seconds >= BOX_SECONDS[box]) {
            // Unlocking is saved at once, unlike plain watch time, which waits for onPause or
            // another save.
            setBoxStatus(box, 0);
            saveRecord();
            if (treasureBoxListener != null) {
                treasureBoxListener.onProgressFinished(box);
            }
        } else if (treasureBoxListener != null) {
            // Math.max keeps the level at zero or above when seconds is still below the previous
            // threshold.
            treasureBoxListener.onProgress(box, (int) (Math.max(0, seconds - from) * 10000 / (BOX_SECONDS[box] - from)));
        }
    }

    private int getBoxStatus(int box) {
        // Indexes 0 to 4 map to boxes 1 to 5; any other index, 5 included, falls to box 6.
        switch (box) {
            case 0:
                return record.getBox1Status();
            case 1:
                return record.getBox2Status();
            case 2:
                return record.getBox3Status();
            case 3:
                return record.getBox4Status();
            case 4:
                return record.getBox5Status();
            default:
                return record.getBox6Status();
        }
    }

    private void setBoxStatus(int box, int status) {
        // Same mapping as getBoxStatus, so an index above 5 also writes box 6.
        switch (box) {
            case 0:
                record.setBox1Status(status);
                break;
            case 1:
                record.setBox2Status(status);
                break;
            case 2:
                record.setBox3Status(status);
                break;
            case 3:
                record.setBox4Status(status);
                break;
            case 4:
                record.setBox5Status(status);
                break;
            default:
                record.setBox6Status(status);
                break;
        }
    }

    private void showTreasureBox() {
        // The popup gets this same record object and marks claims on it, so saving here stores the
        // popup's change.
        boxPopup = TreasureBoxPopup.getInstance(this, record).setRewardListener(new TreasureBoxPopup.RewardListener() {
            @Override
            public void onRewardReceived(RewardGiftModel.DataBean data, int status) {
                // The popup has marked the row claimed; the record keeps it.
                saveRecord();
                messageHelper.showSuccess(context, "领取成功");
                // Everyone in the chat room sees the box banner through showMessage.
                ChatroomManager.sendMessage(new TreasureBoxMessage(userInfo.nickname + " 打开了宝箱，获得了奖励"));
            }
        });
        boxPopup.showAtBottom(binding.getRoot());
    }

    private void dismissPopups() {
        // Only popups this activity opened and still showing are dismissed.
        if (giftPopup != null && giftPopup.isShowing()) {
            giftPopup.dismiss();
        }
        if (boxPopup != null && boxPopup.isShowing()) {
            boxPopup.dismiss();
        }
    }

    /**
     * 宝箱奖励的请求未能到达服务器
     */
    public void onRequestFailed() {
        // Reports failure with the same network error used by the other requests here.
        showNetworkError();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Remove before posting so that resuming never leaves two tick chains running.
        if (playing) {
            tickHandler.removeMessages(TICK_MESSAGE);
            tickHandler.sendEmptyMessageDelayed(TICK_MESSAGE, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Watch time counts only while the activity is in the foreground; the record is saved here
        // so seconds since the last save survive.
        tickHandler.removeMessages(TICK_MESSAGE);
        if (record != null) {
            saveRecord();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears every pending tick and any other message on tickHandler before teardown.
        tickHandler.removeCallbacksAndMessages(null);
        dismissPopups();
        // binding is null when the login check failed, in which case no player ran and no chat
        // room was joined.
        if (binding != null) {
            binding.videoView.stopPlayback();
            ChatroomManager.removeHandler(chatroomHandler);
            // quitChatRoom is called with a null callback, so this class ignores the result of
            // leaving.
            ChatroomManager.quitChatRoom(null);
        }
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
            // Nulling the connection keeps a later pass through here from unbinding twice.
            serviceConnection = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results from other apps go to the share SDK and to the share popup.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        SharePopup.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }
}
