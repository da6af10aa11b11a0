/*
 * Runs the host side of a live broadcast: it pushes camera video and audio to the RTMP address in
 * the incoming LiveInfo and hosts the matching chatroom. onCreate reads that LiveInfo and the
 * stored user, builds the views, requests permissions and prepares the streaming manager. It then
 * loads live details and joins the chatroom. The SDK's READY state starts the push, and the first
 * STREAMING state starts a one-second duration ticker. Chatroom traffic arrives on
 * chatroomHandler, and showMessage routes it by type to the chat list, gift banners, hearts, join
 * banner, viewer count or the ban exit. Closing goes through a confirm dialog and the close API,
 * and onDestroy releases the timer, the streamer and the chatroom.
 */
package com.belderen.privateboard.live.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityLivePusherBinding;
import com.belderen.privateboard.databinding.LivePusherBottombarBinding;
import com.belderen.privateboard.live.ChatroomManager;
import com.belderen.privateboard.live.common.PermissionHelper;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.CloseLiveModel;
import com.belderen.privateboard.live.model.CloseLiveRequest;
import com.belderen.privateboard.live.model.GiftEntity;
import com.belderen.privateboard.live.model.LiveBannedRequest;
import com.belderen.privateboard.live.model.LiveDetailRequest;
import com.belderen.privateboard.live.model.LiveInfoBean;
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
import com.belderen.privateboard.live.ui.widget.ReceivedGiftPopup;
import com.belderen.privateboard.live.ui.widget.ShutUpPopup;
import com.belderen.privateboard.model.ShareInfoBean;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.SharePopup;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.umeng.socialize.UMShareAPI;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

/**
 * 主播直播界面：推流，主持直播聊天室（聊天、禁言、收礼物和点赞），计时，分享，结束直播。
 */
public class LivePusherActivity extends BaseActivity implements View.OnClickListener, StreamingStateChangedListener {
    /**
     * Message code for timeHandler's self-reposting tick; only this value advances the duration
     * label.
     */
    private static final int TIME_MESSAGE = 100;

    private ActivityLivePusherBinding binding;
    private LivePusherBottombarBinding bottomBarBinding;
    private LiveInfoBean liveInfo;
    private String liveId;
    private UserInfo.DataBean userInfo;
    private LiveApiClient liveController;
    private MediaStreamingManager streamingManager;
    private PermissionHelper permissionHelper;
    private MessageListAdapter messageAdapter;
    /**
     * Every gift received in this session, in arrival order; the list only grows and is what the
     * received-gift popup is given.
     */
    private final List<GiftEntity> receivedGifts = new ArrayList<>();
    /**
     * Source of the random index passed to the heart layout for each HeartMessage.
     */
    private final Random random = new Random();
    /**
     * 开始推流的时间，推流前为 0
     */
    private long streamingStartTime;

