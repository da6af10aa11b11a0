/*
 * Shows one tutor's profile screen. onCreate reads the tutor id from the launching intent, then
 * binds and starts the audio player service. When the service connects, five separate Retrofit
 * requests go out (friend check, tutor detail, latest answer, recommended live, online courses),
 * and their callbacks fill the bound layout section by section. Two voice clips, the tutor's
 * spoken intro and the latest answer, share that one service. Each clip's uuid is set to its audio
 * URL, and EventBus progress and state events are matched against the service's current URL to
 * pick which card's label, timer and animations change. The start-answering button runs login,
 * friend and access checks, then an apply request, a point payment and finally a private chat.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.activity.CourseDetailActivity;
import com.belderen.privateboard.activity.TutorAllOnlineCoursesActivity;
import com.belderen.privateboard.adapter.OnlineCoursesAdapter;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.event.AudioProgressEvent;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.NameHolder;
import com.belderen.privateboard.databinding.ActivityTutorDetailBinding;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.IsFriendModel;
import com.belderen.privateboard.im.model.IsFriendRequest;
import com.belderen.privateboard.live.controller.LiveRequest;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.model.RecommendLiveModel;
import com.belderen.privateboard.live.model.RecommendLiveRequest;
import com.belderen.privateboard.live.ui.activity.LiveAnchorDetailActivity;
import com.belderen.privateboard.live.ui.activity.LiveNotStartedActivity;
import com.belderen.privateboard.live.ui.activity.LivePlaybackActivity;
import com.belderen.privateboard.live.ui.activity.LivePlayerActivity;
import com.belderen.privateboard.me.member.UpgradeActivity;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.ApplyForModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.OnlineCoursesModel;
import com.belderen.privateboard.model.PayInfoModel;
import com.belderen.privateboard.model.PayInfoRequestModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.request.PayInfoRequest;
import com.belderen.privateboard.request.UpdatePlayCountRequest;
import com.belderen.privateboard.tutorExpert.model.TutorDetailModel;
import com.belderen.privateboard.tutorExpert.model.TutorFenDaOverhearModel;
import com.belderen.privateboard.tutorExpert.request.ThumbUpFenDarRequest;
import com.belderen.privateboard.tutorExpert.request.TutorApplyForRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertDetailRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.tutorExpert.request.TutorFenDaOverhearRequest;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.VipGuard;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.wantAsk.model.ExpertAnswerListModel;
import com.belderen.privateboard.wantAsk.model.WantAskItemsBean;
import com.belderen.privateboard.wantAsk.request.ExpertAnswerListRequest;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.PayDialogHelper;
import com.belderen.privateboard.widget.SharePopup;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.ListVideoUtil;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.RongUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The deep-link router maps the key MASTER to this activity. The same MASTER string is the type
 * sent when the tutor is followed in collect().
 */
@MLinkRouter(keys = {"MASTER"})
public class TutorDetailActivity extends BaseActivity implements View.OnClickListener {
    private ActivityTutorDetailBinding binding;
    // Stays null until loadTutorDetail succeeds. Sharing, the audio event handlers and the payment
    // dialog all read it, and the handlers check it for null before comparing URLs.
    private TutorDetailModel.DataBean tutorDetail;
    // Created only when the tutor has an intro video. onDestroy and onBackPressed check it for
    // null before using it.
    private ListVideoUtil videoPlayer;
    private CommonRequest commonRequest;
    // True when the current user already follows this tutor. collect() reads it at click time to
    // decide between following and unfollowing.
    private boolean isCollected;
    // Server id of the follow record, which the unfollow request needs. It comes from the detail
    // response when already followed, or from the reply to a new follow.
    private long favoriteId;
    // The tutor's user id. It is sent with every request on this screen and is also the chat
    // target.
    private String masterUserId;
    private WantAskRequest wantAskRequest;
    private TutorExpertRequest tutorExpertRequest;
    private String nickname;
    // Filled from the apply reply just before requestPayInfo is called with it.
    private String answeringId = null;
    // Written by checkFriend and false until that reply arrives. When true, the start-answering
    // button opens the chat directly and skips payment.
    private boolean isFriend;
    private AnimationDrawable latestAnswerAnim1;
    private AnimationDrawable latestAnswerAnim2;
    // Starts as an empty bean, so the audio event handlers have an object to call getUuid on
    // before loadLatestAnswer replaces it with the first fetched answer.
    private WantAskItemsBean latestAnswer = new WantAskItemsBean();
    private AnimationDrawable tutorAnim1;
    private AnimationDrawable tutorAnim2;
    // Tag given to ListVideoUtil together with position 0 to identify the single intro video, both
    // when setting the play position and when adding the player.
    public final String tutorVideoTag = "TutorVideo";
    // Binder obtained in onServiceConnected and null until then. Every play, pause and URL
    // comparison goes through it.
    private AudioPlayerService.PlayerBinder audioService;
    // Set only in onServiceConnected. onDestroy unbinds only when it is true.
    private boolean serviceBound;

