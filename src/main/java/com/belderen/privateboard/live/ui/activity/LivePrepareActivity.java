/*
 * Lets a broadcaster prepare a live stream: it shows a front-camera preview, asks the server
 * whether the user is banned, real-name verified and approved as a broadcaster, and collects a
 * cover image, a live title and a host title. onCreate wires the clicks, builds the API client and
 * the streaming manager, then requests the broadcaster details; only an unbanned, verified user
 * with PASS status goes on to load any existing notice. The cover is picked, cropped, compressed
 * and uploaded, and the returned URL is what later requests send. Setting or closing a notice,
 * sharing and going live all read the same fields (coverUrl, liveTitle, masterTitle, liveId), and
 * going live hands the server's live info to the pusher screen and closes this one.
 */
package com.belderen.privateboard.live.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.databinding.ActivityLivePrepareBinding;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.ApplyToBecomePusherModel;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.model.LiveNoticCloseRequest;
import com.belderen.privateboard.live.model.LiveNoticeModel;
import com.belderen.privateboard.live.model.LiveNoticeRequest;
import com.belderen.privateboard.live.model.LiveStartRequest;
import com.belderen.privateboard.live.model.NoticeDetailModel;
import com.belderen.privateboard.live.model.PusherDetailModel;
import com.belderen.privateboard.live.ui.widget.LiveNormDialog;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.me.personalData.RealNameActivity;
import com.belderen.privateboard.model.ShareInfoBean;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.BitmapUtil;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.QiniuUploader;
import com.belderen.privateboard.utils.UCropConfigurer;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.PictureDialog;
import com.belderen.privateboard.widget.SharePopup;
import com.belderen.privateboard.widget.timePicker.TimePickerView;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.umeng.socialize.UMShareAPI;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.Date;

/**
 * 主播视频录制界面
 */