    /**
     * 推流后每秒刷新一次直播时长
     */
    private Handler timeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == TIME_MESSAGE) {
                binding.broadcastTimeText.setText(TimeFormatter.formatShortDuration(SystemClock.elapsedRealtime() - streamingStartTime));
                // The message reposts itself, so the label updates about once a second until
                // onDestroy clears the queue. For example, 65000 ms after the start time, the
                // formatter is given 65000.
                timeHandler.sendEmptyMessageDelayed(TIME_MESSAGE, 1000);
            }
            return false;
        }
    });

    /**
     * Registered with ChatroomManager in joinChatroom. Incoming messages and the host's own
     * successfully sent ones both go through showMessage, so the host's chat line appears only
     * after the send succeeds.
     */
    private Handler chatroomHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ChatroomManager.MSG_RECEIVE:
                case ChatroomManager.MSG_SEND_SUCCESS:
                    showMessage((MessageContent) msg.obj);
                    break;
                case ChatroomManager.MSG_SEND_FAILED:
                    messageHelper.showError(context, "消息发送失败");
                    break;
            }
            return false;
        }
    });

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must pass a LiveInfo extra; without it liveInfo is null and the next line
        // throws.
        liveInfo = getIntent().getParcelableExtra("LiveInfo");
        liveId = liveInfo.getLiveId();
        userInfo = PreferenceUtils.getUserInfo(context);
        liveController = new LiveApiClient(context);

        // Keeps the screen awake for the whole broadcast so the device does not sleep mid-stream.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_pusher);
        bottomBarBinding = binding.bottomBar;
        // setupViews reads userInfo, liveInfo and both bindings, so it must run after they are
        // assigned.
        setupViews();

        permissionHelper = new PermissionHelper(this);
        // Permissions are requested before the camera is prepared; the answer comes back through
        // onRequestPermissionsResult.
        permissionHelper.checkAndRequestPermissions();
        initStreamingManager();

        // The network and chatroom calls start last because their callbacks write to views and
        // need the message adapter already in place.
        loadLiveDetail();
        joinChatroom();
    }

    private void setupViews() {
        binding.avatarImage.setImageURI(userInfo.avatar);
        binding.nameText.setText(userInfo.nickname);
        // This count from the passed-in LiveInfo is shown until loadLiveDetail or a
        // ChatroomContentMessage replaces it.
        binding.watchNumberText.setText(liveInfo.getPlayerNum() + "人");

        binding.closeButton.setOnClickListener(this);
        bottomBarBinding.btnSend.setOnClickListener(this);
        bottomBarBinding.btnSwitchCamera.setOnClickListener(this);
        bottomBarBinding.btnReceivedGift.setOnClickListener(this);
        bottomBarBinding.btnShare.setOnClickListener(this);

        // Only the layout manager is set here; the spectator adapter is attached when
        // loadLiveDetail succeeds.
        binding.spectatorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        messageAdapter = new MessageListAdapter();
        // 点选观众的发言可以禁言该观众
        messageAdapter.setListener(new MessageListAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(MessageContent content) {
                // Only text lines from someone other than the host open the mute menu; notices,
                // gifts and the host's own lines do nothing.
                if (content instanceof TextMessage && !TextUtils.equals(((TextMessage) content).getUserId(), userInfo.userId)) {
                    showShutUpMenu((TextMessage) content);
                }
            }
        });
        binding.chatListView.setAdapter(messageAdapter);
    }

    /**
     * 推流设置与准备界面相同：竖屏、前置摄像头、美颜；推流地址由开始直播的结果给出
     */
    private void initStreamingManager() {
        StreamingProfile streamingProfile = new StreamingProfile();
        // Portrait encoding with quality-priority rate control and an automatic bitrate that is
        // kept between 150*1024 and 800*1024, that is, 153600 to 819200.
        streamingProfile.setVideoQuality(11)
                .setEncodingSizeLevel(1)
                .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                .setVideoAdaptiveBitrateRange(150 * 1024, 800 * 1024)
                .setAudioQuality(11);
        // With an empty address, or one that throws URISyntaxException, the profile gets no
        // publish URL and only an error is shown; preparation still continues below.
        String publishUrl = liveInfo.getRtmpPushAddress();
        try {
            if (TextUtils.isEmpty(publishUrl)) {
                messageHelper.showError(context, "没有推流地址");
            } else {
                streamingProfile.setPublishUrl(publishUrl);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            messageHelper.showError(context, "推流地址有误");
        }
        CameraStreamingSetting cameraSetting = new CameraStreamingSetting();
        cameraSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setContinuousFocusModeEnabled(true)
                .setBuiltInFaceBeautyEnabled(true)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 1.0f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);

        // Uses software video and audio encoding, with the preview drawn into
        // binding.cameraPreview. The listener is attached after prepare, and its READY callback is
        // what starts the push.
        streamingManager = new MediaStreamingManager(this, binding.cameraPreview, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        streamingManager.prepare(cameraSetting, streamingProfile);
        streamingManager.setStreamingStateListener(this);
    }

    /**
     * The streaming SDK may report from its own thread; the views are touched on the UI thread.
     */
    @Override
    public void onStateChanged(final StreamingState state, Object extra) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    case READY:
                        // 摄像头和编码器就绪后开始推流
                        streamingManager.startStreaming();
                        break;
                    case STREAMING:
                        // The zero check means a later STREAMING report neither resets the start
                        // time nor starts a second chain of ticks.
                        if (streamingStartTime == 0) {
                            streamingStartTime = SystemClock.elapsedRealtime();
                            timeHandler.sendEmptyMessage(TIME_MESSAGE);
                        }
                        break;
                    // Only a toast is shown; nothing here restarts the push.
                    case IOERROR:
                    case DISCONNECTED:
                        messageHelper.showError(context, "直播推流中断，请检查网络");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Refreshes the viewer count and fills the spectator row from the server. Business errors show
     * the server's message, and transport failures show the generic network error.
     */
    private void loadLiveDetail() {
        liveController.fetchLiveDetails(new LiveDetailRequest(liveId), new LiveApiClient.LiveDetailCallback() {
            @Override
            public void onSuccess(LiveInfoBean data) {
                binding.watchNumberText.setText(data.getPlayerNum() + "人");
                binding.spectatorList.setAdapter(new SpectatorAdapter(data.getItems()));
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

    private void joinChatroom() {
        ChatroomManager.addHandler(chatroomHandler);
        // The room is keyed by liveId. Only after joining succeeds is the start-of-live notice
        // broadcast to viewers.
        ChatroomManager.joinChatRoom(liveId, 10, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ChatroomManager.sendMessage(new NoticeMessage("主播 " + userInfo.nickname + " 开始直播了"));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                messageHelper.showError(context, "加入直播聊天室失败");
            }
        });
    }

    private void showMessage(MessageContent content) {
        // Chat-style messages are appended and the list scrolls to the end. For example, with five
        // items after the add, position 4 is notified and shown. Types not handled below,
        // including StatusMessage values other than BANNED, are dropped.
        if (content instanceof TextMessage || content instanceof NoticeMessage || content instanceof NotificationMessage) {
            messageAdapter.addMessage(content);
            messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
            binding.chatListView.scrollToPosition(messageAdapter.getItemCount() - 1);
        } else if (content instanceof GiftMessage) {
            GiftEntity gift = ((GiftMessage) content).toGiftEntity();
            receivedGifts.add(gift);
            showGift(gift);
        } else if (content instanceof HeartMessage) {
            // nextInt(5) gives an index from 0 to 4.
            binding.heartLayout.addHeart(random.nextInt(5));
        } else if (content instanceof SpecialMessage) {
            binding.joinShowLayout.showJoin((SpecialMessage) content);
        } else if (content instanceof ChatroomContentMessage) {
            binding.watchNumberText.setText(((ChatroomContentMessage) content).getPlayerNum() + "人");
        } else if (content instanceof StatusMessage && "BANNED".equals(((StatusMessage) content).getStatus())) {
            // 直播被平台禁播
            streamingManager.stopStreaming();
            // The push is stopped before this screen is replaced by the banned notice, which
            // receives the host's avatar and name.
            Intent intent = new Intent(context, LiveBeBannedActivity.class);
            intent.putExtra("avatar", userInfo.avatar);
            intent.putExtra("name", userInfo.nickname);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 同一人连送同一礼物时在原横幅上加数量，否则用空闲的横幅；两条都在显示时换掉上面一条
     */
    private void showGift(GiftEntity gift) {
        // A banner is extended only when it shows the same sender and gift and addNumber accepts
        // the count; if addNumber returns false, the gift falls through to a new banner.
        if (isShowing(binding.gift01Layout, gift) && binding.gift01Layout.addNumber(gift.getNumber())) {
            return;
        }
        if (isShowing(binding.gift02Layout, gift) && binding.gift02Layout.addNumber(gift.getNumber())) {
            return;
        }
        // Banner 2 is used only when banner 1 is busy and banner 2 is free. In every other case,
        // including both free or both busy, banner 1 takes the new gift.
        if (binding.gift01Layout.getGiftEntity() != null && binding.gift02Layout.getGiftEntity() == null) {
            binding.gift02Layout.showGift(gift);
        } else {
            binding.gift01Layout.showGift(gift);
        }
    }

    /**
     * Matches on sender name and gift name only; price, image and count are ignored, and an empty
     * banner never matches.
     */
    private boolean isShowing(ShowGiftsLayout layout, GiftEntity gift) {
        GiftEntity shown = layout.getGiftEntity();
        return shown != null && TextUtils.equals(shown.getName(), gift.getName())
                && TextUtils.equals(shown.getGiftName(), gift.getGiftName());
    }

    /**
     * On confirm, the server is asked to mute the line's author. Only after it succeeds does the
     * room get a SHUTUP status for that userId plus a public notice naming them.
     */
    private void showShutUpMenu(TextMessage message) {
        final ShutUpPopup popup = ShutUpPopup.getInstance(this, message);
        popup.setListener(new ShutUpPopup.OnShutUpConfirmListener() {
            @Override
            public void onShutUpConfirm(final TextMessage message) {
                // The popup closes before the request, so the result is reported by toast alone.
                popup.dismiss();
                liveController.liveBanned(new LiveBannedRequest(liveId, message.getUserId()), new LiveApiClient.LiveBannedCallback() {
                    @Override
                    public void onSuccess() {
                        messageHelper.showSuccess(context, "禁言成功");
                        ChatroomManager.sendMessage(new StatusMessage("SHUTUP", message.getUserId()));
                        ChatroomManager.sendMessage(new NoticeMessage(message.getName() + " 已被主播禁言"));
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
        });
        popup.show(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_live_close:
                confirmClose();
                break;
            case R.id.btn_send:
                // The text is trimmed, so whitespace-only input sends nothing and leaves the field
                // unchanged.
                String text = bottomBarBinding.chatEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // The list is not updated here; the line is added when ChatroomManager reports
                    // MSG_SEND_SUCCESS.
                    ChatroomManager.sendMessage(new TextMessage(userInfo, text));
                    bottomBarBinding.chatEdit.setText("");
                    hideKeyboard();
                }
                break;
            case R.id.btn_switch_camera:
                streamingManager.switchCamera();
                break;
            case R.id.btn_received_gift:
                // Shows the gifts collected so far in this session.
                ReceivedGiftPopup.getInstance(this, receivedGifts).show(binding.getRoot());
                break;
            case R.id.btn_share:
                // The link is LIVE_SHARE_URL with the live id as a query parameter, e.g. liveId 42
                // ends in ?liveId=42.
                String shareUrl = AppConstants.LIVE_SHARE_URL + "?liveId=" + liveId;
                ShareInfoBean shareInfo = new ShareInfoBean(userInfo.nickname, liveInfo.getLiveTitle(),
                        liveInfo.getLivePicture(), shareUrl, "LIVE", liveId, null);
                SharePopup.getInstance(this).shareInfo(new SharePopup.PlatformCallback() {
                    @Override
                    public void onPlatformSelected(String platform) {
                        messageHelper.showMessage(context, "分享成功");
                    }
                }, shareInfo).show(v);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        confirmClose();
    }

    private void confirmClose() {
        DialogUtils.showDialog(this, "提示", "确定要结束直播吗？", new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm(String editTextString) {
                closeLive();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * 结束直播：通知观众，停止推流，打开直播结束的统计页
     */
    private void closeLive() {
        // Every callback below dismisses this loading dialog. On error or failure the push
        // continues and the screen stays open.
        LoadingDialog2.getInstance(context).show();
        liveController.closeLive(new CloseLiveRequest(liveId), new LiveApiClient.CloseLiveCallback() {
            @Override
            public void onSuccess(CloseLiveModel.DataBean data) {
                LoadingDialog2.getInstance(context).dismiss();
                // Viewers get the FINISH status before the push stops. The summary screen receives
                // both the close result and the original LiveInfo.
                ChatroomManager.sendMessage(new StatusMessage("FINISH", null));
                streamingManager.stopStreaming();
                Intent intent = new Intent(context, LiveCloseActivity.class);
                intent.putExtra("liveInfo", data);
                intent.putExtra("LiveDetails", liveInfo);
                startActivity(intent);
                finish();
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the helper that made the request.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera and push follow the activity's foreground state: they are resumed here and
        // paused in onPause.
        streamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        streamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed first so none runs against a destroyed screen. The handler is
        // unregistered before leaving the room so no late message reaches this activity.
        timeHandler.removeCallbacksAndMessages(null);
        streamingManager.destroy();
        ChatroomManager.removeHandler(chatroomHandler);
        ChatroomManager.quitChatRoom(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the share SDK and the share popup receive the result of any activity launched while
        // sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        SharePopup.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }
}