    // Builds the Retrofit services and the play-state animations, resolves the tutor id, then
    // binds the audio service. Data loading is not started here; it waits for the service
    // connection.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view on the screen is reached through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_detail);
        setupTopBar(binding.layoutCommonTopBar);
        // commonRequest is built from the application-context Retrofit instance, while the other
        // two services use the activity's context field. All three are JSON Retrofit services.
        Retrofit retrofit = RetrofitClient.getJsonRetrofit(getApplicationContext());
        commonRequest = retrofit.create(CommonRequest.class);
        wantAskRequest = RetrofitClient.getJsonRetrofit(context).create(WantAskRequest.class);
        tutorExpertRequest = RetrofitClient.getJsonRetrofit(context).create(TutorExpertRequest.class);
        // The play animations go on as the icons' backgrounds and are read back below to start and stop.
        binding.ivPlayVoice.setBackground(ContextCompat.getDrawable(context, R.drawable.animation_play_voice));
        binding.ivPlaySpectrum.setBackground(ContextCompat.getDrawable(context, R.drawable.animation_play_spectrum));
        binding.ivApeakPlayVoice.setBackground(ContextCompat.getDrawable(context, R.drawable.animation_play_voice));
        binding.ivSpeakPlaySpectrum.setBackground(ContextCompat.getDrawable(context, R.drawable.animation_play_spectrum));
        // The casts hold because the backgrounds set just above are animation drawables. Starting
        // or stopping these four objects is what shows a clip as playing or idle.
        latestAnswerAnim1 = (AnimationDrawable) binding.ivPlayVoice.getBackground();
        latestAnswerAnim2 = (AnimationDrawable) binding.ivPlaySpectrum.getBackground();
        tutorAnim1 = (AnimationDrawable) binding.ivApeakPlayVoice.getBackground();
        tutorAnim2 = (AnimationDrawable) binding.ivSpeakPlaySpectrum.getBackground();
        // The typeId extra wins when it is non-empty. Otherwise the masterUserId extra is used. If
        // neither is present, masterUserId stays null and is sent that way in every request.
        Intent intent = getIntent();
        if (intent != null) {
            String typeId = intent.getStringExtra("typeId");
            if (!TextUtils.isEmpty(typeId)) {
                masterUserId = typeId;
            } else {
                masterUserId = getIntent().getStringExtra("masterUserId");
            }
        }
        // Routes the top bar's back and share views to onClick(View).
        initTitleBar();
        // All five network loads start from the service callback, not here, so audioService is
        // already set when their callbacks compare the current URL.
        bindAudioService();
        // Registration lets the two @Subscribe methods receive progress and play-state events. It
        // is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initTitleBar() {
        binding.layoutCommonTopBar.tvTitle.setText("导师详情");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(this);
        binding.layoutCommonTopBar.share.setVisibility(View.VISIBLE);
        binding.layoutCommonTopBar.share.setOnClickListener(this);
    }

    // Releases the video player, unbinds the audio service and unregisters from EventBus, all
    // before the superclass teardown.
    @Override
    protected void onDestroy() {

        // Release runs only if the intro video section was built, which is the only place a player
        // is created.
        if (videoPlayer != null) {
            videoPlayer.releaseVideoPlayer();
            GSYVideoPlayer.releaseAllVideos();
        }
        // Unbinding a connection that was never bound throws in Android, hence the serviceBound
        // guard.
        if (serviceConnection != null && serviceBound) {
            context.unbindService(serviceConnection);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // The service is both bound with BIND_AUTO_CREATE and started. Under Android's rules a started
    // service keeps running after this activity unbinds, until it is stopped.
    private void bindAudioService() {
        Intent intent = new Intent(context, AudioPlayerService.class);
        context.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        context.startService(intent);

    }

    // Android calls onServiceConnected on the main thread once the bind succeeds. That call is the
    // single trigger for loading the screen's data.
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;
            audioService = (AudioPlayerService.PlayerBinder) service;
            // The five loads run only when a non-null binder arrives. Their order does not matter
            // because each request is asynchronous and fills its own section.
            if (audioService != null) {
                checkFriend();
                loadTutorDetail();
                loadLatestAnswer();
                loadRecommendLive();
                loadOnlineCourses();

            }
        }

        // Left empty: audioService keeps the old binder and serviceBound stays true after a
        // disconnect.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    // Shows the remaining time of whichever clip the service is playing. It is duration minus
    // progress; for example, a duration of 60000 with progress 15000 gives 45000 to the formatter,
    // which elsewhere in this class is fed milliseconds.
    @Subscribe
    public void AudioProgressChangeReceiver(AudioProgressEvent event) {
        int progress = event.getProgress();
        String duration = TimeFormatter.formatShortDuration(event.getDuration() - progress);
        if (audioService == null) {
            return;
        }
        // The latest answer is checked first, so if both clips had the same URL only the answer's
        // timer would update. Events for any other URL change nothing here.
        if (audioService.getCurrentUrl().equals(latestAnswer.getUuid())) {
            binding.tvAnswerDuration.setText(duration);
        } else if (tutorDetail != null && audioService.getCurrentUrl().equals(tutorDetail.getUuid())) {
            binding.tvTutorVoiceDuration.setText(duration);
        }
    }

    // Reacts to the service's play-state broadcasts. The event's name selects start, pause or a
    // full resync, and any other name falls through the switch unhandled.
    @Subscribe
    public void EventBusEavesdropAction(NameHolder nameHolder) {
        if (audioService == null) {
            return;
        }
        switch (nameHolder.getName()) {
            // On start, the matching card switches to its pause prompt and starts both of its
            // animations.
            case "com.priviteboard.audio.start":
                if (audioService.getCurrentUrl().equals(latestAnswer.getUuid())) {
                    binding.tvAnswerPlayState.setText("点击暂停");
                    latestAnswerAnim1.start();
                    latestAnswerAnim2.start();
                } else if (tutorDetail != null && audioService.getCurrentUrl().equals(tutorDetail.getUuid())) {
                    binding.tvTutorPlayState.setText("点击暂停");
                    tutorAnim1.start();
                    tutorAnim2.start();
                }
                break;

            // On pause, the matching card switches to its continue prompt and stops its
            // animations.
            case "com.priviteboard.audio.pause":
                if (audioService.getCurrentUrl().equals(latestAnswer.getUuid())) {
                    binding.tvAnswerPlayState.setText("点击继续");
                    latestAnswerAnim1.stop();
                    latestAnswerAnim2.stop();
                } else if (tutorDetail != null && audioService.getCurrentUrl().equals(tutorDetail.getUuid())) {
                    binding.tvTutorPlayState.setText("点击继续");
                    tutorAnim1.stop();
                    tutorAnim2.stop();
                }
                break;

            // Rebuilds the card from the service's state. Playing shows the pause prompt; paused
            // shows the continue prompt; neither puts back the idle label and the clip's full
            // length.
            case "com.priviteboard.audio.update_ui":
                if (audioService.getCurrentUrl().equals(latestAnswer.getUuid())) {
                    if (audioService.isPlaying()) {
                        binding.tvAnswerPlayState.setText("点击暂停");
                        latestAnswerAnim1.start();
                        latestAnswerAnim2.start();
                    } else {
                        latestAnswerAnim1.stop();
                        latestAnswerAnim2.stop();
                        if (audioService.isPaused()) {
                            binding.tvAnswerPlayState.setText("点击继续");
                        } else {
                            // An idle paid answer shows its price followed by the coin text; a
                            // price of 2, for example, gives "2币偷偷听". A price of 0 shows the free
                            // label instead.
                            if (latestAnswer.getOverhearPrice() == 0) {
                                binding.tvAnswerPlayState.setText("免费偷听");
                            } else {
                                binding.tvAnswerPlayState.setText(latestAnswer.getOverhearPrice() + "币偷偷听");
                            }
                            // answerSeconds is in seconds and is scaled to milliseconds, so 45
                            // becomes 45000 before formatting.
                            String duration = TimeFormatter.formatShortDuration(latestAnswer.getAnswerSeconds() * 1000);
                            binding.tvAnswerDuration.setText(duration);
                        }
                    }
                } else if (tutorDetail != null && audioService.getCurrentUrl().equals(tutorDetail.getUuid())) {
                    if (audioService.isPlaying()) {
                        binding.tvTutorPlayState.setText("点击暂停");
                        tutorAnim1.start();
                        tutorAnim2.start();
                    } else {
                        tutorAnim1.stop();
                        tutorAnim2.stop();
                        if (audioService.isPaused()) {
                            binding.tvTutorPlayState.setText("点击继续");
                        } else {
                            binding.tvTutorPlayState.setText("点击播放");

                            // mp3Time is a text count of seconds that is parsed and scaled; "30",
                            // for example, becomes 30000 ms.
                            String duration = TimeFormatter.formatShortDuration(Integer.valueOf(tutorDetail.getMp3Time()) * 1000);
                            binding.tvTutorVoiceDuration.setText(duration);
                        }
                    }
                }
                break;

        }
    }

    // Asks the IM backend whether the current user and the tutor are friends, caching the answer
    // in isFriend for checkOverhearPayment.
    private void checkFriend() {

        Retrofit retrofit = RetrofitClient.getJsonRetrofit(context);
        IMRequest imRequest = retrofit.create(IMRequest.class);
        Call<IsFriendModel> call = imRequest.isFriend(new IsFriendRequest(masterUserId));
        call.enqueue(new Callback<IsFriendModel>() {
            @Override
            public void onResponse(Call<IsFriendModel> call, Response<IsFriendModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    // Only the exact string "true" counts as friends. Any other value, including
                    // null, sets false.
                    if ("true".equals(response.body().getData().getIsfriend())) {
                        isFriend = true;
                    } else {
                        isFriend = false;
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            // A network failure leaves isFriend unchanged, which before any reply means false, so
            // the payment path is taken.
            @Override
            public void onFailure(Call<IsFriendModel> call, Throwable t) {

            }
        });
    }

    // Loads the tutor profile behind a loading dialog that is dismissed in both callbacks. On
    // success it fills the header, the category tags, the bottom bar, the intro video and the
    // intro audio in turn.
    private void loadTutorDetail() {
        LoadingDialog2.getInstance(context).show();
        Call<TutorDetailModel> call = tutorExpertRequest.getTutorDetail(new TutorExpertDetailRequest(masterUserId));
        call.enqueue(new Callback<TutorDetailModel>() {
            @Override
            public void onResponse(Call<TutorDetailModel> call, Response<TutorDetailModel> response) {
                LoadingDialog2.getInstance(TutorDetailActivity.this.context).dismiss();
                try {
                    // Any RuntimeException raised anywhere in this block, including from
                    // checkResponse, is caught below and shown as an error message, so the
                    // sections after the failing step stay as laid out.
                    RetrofitClient.checkResponse(TutorDetailActivity.this, response);
                    // From here on, sharing, payment and the audio handlers can use the profile.
                    tutorDetail = response.body().getData();
                    binding.ivAvatar.setImageURI(tutorDetail.getAvatar());
                    // nickname is kept in a field because the chat title and the all-courses
                    // screen use it later.
                    nickname = tutorDetail.getNickname();
                    binding.tvName.setText(nickname);
                    binding.tvPost.setText(tutorDetail.getTitles());
                    binding.tvIntroduction.setText(tutorDetail.getIntroduction());
                    binding.tvSpeciality.setText(tutorDetail.getGoodAnswerQuestion());


                    // There are only four tag views, so list entries map by index to tvClassify1
                    // through tvClassify4 and anything past the fourth is skipped. With two
                    // entries, for example, only the first two tags become visible.
                    List<TutorDetailModel.DataBean.TutorClassifyBean> tutorClassify = tutorDetail.getTutorClassify();
                    if (!tutorClassify.isEmpty()) {
                        int size = tutorClassify.size();
                        for (int i = 0; i < size; i++) {
                            switch (i) {
                                case 0:
                                    binding.tvClassify1.setVisibility(View.VISIBLE);
                                    binding.tvClassify1.setText(tutorClassify.get(i).getSecondClassifyName());
                                    break;
                                case 1:
                                    binding.tvClassify2.setVisibility(View.VISIBLE);
                                    binding.tvClassify2.setText(tutorClassify.get(i).getSecondClassifyName());
                                    break;
                                case 2:
                                    binding.tvClassify3.setVisibility(View.VISIBLE);
                                    binding.tvClassify3.setText(tutorClassify.get(i).getSecondClassifyName());
                                    break;
                                case 3:
                                    binding.tvClassify4.setVisibility(View.VISIBLE);
                                    binding.tvClassify4.setText(tutorClassify.get(i).getSecondClassifyName());
                                    break;
                            }
                        }
                    }


                    // When the tutor is the signed-in user, the follow and start-answering bar is
                    // hidden, so neither action can target oneself.
                    if (TextUtils.equals(masterUserId, PreferenceUtils.getUserId(context))) {
                        binding.llBottomBar.setVisibility(View.GONE);
                    } else {
                        // Both branches attach the same listener, because collect() reads
                        // isCollected at click time. Only the label and the stored favoriteId
                        // differ.
                        if (tutorDetail.getIsFavor() == 0) {
                            isCollected = false;
                            binding.tvFollow.setText("+关注");
                            binding.tvFollow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    collect();
                                }
                            });
                        } else {
                            isCollected = true;
                            binding.tvFollow.setText("已关注");
                            favoriteId = tutorDetail.getFavoriteId();
                            binding.tvFollow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    collect();
                                }
                            });
                        }

                        // The cast to int drops any fractional part, and only for this label. The
                        // payment dialog prints getPrice() unconverted.
                        int integerPrice = (int) tutorDetail.getPrice();
                        binding.tvStartAnswering.setText(integerPrice + "积分开始答疑");
                        binding.tvStartAnswering.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkOverhearPayment();

                            }
                        });
                    }


                    // The video section and its player are built only when an intro video URL is
                    // present.
                    if (!TextUtils.isEmpty(tutorDetail.getMp4Intro())) {
                        binding.layoutVideo.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = binding.rlVideo.getLayoutParams();
                        // Height is a 16:9 frame across the screen width minus 30 dp, plus another
                        // 30 dp. With a 1080 px screen and 30 dp equal to 90 px, that gives 990 *
                        // 9 / 16 = 556, plus 90, for 646 px.
                        params.height = ((RongUtils.screenWidth - DensityUtils.dp2px(30.0)) * 9 / 16) + DensityUtils.dp2px(30.0);
                        binding.rlVideo.setLayoutParams(params);
                        binding.ivVideoThumbnail.setImageURI(tutorDetail.getMp4Thumbnail());
                        // The full-screen container and the hidden status bar are what
                        // backFromFull in onBackPressed later returns from.
                        videoPlayer = new ListVideoUtil(TutorDetailActivity.this);
                        videoPlayer.setFullViewContainer(binding.videoFullContainer);
                        videoPlayer.setHideStatusBar(true);
                        // Tapping hides the play icon and the thumbnail, then starts the intro in
                        // the normal container at position 0 under the video tag.
                        binding.ivVideoPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                binding.ivVideoPlay.setVisibility(View.GONE);
                                binding.ivVideoThumbnail.setVisibility(View.GONE);
                                videoPlayer.setPlayPositionAndTag(0, tutorVideoTag);
                                videoPlayer.startPlay(tutorDetail.getMp4Intro());
                                videoPlayer.addVideoPlayer(0, null, tutorVideoTag, binding.videoNormalContainer, binding.ivVideoPlay);
                            }
                        });
                    }

                    // The intro card appears only when an audio URL exists. Its uuid is set to
                    // that URL so the event handlers can match it against the service's current
                    // URL.
                    if (!TextUtils.isEmpty(tutorDetail.getMp3Speak())) {
                        binding.layoutSpeak.setVisibility(View.VISIBLE);
                        tutorDetail.setUuid(tutorDetail.getMp3Speak());
                        // If the service's current URL is already this clip, the card opens
                        // showing the pause prompt with its animations running.
                        if (tutorDetail.getUuid().equals(audioService.getCurrentUrl())) {
                            binding.tvTutorPlayState.setText("点击暂停");
                            tutorAnim1.start();
                            tutorAnim2.start();
                        }
                        binding.tutorAvatar.setImageURI(tutorDetail.getAvatar());
                        // mp3Time is parsed as whole seconds, so a value that is not an integer
                        // throws here and ends in the catch below.
                        String duration = TimeFormatter.formatShortDuration(Integer.valueOf(tutorDetail.getMp3Time()) * 1000);
                        binding.tvTutorVoiceDuration.setText(duration);
                        binding.llPlaySpeak.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playTutorAudio();
                            }
                        });
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "Throwable===========" + e.getMessage());
                    messageHelper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TutorDetailModel> call, Throwable t) {
                LogUtils.e("TAG", "Throwable===========" + t.getMessage());
                LoadingDialog2.getInstance(TutorDetailActivity.this.context).dismiss();
                showNetworkError();
            }
        });
    }

    // While the intro video is full screen, back leaves full screen instead of closing the
    // activity.
    @Override
    public void onBackPressed() {
        if (videoPlayer != null && videoPlayer.backFromFull()) {
            return;
        }
        super.onBackPressed();
    }

    // Follows or unfollows the tutor after a login check, depending on isCollected. The flag and
    // label change only after a successful reply, and both paths post updateCommendTutorList so
    // other EventBus subscribers can refresh.
    public void collect() {
        if (checkLogin(false))

        {
            if (isCollected) {
                // Unfollowing needs the stored favoriteId, sent as a string.
                commonRequest.cancelCollect(favoriteId + "").enqueue(new Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                        try {
                            RetrofitClient.checkResponse(TutorDetailActivity.this, response);
                            binding.tvFollow.setText("+关注");
                            messageHelper.showToast(getApplication(), 1, "已取消关注");
                            isCollected = false;
                            EventBus.getDefault().post(new EventMessage("updateCommendTutorList"));
                        } catch (RuntimeException e) {
                            messageHelper.showToast(getApplication(), 0, e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                        t.printStackTrace();
                        TutorDetailActivity.this.showNetworkError();
                    }
                });
            } else {
                // Following sends the MASTER type with the tutor id. The id of the new record is
                // saved so a later tap can cancel it.
                commonRequest.collect("MASTER", masterUserId).enqueue(new Callback<CollectedModel>() {
                    @Override
                    public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                        try {
                            RetrofitClient.checkResponse(TutorDetailActivity.this, response);
                            binding.tvFollow.setText("已关注");
                            isCollected = true;
                            messageHelper.showToast(getApplication(), 1, "成功关注");
                            CollectedModel collectedModel = response.body();
                            favoriteId = collectedModel.getData().getId();
                            EventBus.getDefault().post(new EventMessage("updateCommendTutorList"));
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showToast(getApplication(), 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectedModel> call, Throwable t) {
                        t.printStackTrace();
                        TutorDetailActivity.this.showNetworkError();
                    }
                });
            }
        }
    }

    // Opens the share popup for the tutor's web page. It needs the loaded profile; without it only
    // a warning is shown.
    private void share(View view) {
        if (tutorDetail == null) {
            messageHelper.showWarning("无得到导师信息");
        } else {
            // The page URL is the share base plus the tutor id as its id query; a tutor id of 42
            // gives the base followed by "?id=42". The avatar, introduction and nickname fill the
            // image, text and title.
            String url = AppConstants.TUTOR_SHARE_URL,
                    webPageUrl = url + "?id=" + masterUserId,
                    imageUrl = tutorDetail.getAvatar(),
                    text = tutorDetail.getIntroduction(),
                    title = tutorDetail.getNickname();
            // The popup is anchored to the view that was tapped.
            SharePopup.getInstance(TutorDetailActivity.this).shareWebPage(messageHelper, webPageUrl, imageUrl, text, title).show(view);
        }
    }

    // Results are forwarded to the UMeng share API so share flows started from the popup get their
    // results back.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 开始在线答疑
     */
    private void checkOverhearPayment() {
        // Requires login. A friend goes straight to chat. Anyone else goes through VipGuard, and
        // the payment dialog opens only when that check allows it.
        if (checkLogin(false)) {

            if (isFriend) {
                //已经是好友，直接进入聊天
                startPrivateChat2();
            } else {
                //不是好友，判断权限
                boolean isAllowed = VipGuard.checkQaAccess(this);
                if (isAllowed) {
                    showPaymentDialog();
                }
            }
        }
    }


    // Compares the stored point balance with the tutor's price. Short of points, the user is
    // offered an upgrade; otherwise, after confirming, an apply request is followed by a point
    // payment.
    private void showPaymentDialog() {
        Dialog alertDialog = null;
        // A shortfall is strictly less than the price. With 50 points and a price of 80 the
        // upgrade dialog appears; with exactly 80 the payment dialog does.
        if (PreferenceUtils.getPoint(context) < tutorDetail.getPrice()) {
            alertDialog = DialogUtils.showConfirmDialog(TutorDetailActivity.this, "提示", "当前积分不足,续费会员即可获取更多积分。确认续费吗?", new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm(String input) {
                    Intent intent = new Intent(context, UpgradeActivity.class);
                    startActivity(intent);

                }

                @Override
                public void onCancel() {

                }
            });

        } else {
            alertDialog = DialogUtils.showConfirmDialog(TutorDetailActivity.this, "答疑支付提醒",
                    "在线答疑要支付" + tutorDetail.getPrice() + "积分，导师接受答疑后72小时内不重复计费。确认支付并进入聊天界面吗？", new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm(String input) {

                            // The apply request creates an answering record for this tutor. Its id
                            // is what the point payment charges against.
                            final TutorApplyForRequest applyForRequest = new TutorApplyForRequest(masterUserId);
                            tutorExpertRequest.getApplyFor(applyForRequest).enqueue(new Callback<ApplyForModel>() {
                                @Override
                                public void onResponse(Call<ApplyForModel> call, Response<ApplyForModel> response) {
                                    try {
                                        RetrofitClient.checkResponse(null, response);
                                        answeringId = response.body().data.answeringId;
                                        requestPayInfo(answeringId);

                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                        messageHelper.showToast(context, 0, e.getMessage());
                                    }
                                }

                                @Override
                                public void onFailure(Call<ApplyForModel> call, Throwable t) {
                                    showNetworkError();
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
        // Whichever branch built the dialog, it is shown here.
        alertDialog.show();
    }

    // Pays for the answering record with the "point" method. The chat opens only when the reply's
    // status is exactly SUCCESS; any other status does nothing visible.
    private void requestPayInfo(String answeringId) {
        Retrofit retrofit = RetrofitClient.getJsonRetrofit(getApplicationContext());
        PayInfoRequest payInfoRequest = retrofit.create(PayInfoRequest.class);
        PayInfoRequestModel payInfoRequestModel = new PayInfoRequestModel(answeringId, "point");
        Call<PayInfoModel> call = payInfoRequest.getPayInfo(payInfoRequestModel);
        call.enqueue(new Callback<PayInfoModel>() {
            @Override
            public void onResponse(Call<PayInfoModel> call, Response<PayInfoModel> response) {
                try {
                    RetrofitClient.checkResponse(TutorDetailActivity.this, response);
                    PayInfoModel payInfoModel = response.body();
                    if ("SUCCESS".equals(payInfoModel.data.status)) {
                        startPrivateChat2();
                    }
                } catch (RuntimeException e) {
                    messageHelper.showToast(context, 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PayInfoModel> call, Throwable t) {
                t.printStackTrace();
                showNetworkError();
            }
        });
    }

    // Opens the RongIM private chat with the tutor id as target and the stored nickname as title.
    // Both the friend path and a successful payment end here.
    private void startPrivateChat2() {
        RongIM.getInstance().startPrivateChat(this.context, masterUserId, nickname);
    }

    // Fetches the tutor's answers with the "latest" option and shows only the first one. The
    // section is hidden for an empty list, any RuntimeException, or a transport failure.
    private void loadLatestAnswer() {
        final WantAskRequest request = (RetrofitClient.getJsonRetrofit(context)).create(WantAskRequest.class);
        final Call<ExpertAnswerListModel> call = request.expertAnswerList(new ExpertAnswerListRequest(masterUserId, "latest", null, 1));
        call.enqueue(new Callback<ExpertAnswerListModel>() {
            @Override
            public void onResponse(Call<ExpertAnswerListModel> call, Response<ExpertAnswerListModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    List<WantAskItemsBean> items = response.body().getData().getItems();
                    if (items != null && !items.isEmpty()) {

                        // latestAnswer is replaced by the fetched item, so the event handlers and
                        // listeners from now on refer to this answer.
                        latestAnswer = items.get(0);
                        // The uuid becomes the answer's audio URL, the key matched against the
                        // service's current URL.
                        latestAnswer.setUuid(latestAnswer.getAnswer());
                        // If that audio is already current in the service, the card opens showing
                        // the pause prompt with animations running.
                        if (latestAnswer.getUuid().equals(audioService.getCurrentUrl())) {
                            binding.tvAnswerPlayState.setText("点击暂停");
                            latestAnswerAnim1.start();
                            latestAnswerAnim2.start();
                        }

                        // Free and paid answers get different card backgrounds.
                        if (latestAnswer.getOverhearPrice() == 0) {
                            binding.llEavesdrop.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.shape_eavesdrop_item_bg_color1));
                        } else {
                            binding.llEavesdrop.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.shape_eavesdrop_item_bg_color2));
                        }

                        binding.tvQuestion.setText(latestAnswer.getQuestion());

                        binding.ivAnswerAvatar.setImageURI(latestAnswer.getMasterAvatar());
                        String duration = TimeFormatter.formatShortDuration(latestAnswer.getAnswerSeconds() * 1000);
                        binding.tvAnswerDuration.setText(duration);
                        binding.tvExpertIntro.setText(latestAnswer.getMasterNickname() + " | " + latestAnswer.getMasterTitles());
                        binding.tvPlayCount.setText("播放 " + latestAnswer.getPlayedCount());
                        binding.tvThumbsUpCount.setText(latestAnswer.getThumbsUpCount() + "");
                        if (latestAnswer.getIsThumbsUp() == 1) {
                            binding.ivThumbsUp.setSelected(true);
                        } else {
                            binding.ivThumbsUp.setSelected(false);
                        }
                        // The thumb icon and the count both toggle the same like.
                        binding.ivThumbsUp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toggleThumbUp();
                            }
                        });
                        binding.tvThumbsUpCount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toggleThumbUp();
                            }
                        });

                        if (latestAnswer.getOverhearPrice() == 0) {
                            binding.tvAnswerPlayState.setText("免费偷听");
                        } else {
                            binding.tvAnswerPlayState.setText(latestAnswer.getOverhearPrice() + "币偷偷听");
                        }
                        binding.tvQuestion.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, WantAskDetailsActivity.class);
                                intent.putExtra("answerId", latestAnswer.getAnswerId());
                                startActivity(intent);
                            }
                        });
                        // Free answers, or ones with a non-zero canPlay, play at once. Otherwise
                        // an overhear order is created and paid, and only then does the answer
                        // play.
                        binding.llEavesdrop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (latestAnswer.getOverhearPrice() == 0 || latestAnswer.getCanPlay() != 0) {
                                    playLatestAnswer();
                                } else {
                                    final TutorFenDaOverhearRequest overhearRequest = new TutorFenDaOverhearRequest(latestAnswer.getFendaId());
                                    wantAskRequest.getOverhearOrder(overhearRequest).enqueue(new Callback<TutorFenDaOverhearModel>() {
                                        @Override
                                        public void onResponse(Call<TutorFenDaOverhearModel> call, Response<TutorFenDaOverhearModel> response) {
                                            try {
                                                RetrofitClient.checkResponse(null, response);
                                                TutorFenDaOverhearModel overhearModel = response.body();
                                                String overhearId = overhearModel.data.overhearId;
                                                // The pay dialog gets the new order id and the
                                                // answer's price.
                                                PayDialogHelper.getInstance().showPayDialog(TutorDetailActivity.this, overhearId, "偷听支付", "偷听", latestAnswer.getOverhearPrice(), new PayDialogHelper.PaySuccessListener() {
                                                    @Override
                                                    public void onPaySuccess() {
                                                        // Setting canPlay to 1 makes later taps on this
                                                        // loaded answer play directly without another order.
                                                        latestAnswer.setCanPlay(1);
                                                        playLatestAnswer();
                                                    }
                                                }).show();
                                            } catch (RuntimeException ex) {
                                                messageHelper.showErrorToast(context, ex.getMessage());
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<TutorFenDaOverhearModel> call, Throwable t) {
                                            t.printStackTrace();
                                            showNetworkError();
                                        }
                                    });
                                }
                            }
                        });

                        // The avatar and the see-all link both open the tutor's expert detail
                        // page.
                        binding.ivAnswerAvatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                jumpExpert(view);
                            }
                        });

                        binding.seeAllWantAsk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jumpExpert(v);
                            }
                        });
                        // The section becomes visible only after every field and listener above is
                        // set.
                        binding.llLatestAnswer.setVisibility(View.VISIBLE);
                    } else {
                        binding.llLatestAnswer.setVisibility(View.GONE);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException==========" + e.getMessage());
                    binding.llLatestAnswer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ExpertAnswerListModel> call, Throwable t) {
                LogUtils.e("TAG", "onFailure==========" + t.getMessage());
                binding.llLatestAnswer.setVisibility(View.GONE);
            }
        });

    }

    // Toggles or starts the latest answer through the shared service. The buffering label shows
    // first and is replaced by later state events.
    private void playLatestAnswer() {

        binding.tvAnswerPlayState.setText("正在缓冲");
        // Same URL while playing pauses it. A different URL while playing switches to this answer
        // and counts one play.
        if (audioService.isPlaying()) {
            if (latestAnswer.getUuid().equals(audioService.getCurrentUrl())) {
                audioService.pause();
            } else {
                updatePlayCount2();
                audioService.play(latestAnswer.getAnswer());
            }
        } else {
            // Same URL while paused resumes it without counting. Same URL neither playing nor
            // paused, or another clip entirely, starts afresh and counts one play.
            if (latestAnswer.getUuid().equals(audioService.getCurrentUrl())) {
                if (audioService.isPaused()) {
                    audioService.resume();
                } else {
                    updatePlayCount2();
                    audioService.play(latestAnswer.getAnswer());
                }
            } else {
                updatePlayCount2();
                audioService.play(latestAnswer.getAnswer());
            }
        }
    }

    // The same decision table as playLatestAnswer, applied to the intro audio and without any play
    // counting.
    private void playTutorAudio() {
        binding.tvTutorPlayState.setText("正在缓冲");
        if (audioService.isPlaying()) {
            if (tutorDetail.getUuid().equals(audioService.getCurrentUrl())) {
                audioService.pause();
            } else {
                audioService.play(tutorDetail.getMp3Speak());
            }
        } else {
            if (tutorDetail.getUuid().equals(audioService.getCurrentUrl())) {
                if (audioService.isPaused()) {
                    audioService.resume();
                } else {
                    audioService.play(tutorDetail.getMp3Speak());
                }
            } else {
                audioService.play(tutorDetail.getMp3Speak());
            }
        }
    }

    // Reports one play of the answer. On success the local count and label go up by one, from 12
    // to 13 for example; failures are ignored.
    private void updatePlayCount2() {
        WantAskRequest request = (RetrofitClient.getJsonRetrofit(context)).create(WantAskRequest.class);
        UpdatePlayCountRequest updatePlayCountRequest = new UpdatePlayCountRequest(latestAnswer.getFendaId());
        Call<NormalResponseModel> call = request.updatePlayCount(updatePlayCountRequest);
        call.enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    int currentPlayCount = latestAnswer.getPlayedCount() + 1;
                    latestAnswer.setPlayedCount(currentPlayCount);
                    binding.tvPlayCount.setText("播放 " + currentPlayCount);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException========" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {

            }
        });

    }

    // A value of 0 in isThumbsUp sends a like; anything else sends an unlike. The flag, count and
    // icon change only after a successful reply, so a count of 5 becomes 6 or 4.
    private void toggleThumbUp() {
        if (latestAnswer.getIsThumbsUp() == 0) {
            wantAskRequest.thumbUpFenDa(new ThumbUpFenDarRequest(latestAnswer.getFendaId())).enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        latestAnswer.setIsThumbsUp(1);
                        int currentLikeCount = latestAnswer.getThumbsUpCount() + 1;
                        latestAnswer.setThumbsUpCount(currentLikeCount);
                        binding.tvThumbsUpCount.setText(currentLikeCount + "");
                        binding.ivThumbsUp.setSelected(true);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        messageHelper.showErrorToast(context, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                    t.printStackTrace();
                    showNetworkError();
                }
            });
        } else {
            wantAskRequest.thumbDownFenDa(new ThumbUpFenDarRequest(latestAnswer.getFendaId())).enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        latestAnswer.setIsThumbsUp(0);
                        int currentLikeCount = latestAnswer.getThumbsUpCount() - 1;
                        latestAnswer.setThumbsUpCount(currentLikeCount);
                        binding.tvThumbsUpCount.setText(currentLikeCount + "");
                        binding.ivThumbsUp.setSelected(false);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        messageHelper.showError(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                    t.printStackTrace();
                    showNetworkError();
                }
            });
        }
    }

    // Opens the expert detail page for this tutor, passing the tutor id as the masterUserId extra.
    public void jumpExpert(View view) {
        Intent intent = new Intent(this.getApplication(), ExpertDetailActivity.class);
        intent.putExtra("masterUserId", masterUserId);
        startActivity(intent);
    }

    // Fetches the tutor's recommended lives and shows only the first. The live section becomes
    // visible only for a non-empty list; errors and failures leave it as the layout set it.
    public void loadRecommendLive() {
        LiveRequest liveRequest = RetrofitClient.getJsonRetrofit(context).create(LiveRequest.class);
        liveRequest.getRecommendLive(new RecommendLiveRequest(masterUserId, "1")).enqueue(new Callback<RecommendLiveModel>() {
            @Override
            public void onResponse(Call<RecommendLiveModel> call, Response<RecommendLiveModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    final List<LiveInfoBean> liveInfos = response.body().getData();
                    if (liveInfos != null && !liveInfos.isEmpty()) {
                        binding.layoutLive.setVisibility(View.VISIBLE);

                        final LiveInfoBean bean = liveInfos.get(0);
                        binding.ivLivePicture.setImageURI(bean.getLivePicture());
                        binding.liveTitle.setText(bean.getLiveTitle());
                        String status1 = bean.getStatus();
                        // Status text maps to a code: STARTED 0, WAITING 1, PUSHING 2, FINISH 3.
                        // Any other text stays -1, and the switch below leaves the label
                        // unchanged.
                        int i = -1;
                        switch (status1) {
                            case "WAITING": {
                                i = 1;
                                break;
                            }
                            case "PUSHING": {
                                i = 2;
                                break;
                            }
                            case "FINISH": {
                                i = 3;
                                break;
                            }
                            case "STARTED": {
                                i = 0;
                                break;
                            }
                        }

                        switch (i) {
                            case 0:
                                binding.tvLiveStatus.setText("直播中");
                                break;
                            case 1:
                            case 2:
                                binding.tvLiveStatus.setText("未开始");
                                break;
                            case 3:
                                // A finished live shows its live time in place of a status word.
                                binding.tvLiveStatus.setText(bean.getLiveTime());
                                break;
                        }

                        if (bean.getIsFavor() == 0) {
                            binding.ivLiveFavor.setSelected(false);
                        } else {
                            binding.ivLiveFavor.setSelected(true);
                        }


                        // The picture is a 16:9 frame across the screen width minus 30 dp. At 1080
                        // px with 30 dp equal to 90 px, its height is 990 * 9 / 16 = 556 px.
                        int width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(30.0);
                        ViewGroup.LayoutParams params = binding.ivLivePicture.getLayoutParams();
                        params.height = width * 9 / 16;
                        binding.ivLivePicture.setLayoutParams(params);

                        binding.seeAllLive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, LiveAnchorDetailActivity.class);
                                intent.putExtra("userId", masterUserId);
                                startActivity(intent);
                            }
                        });

                        // The status is read again from the first item at click time, and the
                        // screen to open is chosen from it.
                        binding.ivLivePicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                LiveInfoBean liveInfoBean = liveInfos.get(0);

                                int nextStatus = -1;
                                String status = liveInfoBean.getStatus();
                                switch (status) {
                                    case "STARTED":
                                        nextStatus = 0;
                                        break;
                                    case "FINISH":
                                        nextStatus = 3;
                                        break;
                                    case "PUSHING":
                                        nextStatus = 2;
                                        break;
                                    case "WAITING":
                                        nextStatus = 1;
                                        break;
                                }

                                // The screen opened depends on the live status. An unknown status
                                // starts nothing.
                                switch (nextStatus) {

                                    case 0:
                                        intent.setClass(context, LivePlayerActivity.class);
                                        break;

                                    case 1:
                                    case 2:
                                        intent.setClass(context, LiveNotStartedActivity.class);
                                        break;

                                    case 3:
                                        //直播结束
                                        intent.setClass(context, LivePlaybackActivity.class);
                                        break;
                                    default:
                                        return;
                                }
                                // The chosen screen gets the whole live bean as its LiveInfo
                                // extra.
                                intent.putExtra("LiveInfo", liveInfoBean);
                                startActivity(intent);
                            }
                        });

                        // Favoriting uses the bean's own flag and favorite id. Both, and the
                        // icon's selected state, change only after the matching request succeeds.
                        binding.ivLiveFavor.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(final View view) {
                                if (bean.getIsFavor() == 0) {
                                    collect(bean.getUserId(), new CollectCallback() {

                                        @Override
                                        public void onCollected(int favoriteId) {
                                            bean.setIsFavor(1);
                                            bean.setFavoriteId(favoriteId);
                                            view.setSelected(true);
                                        }
                                    });
                                } else {
                                    cancelCollectLive(bean.getFavoriteId(), new ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            bean.setIsFavor(0);
                                            bean.setFavoriteId(0);
                                            view.setSelected(false);
                                        }
                                    });
                                }
                            }
                        });
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<RecommendLiveModel> call, Throwable t) {

            }
        });
    }

    // Shows up to four of the tutor's recommended courses in a two-column grid. The see-all link
    // passes the full list on.
    private void loadOnlineCourses() {
        commonRequest.getRecommendOnlineCourses(masterUserId).enqueue(new Callback<OnlineCoursesModel>() {
            @Override
            public void onResponse(Call<OnlineCoursesModel> call, Response<OnlineCoursesModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    List<OnlineCoursesModel.DataBean.ItemsBean> courses = response.body().data.items;
                    if (courses != null && !courses.isEmpty()) {
                        List<OnlineCoursesModel.DataBean.ItemsBean> shownCourses = courses;
                        //最多显示四个
                        if (courses.size() > 4) {
                            shownCourses = courses.subList(0, 4);
                        }
                        OnlineCoursesAdapter adapter = new OnlineCoursesAdapter(context, shownCourses, new OnlineCoursesAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(OnlineCoursesModel.DataBean.ItemsBean bean) {
                                Intent intent = new Intent(context, CourseDetailActivity.class);
                                intent.putExtra("courseId", bean.getId());
                                startActivity(intent);
                            }
                        });
                        binding.rvOnlineCourses.setEnabled(false);
                        binding.rvOnlineCourses.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rvOnlineCourses.setAdapter(adapter);
                        // The see-all link captures the full list, not the trimmed one.
                        final List<OnlineCoursesModel.DataBean.ItemsBean> finalCourses = courses;
                        binding.seeAllOnlineCourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, TutorAllOnlineCoursesActivity.class);
                                intent.putExtra("tutorName", nickname);
                                intent.putParcelableArrayListExtra("courses", (ArrayList<? extends Parcelable>) finalCourses);
                                startActivity(intent);
                            }
                        });

                        binding.llOnlineCourses.setVisibility(View.VISIBLE);
                    } else {
                        binding.llOnlineCourses.setVisibility(View.GONE);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    binding.llOnlineCourses.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<OnlineCoursesModel> call, Throwable t) {
                t.printStackTrace();
                binding.llOnlineCourses.setVisibility(View.GONE);
            }
        });
    }

    // Handles only the back and share ids. Any other view using this listener is ignored.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.share:
                share(v);
                break;
        }
    }

    // Overload of collect() for a live. It sends the LIVE type with the anchor's user id and hands
    // the new favorite id to the callback on success; an error shows a toast and skips the
    // callback.
    private void collect(String liveUserId, final CollectCallback cb) {
        commonRequest.collect("LIVE", liveUserId).enqueue(new Callback<CollectedModel>() {
            @Override
            public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    CollectedModel collectedModel = response.body();
                    cb.onCollected(collectedModel.getData().getId());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showToast(getApplication(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CollectedModel> call, Throwable t) {
                t.printStackTrace();
                TutorDetailActivity.this.showNetworkError();
            }
        });
    }

    // Cancels a live favorite by its id. The callback runs only on success; a transport failure is
    // only printed, with no message to the user.
    private void cancelCollectLive(int favoriteId, final ConfirmCallback cb) {
        commonRequest.cancelCollect(favoriteId + "").enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    cb.onConfirm();
                } catch (RuntimeException e) {
                    messageHelper.showToast(getApplication(), 0, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    // Receives the server id of a newly created favorite.
    private interface CollectCallback {
        void onCollected(int favoriteId);
    }

    // Signals that a cancel request succeeded.
    private interface ConfirmCallback {
        void onConfirm();
    }
}