public class LivePrepareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before any other setup; every view access in this class goes through it, so
     * nothing that touches views may run before setContentView.
     */
    private ActivityLivePrepareBinding binding;

    /**
     * 直播封面URL
     */
    private String coverUrl;

    /**
     * 直播标题
     */
    private String liveTitle;

    /**
     * Host title; like liveTitle it is refreshed from its edit box by validateLiveInfo and
     * submitLiveNotice, not on each keystroke.
     */
    private String masterTitle;
    /**
     * Notice start time in epoch milliseconds, set from the time picker just before the notice is
     * submitted.
     */
    private long startTime;

    /**
     * True while a notice is set; it decides whether the notice button opens the time picker or
     * closes the notice. It is changed only through setForeshowState.
     */
    private boolean foreshowEnabled;

    /**
     * Built in initUserAndControllers, which onCreate calls before loadPusherDetail, the first
     * method that sends a request with it.
     */
    private LiveApiClient liveController;

    /**
     * 申请主播状态
     */
    private String pusherStatus;

    /**
     * 主播实名认证状态
     */
    private boolean isAuthenticated;

    /**
     * 用户信息
     */
    private UserInfo.DataBean userInfo;

    /**
     * Built once in initTimePicker; choosing a date both stores startTime and submits the notice
     * at once.
     */
    private TimePickerView timePicker;

    /**
     * Server id of the scheduled live; unset until a notice is loaded or created, and sent with
     * the start, close and share actions.
     */
    private String liveId;
    /**
     * Last broadcaster details from the server; the authentication, ban and status values are
     * copied out of it on success.
     */
    private PusherDetailModel.DataBean pusherDetail;

    /**
     * 是否被禁播
     */
    private boolean isBanned;

    /**
     * Overridden with an empty body, so the base class's version of this hook does nothing for
     * this screen.
     */
    @Override
    protected void initStatusBar() {
        // no-op
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_prepare);

        // Keeps the screen on and attaches this activity as click listener; it needs only the
        // binding, so it can run first.
        bindClickListeners();

        // Must come before loadPusherDetail, which uses liveController, and before onResume, which
        // calls streamingManager.resume().
        initUserAndControllers();

        loadPusherDetail();

        // 绑定声音播放服务
        bindAudioService();
    }

    /**
     * 获取主播详情
     */
    private void loadPusherDetail() {
        // The loading dialog stays up until a callback returns; each of the three callbacks
        // dismisses it.
        LoadingDialog2.getInstance(context).show();

        liveController.fetchPusherDetails(new LiveApiClient.PusherDetailCallback() {
            @Override
            public void onSuccess(PusherDetailModel.DataBean data) {
                LoadingDialog2.getInstance(context).dismiss();

                pusherDetail = data;
                // Each flag is true only for the string "1"; any other value counts as false.
                isAuthenticated = pusherDetail.getIsAuthentication().equals("1");
                isBanned = pusherDetail.getIsBan().equals("1");
                pusherStatus = pusherDetail.getStatus();

                // A ban closes the screen before the status is looked at, even for an approved
                // broadcaster.
                if (isBanned) {
                    // 主播被禁播
                    Toast.makeText(LivePrepareActivity.this, "您已被平台禁播", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // For an unverified user nothing more happens here; the screen stays open and
                    // taps on the cover and title boxes lead to real-name verification instead.
                    if (isAuthenticated) {
                        // 已进行过实名认证
                        switch (pusherStatus) {
                            // The screen stays open for notApply; checkApplyStatus shows the
                            // application dialog later, when the user tries to set a notice or go
                            // live.
                            case "notApply":
                                // 加申请主播逻辑
                                break;
                            case "REQUEST":
                                // 申请审核中
                                Toast.makeText(LivePrepareActivity.this, "平台正在审核中", Toast.LENGTH_SHORT).show();
                                finish();
                                break;
                            case "REFUSE":
                                Toast.makeText(LivePrepareActivity.this, "审核被拒绝", Toast.LENGTH_SHORT).show();
                                finish();
                                break;
                            // Only an approved broadcaster loads an existing notice; an unknown
                            // status falls to default and leaves the screen as it is.
                            case "PASS":
                                // 已成为主播，直接获取预告详情
                                loadNoticeDetail();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(RuntimeException exception) {
                // An error or network failure while loading the details closes the screen, since
                // none of the checks above could be made.
                messageHelper.showError(context, exception.getMessage());
                LoadingDialog2.getInstance(context).dismiss();
                finish();
            }

            @Override
            public void onFailure(Throwable t) {
                showNetworkError();
                LoadingDialog2.getInstance(context).dismiss();
                finish();
            }
        });
    }

    /**
     * 获取直播预告详情
     */
    private void loadNoticeDetail() {
        liveController.fetchNoticeDetails(new LiveApiClient.NoticeDetailCallback() {
            @Override
            public void onSuccess(NoticeDetailModel.DataBean data) {
                // An empty or missing liveId means no notice is set, and the form stays as it was.
                liveId = data.getLiveId();
                if (!TextUtils.isEmpty(liveId)) {
                    // 已设置预告
                    coverUrl = data.getLivePicture();
                    binding.liveCoverImage.setImageURI(data.getLivePicture());
                    binding.liveTitleEdit.setText(data.getLiveTitle());
                    binding.masterTitleEdit.setText(data.getMasterTitles());

                    // Marks the notice as set, which switches the notice button to closing it.
                    setForeshowState(true);
                }
            }

            @Override
            public void onError(RuntimeException exception) {
                // A server error here is only logged; the screen stays usable with no notice
                // shown.
                LogUtils.e(exception.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                showNetworkError();
            }
        });
    }

    /**
     * 启动实名认证界面
     */
    private void startRealNameVerification() {
        Intent intent = new Intent(context, RealNameActivity.class);
        // 跳转到实名验证成功后界面是，传入一个标识，进行申请直播逻辑
        intent.putExtra("applyLive", true);
        // Request code 1000 is handled in onActivityResult, which closes this screen when the
        // returned intent carries applyLive true.
        startActivityForResult(intent, 1000);
    }

    private void initUserAndControllers() {
        // userInfo is dereferenced right away, so a stored user must exist when this screen opens.
        userInfo = PreferenceUtils.getUserInfo(context);
        binding.avatarImage.setImageURI(userInfo.avatar);
        binding.nameText.setText(userInfo.nickname);
        // The API client is ready before loadPusherDetail runs; the profile and camera setting
        // below must be built before initStreamingManager, whose prepare call reads both fields.
        liveController = new LiveApiClient(context);

        // 初始化视频配置
        configureStreamingProfile();
        // 初始化相机配置
        configureCameraSetting();
        // 初始化视频流管理器
        initStreamingManager();

        // init time picker
        initTimePicker();
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        timePicker = new TimePickerView(this, TimePickerView.Type.ALL);
        Calendar now = Calendar.getInstance(); //当前时间
        int currentYear = now.get(Calendar.YEAR);
        // 直播预告时间范围：从今年到5年后
        timePicker.setRange(currentYear, currentYear + 5);
        // Preselects the current date and time.
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        timePicker.setTitle("选择预告时间");
        timePicker.setOnDateSelectListener(new TimePickerView.OnDateSelectListener() {
            @Override
            public void onDateSelect(Date date) {
                // Stored before the submit call, which reads startTime to build the request.
                startTime = date.getTime();
                submitLiveNotice();
            }
        });
    }

    /**
     * 提交直播预告到服务器
     */
    private void submitLiveNotice() {
        // Titles are read here without the trim that validateLiveInfo applies, though the notice
        // button reaches this only after validateLiveInfo has passed.
        liveTitle = this.binding.liveTitleEdit.getText().toString();
        masterTitle = this.binding.masterTitleEdit.getText().toString();
        // startTime is sent as a decimal string of epoch milliseconds, e.g. 90000 becomes "90000";
        // coverUrl is whatever the last successful upload or notice load set.
        LiveNoticeRequest notice = new LiveNoticeRequest(coverUrl, liveTitle, masterTitle, startTime + "");
        liveController.sendLiveNotice(notice, new LiveApiClient.LiveNoticeCallback() {
            @Override
            public void onSuccess(LiveNoticeModel.DataBean data) {
                // The server's new liveId replaces any earlier one and is the id that later start,
                // close and share actions send.
                liveId = data.getLiveId();
                // 显示已设置预告
                setForeshowState(true);
            }

            @Override
            public void onError(RuntimeException exception) {
                messageHelper.showError(context, exception.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                showNetworkError();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The streaming manager follows the activity lifecycle: resumed here, paused in onPause
        // and destroyed in onDestroy.
        streamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        streamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is unbound only if onServiceConnected has marked it bound, and the
        // connection is nulled so the unbind is not repeated.
        streamingManager.destroy();

        if (audioServiceConnection != null && serviceBound) {
            unbindService(audioServiceConnection);
            audioServiceConnection = null;
        }
    }

    /**
     * 初始化直播视频流管理器
     */
    private void initStreamingManager() {
        // Uses the camera preview view from the layout and software codecs for both video and
        // audio; cameraSetting and streamingProfile must be set before this runs.
        streamingManager = new MediaStreamingManager(this, binding.cameraPreview, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        streamingManager.prepare(cameraSetting, streamingProfile);
    }

    private MediaStreamingManager streamingManager;
    private CameraStreamingSetting cameraSetting;
    private StreamingProfile streamingProfile;

    /**
     * 配置 StreamingProfile
     */
    private void configureStreamingProfile() {
        streamingProfile = new StreamingProfile();

        // Fixed quality and size levels from the streaming library, portrait encoding,
        // quality-first rate control, automatic bitrate adjustment and frame rate control.
        streamingProfile.setVideoQuality(11)
                .setEncodingSizeLevel(1)
                .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                .setFpsControllerEnable(true);

        // Adaptive bitrate bounds: 150 * 1024 = 153600 and 800 * 1024 = 819200.
        streamingProfile.setVideoAdaptiveBitrateRange(150 * 1024, 800 * 1024);

        streamingProfile.setAudioQuality(11);

        int customVideoProfile = 0;
        int customAudioProfile = 0;
        if (customVideoProfile != 0 || customAudioProfile != 0) {
            StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(null, null);
            streamingProfile.setAVProfile(avProfile);
        }

        // 配置需要推流的地址
        try {
            // setPublishUrl declares URISyntaxException; it is caught and printed so setup
            // continues.
            streamingProfile.setPublishUrl("ssssssss");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化相机配置
     */
    private void configureCameraSetting() {
        cameraSetting = new CameraStreamingSetting();
        // Front camera, medium 16:9 preview, continuous video focus, no mirroring for the front
        // camera, and the built-in beauty filter with all three beauty values at 1.0.
        cameraSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setFocusMode("continuous-video")
                .setContinuousFocusModeEnabled(true)
                .setFrontCameraPreviewMirror(false)
                .setFrontCameraMirror(false)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(2000)
                .setBuiltInFaceBeautyEnabled(true)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 1.0f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
    }

    /**
     * 启用防休眠模式并设置点击监听
     */
    private void bindClickListeners() {
        // 启用防休眠模式
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A view whose id has no case in onClick still gets this listener but does nothing when
        // tapped.
        binding.closeButton.setOnClickListener(this);
        binding.startPusherButton.setOnClickListener(this);
        binding.coverLayout.setOnClickListener(this);
        binding.overlayView.setOnClickListener(this);
        binding.liveTitleEdit.setOnClickListener(this);
        binding.masterTitleEdit.setOnClickListener(this);
        binding.startForeshowText.setOnClickListener(this);
        binding.summonSpectatorText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_live_close:
                finish();
                break;
            case R.id.rl_cover:
                // Unverified users are sent to real-name verification instead of picking a cover;
                // the isFinishing check keeps the picture dialog from opening on a closing
                // activity.
                if (!isAuthenticated) {
                    startRealNameVerification();
                } else {
                    if (!isFinishing()) {
                        PictureDialog.getInstance(this).show();
                    }
                }
                break;
            case R.id.et_live_title:
                // Tapping either title box without verification opens verification; verified users
                // just edit.
                if (!isAuthenticated) {
                    startRealNameVerification();
                }
                break;
            case R.id.et_master_title:
                if (!isAuthenticated) {
                    startRealNameVerification();
                }
                break;
            case R.id.tv_start_foreshow:
                // Both checks must pass; validateLiveInfo also refreshes the title fields, and
                // checkApplyStatus shows the apply dialog and returns false for notApply.
                if (validateLiveInfo() && checkApplyStatus()) {
                    // Toggle: with a notice set the tap closes it, otherwise the keyboard is
                    // hidden and the time picker opens, and picking a time submits the notice.
                    if (foreshowEnabled) {
                        closeForeshow();
                    } else {
                        hideKeyboard();
                        timePicker.show();
                    }
                }
                break;
            case R.id.tv_summon_spectator:
                if (validateLiveInfo()) {
                    String cover = coverUrl;
                    String title = liveTitle;
                    String description = masterTitle;
                    // Example: liveId "42" gives LIVE_SHARE_URL + "?liveId=42".
                    String shareUrl = AppConstants.LIVE_SHARE_URL + "?liveId=" + liveId;

                    // Title, host title and cover come from the fields that validateLiveInfo has
                    // just refreshed.
                    ShareInfoBean shareInfo = new ShareInfoBean(description, title, cover, shareUrl, "LIVE", this.liveId, null);
                    SharePopup.getInstance(LivePrepareActivity.this)
                            .shareInfo(new SharePopup.PlatformCallback() {
                                @Override
                                public void onPlatformSelected(String platform) {
                                    // The success message is shown as soon as a platform is
                                    // chosen.
                                    messageHelper.showSuccess(context, "分享成功");
                                }
                            }, shareInfo).show(v);
                }
                break;
            case R.id.btn_start_pusher:
                // Going live needs complete info and a status other than notApply; only then is
                // the start request sent.
                if (validateLiveInfo()) {
                    if (checkApplyStatus()) {
                        // 检查主播申请状态通过后开始直播
                        startLive();
                    }
                }
                break;
        }
    }

    /**
     * 检查主播申请状态，如果状态为未申请，则弹出相应的弹窗
     */
    private boolean checkApplyStatus() {
        // Any status other than notApply, including one not yet loaded, lets the caller go on.
        boolean canStartPusher = true;

        if ("notApply".equals(pusherStatus)) {
            LiveNormDialog.getInstance(context)
                    .setListener(new LiveNormDialog.NormConfirmListener() {
                        @Override
                        public void onAgree(View v) {
                            // Agreeing sends the application; on success the screen closes, since
                            // no live can start until the platform approves.
                            liveController.applyToBecomePusher(new LiveApiClient.ApplyPusherCallback() {
                                @Override
                                public void onSuccess(ApplyToBecomePusherModel.DataBean data) {
                                    Toast.makeText(LivePrepareActivity.this, "主播申请已提交，等待平台审核", Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                                @Override
                                public void onError(RuntimeException exception) {
                                    messageHelper.showWarning(context, exception.getMessage());
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    showNetworkError();
                                }
                            });
                        }

                        @Override
                        public void onCancel(View v) {
                        }
                    })
                    .show();
            // Set right after the dialog is shown, so the caller stops even before the user
            // answers.
            canStartPusher = false;
        }

        return canStartPusher;
    }

    /**
     * 关闭预告
     */
    private void closeForeshow() {

        // Closes the notice under the current liveId; only a success resets the UI to no notice,
        // and an error leaves it shown as set.
        liveController.closeNotice(new LiveNoticCloseRequest(liveId), new LiveApiClient.CloseNoticeCallback() {
            @Override
            public void onSuccess(NormalResponseModel.DataBean data) {
                setForeshowState(false);
            }

            @Override
            public void onError(RuntimeException exception) {
                messageHelper.showError(context, exception.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                showNetworkError();
            }
        });
    }

    /**
     * 调用直播服务端接口，获得推流地址
     */
    public void startLive() {
        // The dialog is dismissed in each callback before it reacts.
        LoadingDialog2.getInstance(context).show();

        // liveId may be unset when no notice exists; cover and titles come from the fields the
        // caller has just validated.
        LiveStartRequest noticeRequest = new LiveStartRequest(liveId, coverUrl, liveTitle, masterTitle, 0);
        liveController.startLivePush(noticeRequest, new LiveApiClient.LiveStartCallback() {
            @Override
            public void onSuccess(LiveInfoBean data) {
                LoadingDialog2.getInstance(context).dismiss();
                // On success the live info is passed on and this screen closes.
                openPusherActivity(data);
            }

            @Override
            public void onError(RuntimeException exception) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showError(context, exception.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    /**
     * 设置预告按钮及遮挡层状态
     *
     * @param enabled 预告是否打开
     */
    private void setForeshowState(boolean enabled) {
        this.foreshowEnabled = enabled;
        // With a notice set the overlay shows, the divider is hidden but keeps its layout space
        // (INVISIBLE, not GONE), and the button offers to close the notice.
        binding.overlayView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.dividerView.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        binding.startForeshowText.setText(enabled ? "关闭预告" : "开启预告");
    }

    /**
     * 打开主播界面
     *
     * @param liveInfo 直播相关信息
     */
    private void openPusherActivity(LiveInfoBean liveInfo) {

        Intent intent = new Intent(context, LivePusherActivity.class);
        // Passed as an extra under the key "LiveInfo", which the pusher screen reads.
        intent.putExtra("LiveInfo", liveInfo);
        startActivity(intent);
        // Finishing removes this screen, so going back from the pusher screen does not return
        // here.
        finish();
    }

    private boolean validateLiveInfo() {
        boolean isValid = true;

        // Trimmed values are written back into the fields, so later requests send the trimmed
        // titles.
        liveTitle = binding.liveTitleEdit.getText().toString().trim();
        masterTitle = binding.masterTitleEdit.getText().toString().trim();

        // All three are required; a cover counts only once coverUrl is set, which happens after a
        // successful upload or a loaded notice, not when the preview appears.
        if (TextUtils.isEmpty(liveTitle) || TextUtils.isEmpty(masterTitle) || TextUtils.isEmpty(coverUrl)) {
            messageHelper.showWarning(context, "直播信息不完整");
            isValid = false;
        }

        return isValid;
    }

    /**
     * 裁剪选中的封面图片
     */
    private void startCrop(Uri source) {
        // uCrop裁剪封面到本地
        launchCrop(source);
    }

    /**
     * 调用第三方类库，实现拍照/相册获取封面时的图片裁剪功能
     */
    private void launchCrop(Uri sourceUri) {
        // The millisecond timestamp gives each crop its own file in the cache dir, so an earlier
        // crop is not overwritten.
        String destinationFileName = "avatar" + System.currentTimeMillis() + ".jpg";
        File cacheFile = new File(getCacheDir(), destinationFileName);
        Uri destinationUri = Uri.fromFile(cacheFile);
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        // 使用类库可选API设置UI及功能
        UCropConfigurer configurer = new UCropConfigurer();
        // The 16:9 ratio matches the 16:9 camera preview set in configureCameraSetting.
        AspectRatio aspectRatio = new AspectRatio("直播封面", 16, 9);
        // The crop result comes back through onActivityResult under request code 69.
        configurer.applyCropOptions(uCrop, aspectRatio).start(LivePrepareActivity.this);
    }

    /**
     * 封面图片裁切后调用的方法
     *
     * @param data 从系统返回的数据
     */
    private void handleCropResult(Intent data) {
        // A null output means the crop gave no file; only an error message is shown and the cover
        // stays as before.
        final Uri resultUri = UCrop.getOutput(data);
        if (null != resultUri) {
            // 设置封面预览
            setCoverPreview(resultUri);
            String resultFilePath = resultUri.getPath();
            // 压缩
            File file = new File(resultFilePath);
            // 204800 bytes is 200 * 1024, i.e. 200 KB; a 300 KB crop is passed to the compressor
            // first, a 150 KB one is uploaded unchanged, and both upload from the same path.
            if (file.length() > 204800L) {//如果大于 200KB
                // 二次有损压缩
                BitmapUtil.getInstance().compressImageFile(resultFilePath);
            }

            // 上传封面
            uploadCover(resultFilePath);
        } else {
            messageHelper.showError(this, getString(R.string.cut_pictures_failure));
        }
    }

    /**
     * 封面上传
     *
     * @param resultFilePath 封面文件路径
     */
    private void uploadCover(String resultFilePath) {
        // setDismissible(false) is used while the upload runs; every callback below dismisses the
        // dialog.
        LoadingDialog2.getInstance(context)
                .setDismissible(false)
                .show();

        QiniuUploader.getInstance().uploadFile(LivePrepareActivity.this, resultFilePath, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String qiniuUrl) {
                LoadingDialog2.getInstance(context).dismiss();
                // Only here does coverUrl change; the three failure paths clear the preview but
                // keep any earlier coverUrl.
                coverUrl = qiniuUrl;
            }

            @Override
            public void onError(Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showRequestFailure(context);
                setCoverPreview((Uri) null);
            }

            @Override
            public void onRuntimeError(RuntimeException exception) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showWarning(getApplication(), exception.getMessage());
                setCoverPreview((Uri) null);
            }

            @Override
            public void onFailure() {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showFailure(context,
                        getString(R.string.upload_portrait_failed));
                setCoverPreview((Uri) null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 有关第三方分享
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // SharePopup
        SharePopup.getInstance(this).onActivityResult(requestCode, resultCode, data);

        // Everything below runs only for RESULT_OK; a cancelled crop, picker or verification does
        // nothing here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    if (data != null) {
                        // Only a result carrying applyLive true closes the screen; without it the
                        // user stays here.
                        boolean applyLive = data.getBooleanExtra("applyLive", false);
                        if (applyLive) {
                            // 实名认证后主播申请已提交
                            Toast.makeText(LivePrepareActivity.this, "主播申请已提交，等待平台审核", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                    break;

                case 69:
                    // 第三方裁剪
                    handleCropResult(data);
                    break;
                case 2002:
                    // 封面从相机获取
                    String fileNotePicUrl = (String) PreferenceUtils.getPreference(LivePrepareActivity.this, "imageFilePath", "");
                    Uri savedImageUri = Uri.fromFile(new File(fileNotePicUrl));
                    startCrop(savedImageUri);
                    break;
                case 2003:
                    // 封面从相册获取
                    Uri selectedImageUri = data.getData();
                    startCrop(selectedImageUri);
                    break;
                case 2004:
                    // 重新配置直播功能
                    configureStreamingProfile();
                    configureCameraSetting();
                    initStreamingManager();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置封面预览，传入null时清空预览
     */
    private void setCoverPreview(Uri uri) {
        // A null uri is replaced by Uri.parse("") so setImageURI still receives a Uri; any other
        // uri is shown as it is.
        Uri previewUri = uri == null ? Uri.parse("") : uri;
        binding.liveCoverImage.setImageURI(previewUri);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////// AUDIO SERVICE //////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private boolean serviceBound;
    /**
     * Binder to the audio service, set when the connection comes up and null until then.
     */
    private AudioPlayerService.PlayerBinder audioBinder;

    /**
     * 与播放音频服务进行绑定
     */
    private void bindAudioService() {
        // Binding uses BIND_AUTO_CREATE, and startService also starts the service, so it keeps
        // running after onDestroy unbinds until something stops it.
        Intent audioIntent = new Intent(this, AudioPlayerService.class);
        bindService(audioIntent, audioServiceConnection, BIND_AUTO_CREATE);
        startService(audioIntent);
    }

    // 服务连接状态回调监听
    private ServiceConnection audioServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // serviceBound is set only here, and it is what lets onDestroy unbind.
            serviceBound = true;
            audioBinder = (AudioPlayerService.PlayerBinder) iBinder;

            // 进入页面时停止正在播放的音频
            if (checkLogin(true) && audioBinder != null) {
                if (audioBinder.isSecondaryPlaying()) {
                    audioBinder.pauseSecondary();
                }
                if (audioBinder.isMainPlaying()) {
                    audioBinder.toggleMainPlayback();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // no-op
        }
    };

}
