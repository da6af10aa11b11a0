package com.belderen.privateboard.im.ui.activity;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.activity.LoginGuideActivity;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.databinding.ActivityConversationBinding;
import com.belderen.privateboard.im.model.GroupInfoModel;
import com.belderen.privateboard.im.model.GroupInfoRequest;
import com.belderen.privateboard.im.model.IMFriendDetailsRequest;
import com.belderen.privateboard.im.model.IMFriendSimpleInfoModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.IsFriendModel;
import com.belderen.privateboard.im.model.IsFriendRequest;
import com.belderen.privateboard.im.model.IsJoinGroupModel;
import com.belderen.privateboard.im.model.IsJoinGroupRequest;
import com.belderen.privateboard.im.ui.contacts.ReadReceiptFragment;
import com.belderen.privateboard.me.model.AcceptRequest;
import com.belderen.privateboard.me.model.AnswerAcceptModel;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.jaeger.library.StatusBarUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Collection;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 融云会话界面。
 */
public class ConversationActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Tag for the log lines written by the RongIM connect callbacks.
     */
    private String logTag = ConversationActivity.class.getSimpleName();
    private ActivityConversationBinding binding;
    private String targetId;
    private ConversationType conversationType;
    private Handler typingHandler;
    private String title;
    private ReadReceiptFragment conversationFragment;
    private LoadingDialog2 loadingDialog;
    /**
     * The three message codes that typingHandler understands; REFRESH_MSG puts the normal title
     * back, and the other two show a typing or talking hint.
     */
    public static final int REFRESH_MSG = 0;
    public static final int TYPING_MSG = 1;
    public static final int VOICE_MSG = 2;
    /**
     * Set by loadGroupInfo and read by setGroupTitle. Until the first group response arrives it is
     * 0, so an early group title shows as "name(0)".
     */
    private int memberCount;
    private IMRequest imService;
    /**
     * A private conversation with this id skips the friend info and friend status lookups in
     * onStart.
     */
    private final String systemUserId = "6255302285U";
    private final String typingHint = "对方正在输入...";
    private final String talkingHint = "对方正在讲话...";
    /**
     * Set only when friend status reports handler "master" with status PAYED. Cleared after
     * tutorAccept succeeds. While it is true, every "onMsgSent" event calls acceptAnswer.
     */
    private boolean awaitingAnswer;

    /*
     * Audio player service binding
     */
    private ServiceConnection audioServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            audioPlayerBinder = (AudioPlayerService.PlayerBinder) iBinder;
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Not used
        }
    };

    /**
     * Binds audio player service
     */
    private void bindAudioService() {
        // The same intent is both bound (BIND_AUTO_CREATE creates the service if needed) and
        // started. A started service keeps running after this activity unbinds in onDestroy.
        Intent startService = new Intent(this, AudioPlayerService.class);
        bindService(
                startService, audioServiceConnection, BIND_AUTO_CREATE);
        startService(startService);
    }

    private AudioPlayerService.PlayerBinder audioPlayerBinder;
    private boolean serviceBound;

    /**
     * Removes the title bar padding and fixes its height at 45dp. The new LayoutParams are copied
     * from the current ones, so the width is kept.
     */
    public void adjustTitleBar() {
        binding.layoutCommonTopBar.titleBar.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(binding.layoutCommonTopBar.titleBar.getLayoutParams());
        layoutParams.height= DensityUtils.dp2px(45.0);
        binding.layoutCommonTopBar.titleBar.setLayoutParams(layoutParams);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupTopBar and adjustTitleBar, because both reach into
        // binding.layoutCommonTopBar.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_conversation);
        setupTopBar(binding.layoutCommonTopBar);
        adjustTitleBar();
        // When the inherited useDefaultTopBar flag is false, the status bar is tinted with the
        // newyear_bg colour instead.
        if(!useDefaultTopBar){
            StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.newyear_bg));
        }

        // If the user is not logged in, nothing below runs. conversationType then stays null, and
        // onStart returns early instead of making network calls.
        if (!checkLogin(true)) {
            return;
        }

        binding.layoutCommonTopBar.ivBack.setOnClickListener(this);

        loadingDialog = new LoadingDialog2(this);

        // imService is created before handleIntent because onStart, which follows onCreate, uses
        // it for every lookup.
        imService = RetrofitClient.getJsonRetrofit(context).create(IMRequest.class);

        // Registration happens before the intent is handled, so group or friend change events are
        // received for the whole life of the screen.
        EventBus.getDefault().register(this);//EventBus注册
        Intent intent = getIntent();
        // Without URI data nothing is parsed, no fragment is shown, the audio service is not bound
        // and onStart skips every lookup.
        if(intent != null && intent.getData() != null)
        {
            handleIntent(intent);
            bindAudioService();
        }
    }

    /**
     * Group change actions reload the group title and membership, and "deleteFriend" reloads
     * friend status. Both use targetId as the id and hide the keyboard first. "onMsgSent" lets a
     * tutor's first message after payment accept the question.
     */
    @Subscribe
    public void EventReceiver(EventMessage msg) {
        switch (msg.getAction()) {
            case "Rename":
            case "Dismiss":
            case "Quit":
            case "transfer":
            case "Add":
            case "Kicked":
                hideKeyboard();
                loadGroupInfo(targetId);
                checkGroupMembership();
                break;
            case "deleteFriend":
                hideKeyboard();
                loadFriendStatus();
                break;
            case "onMsgSent":
                // acceptAnswer clears awaitingAnswer only on success, so a failed call is retried
                // on the next sent message.
                if (awaitingAnswer)
                    acceptAnswer();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
        super.onNewIntent(intent);
    }

    private void handleIntent(Intent intent) {
        targetId = intent.getData().getQueryParameter("targetId");
        conversationType = ConversationType.valueOf(intent.getData().getLastPathSegment()
                .toUpperCase(Locale.US));

        // The title may be absent, empty or the literal text "null"; setPrivateTitle and
        // setGroupTitle handle each case.
        title = intent.getData().getQueryParameter("title");

        setTitleByType(conversationType,targetId);

        // Must come after loadingDialog is created in onCreate, because the push and reconnect
        // branches show that dialog.
        handlePushIntent(intent);

        // This Handler is created on the main thread in onCreate or onNewIntent, so title changes
        // posted from the typing listener run on the UI thread.
        typingHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case REFRESH_MSG:
                        setTitleByType(conversationType,targetId);
                        break;
                    case TYPING_MSG:
                        setTitleText(typingHint);
                        break;
                    case VOICE_MSG:
                        setTitleText(talkingHint);
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
        // The typing listener is a single global slot in RongIMClient. Each call replaces the
        // previous listener, and onDestroy clears it.
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener()
        {
            @Override
            public void onTypingStatusChanged(ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet)
            {
                // The parameter targetId shadows the field, so the field is read through
                // ConversationActivity.this to keep only events for this conversation.
                if (type.equals(conversationType) && targetId.equals(ConversationActivity.this.targetId))
                {
                    // A non-empty set means someone is typing. An empty set means typing stopped,
                    // and REFRESH_MSG rebuilds the usual title through setTitleByType.
                    if (typingStatusSet.size() > 0)
                    {

                        // Only the first status is examined. Its content type is compared with the
                        // MessageTag values of TextMessage and VoiceMessage; any other type leaves
                        // the title unchanged.
                        String typingContentType = typingStatusSet.iterator().next().getTypingContentType();

                        MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                        if (typingContentType.equals(textTag.value()))
                        {
                            typingHandler.sendEmptyMessage(TYPING_MSG);
                        }
                        else if (typingContentType.equals(voiceTag.value()))
                        {
                            typingHandler.sendEmptyMessage(VOICE_MSG);
                        }
                    }
                    else
                    {
                        typingHandler.sendEmptyMessage(REFRESH_MSG);
                    }
                }
            }
        });

        // Whenever RongIM starts playing a voice message, any audio playing in the app's own
        // player service is paused so the two do not overlap.
        AudioPlayManager.getInstance().setPlayListener(new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                // Perform RongCloud audio player to pause player and secondary player
                if (audioPlayerBinder != null && serviceBound) {
                    // RongCloud audio wants to play. If secondary is playing, pause it. If main is playing, pause it
                    if (audioPlayerBinder.isSecondaryPlaying()) {
                        audioPlayerBinder.pauseSecondary();
                    }
                    // If main is playing, pause it
                    if (audioPlayerBinder.isMainPlaying()) {
                        // Main playback only has a toggle, so it is called only after
                        // isMainPlaying confirms that toggling will pause it.
                        audioPlayerBinder.toggleMainPlayback();
                    }
                }
            }

            @Override
            public void onStop(Uri uri) {

            }

            @Override
            public void onComplete(Uri uri) {

            }
        });
    }

    /**
     * Runs every time the screen becomes visible, including on return from the detail screens, so
     * titles, buttons and the Q&A bar are refreshed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (conversationType == null) {
            return;
        }
        if (conversationType.equals(ConversationType.GROUP)) {
            // The private detail button is hidden for groups. The group detail button is shown
            // later, and only if checkGroupMembership reports "true".
            binding.layoutCommonTopBar.privateChatDetail.setVisibility(View.GONE);
            loadGroupInfo(targetId);
            checkGroupMembership();
        } else {
            boolean isPrivate = conversationType.equals(ConversationType.PRIVATE);
            // The lookups run only for a private chat whose target is not systemUserId. System and
            // other conversation types get no backend lookup here.
            if (!systemUserId.equals(targetId) & isPrivate) {
                binding.layoutCommonTopBar.groupDetail.setVisibility(View.GONE);
                loadFriendInfo(targetId);
                loadFriendStatus();
            }
        }
    }

    @Override
    protected void onStop() {
        // Removing the callbacks stops the one-second countdown ticks and also cancels a pending
        // 300 ms reconnect posted by handlePushIntent. For a private chat the countdown restarts
        // on the next onStart through loadFriendStatus.
        cancelDialog();
        countdownHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    private void cancelDialog() {
        countdownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Epoch milliseconds parsed from the server's expire time; the countdown subtracts
     * System.currentTimeMillis() from it.
     */
    private long expireTime;
    private void loadFriendStatus() {
        // One friend-status response decides three things: the private detail button or the "not
        // friend" input lock, the Q&A status bar and its label, and the countdown.
        imService.isFriend(new IsFriendRequest(targetId)).enqueue(new Callback<IsFriendModel>() {
            @Override
            public void onResponse(Call<IsFriendModel> call, Response<IsFriendModel> response) {
                try {
                    // Any RuntimeException raised here or while reading the body, for example a
                    // null data bean or a null answering status in a switch, is caught at the end.
                    // The views that were not yet updated are then left as they were.
                    RetrofitClient.checkResponse(null, response);
                    IsFriendModel.DataBean data = response.body().getData();
                    // Friendship is compared as the string "true". For a non-friend the input
                    // extension is hidden, but only if the fragment already exists, and the bottom
                    // hint is shown.
                    if (data.getIsfriend().equals("true")) {
                        binding.layoutCommonTopBar.privateChatDetail.setVisibility(View.VISIBLE);
                        binding.layoutCommonTopBar.privateChatDetail.setOnClickListener(ConversationActivity.this);
                    } else {
                        if (conversationFragment != null)
                            conversationFragment.extension.setVisibility(View.GONE);
                        binding.bottomHint.setVisibility(View.VISIBLE);
                        binding.bottomHint.setText(getString(R.string.is_not_friend_hint));
                    }
                    // A non-empty handler means this chat carries a paid Q&A; "master" and "pupil"
                    // get different wording for the same status.
                    if (!TextUtils.isEmpty(data.getHandler())) {
                        binding.dayiStatusBar.setVisibility(View.VISIBLE);
                        if (data.getHandler().equals("master")) {
                            // The status is first mapped to a code and then to a label. For
                            // example, "REFUSED" becomes 2 and then "已拒绝". An unknown status stays
                            // -1 and leaves the label unchanged. Only code 0 (PAYED) sets
                            // awaitingAnswer.
                            int status = -1;
                            switch (data.getAnsweringStatus()) {
                                case "STARTED":
                                    status = 1;
                                    break;
                                case "EXPIRED":
                                    status = 3;
                                    break;
                                case "REFUNDED":
                                    status = 4;
                                    break;
                                case "PAYED":
                                    status = 0;
                                    break;
                                case "FINISHED":
                                    status = 5;
                                    break;
                                case "REMITTED":
                                    status = 6;
                                    break;
                                case "REFUSED":
                                    status = 2;
                                    break;
                                default:
                                    break;
                            }
                            switch (status) {
                                case 0://PAYED
                                    binding.statusText.setText("等待回答");
                                    awaitingAnswer = true;
                                    break;
                                case 1://STARTED
                                    binding.statusText.setText("答疑中");
                                    break;
                                case 2://REFUSED
                                    binding.statusText.setText("已拒绝");
                                    break;
                                case 3://EXPIRED
                                    binding.statusText.setText("已过期");
                                    break;
                                case 4://REFUNDED
                                    binding.statusText.setText("已结束");
                                    break;
                                case 5://FINISHED
                                    binding.statusText.setText("已结束");
                                    break;
                                case 6://REMITTED
                                    binding.statusText.setText("已结束");
                                    break;
                                default:
                                    break;
                            }
                        } else if (data.getHandler().equals("pupil")) {
                            // The pupil side maps statuses straight to labels and never sets
                            // awaitingAnswer.
                            switch (data.getAnsweringStatus()) {
                                case "PAYED":
                                    binding.statusText.setText("等待答疑");
                                    break;
                                case "STARTED"://STARTED
                                    binding.statusText.setText("答疑中");
                                    break;
                                case "REFUSED"://REFUSED
                                    binding.statusText.setText("被导师拒绝");
                                    break;
                                case "EXPIRED"://EXPIRED
                                    binding.statusText.setText("已过期");
                                    break;
                                case "REFUNDED"://REFUNDED
                                    binding.statusText.setText("已退款");
                                    break;
                                case "FINISHED"://FINISHED
                                    binding.statusText.setText("已结束");
                                    break;
                                case "REMITTED"://REMITTED
                                    binding.statusText.setText("已结束");
                                    break;
                                default:
                                    break;
                            }
                        }

                        // Only PAYED and STARTED show the time layout and start the countdown. If
                        // the expire time does not parse, the layout stays visible but no tick is
                        // sent.
                        if (data.getAnsweringStatus().equals("PAYED") || data.getAnsweringStatus().equals("STARTED")) {//如果是已支付或者已开始答疑则显示时间
                            binding.timeLayout.setVisibility(View.VISIBLE);
                            try {
                                expireTime = Long.parseLong(data.getExpireTime());
                                countdownHandler.sendEmptyMessage(0);//开始倒计时
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else {
                            binding.timeLayout.setVisibility(View.GONE);
                        }
                    } else {
                        binding.dayiStatusBar.setVisibility(View.GONE);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<IsFriendModel> call, Throwable t) {
            }
        });
    }

    /**
     * A compile-time constant, so it can serve as the case label matching the what value 0 that
     * every countdown message uses.
     */
    private final int defaultValue = 0;
    /**
     * Created with the activity on the main thread, so ticks update views safely. It also runs the
     * delayed reconnect from handlePushIntent.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case defaultValue:
                    long curTime = System.currentTimeMillis();
                    // Each tick redraws the remaining time and schedules the next one a second
                    // later. For example, expireTime 90,000 ms ahead shows about 90 seconds and
                    // reposts. Once leftTime is 0 or less, the label becomes ended, the timer is
                    // hidden, input is locked and no further tick is posted.
                    long leftTime = expireTime - curTime;
                    binding.residueTimeText.setText(TimeFormatter.formatChineseDuration(leftTime));
                    if (leftTime <= 0) {
                        binding.statusText.setText("已结束");
                        binding.timeLayout.setVisibility(View.GONE);
                        if (conversationFragment != null)
                            conversationFragment.extension.setVisibility(View.GONE);
                        binding.bottomHint.setVisibility(View.VISIBLE);
                        binding.bottomHint.setText(getString(R.string.is_not_friend_hint));
                    } else
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Tells the backend that the tutor accepted the question for this target. On success the flag
     * is cleared and friend status is reloaded, so the status bar moves on from the waiting state.
     */
    private void acceptAnswer() {
        imService.tutorAccept(new AcceptRequest(targetId)).enqueue(new Callback<AnswerAcceptModel>() {
            @Override
            public void onResponse(Call<AnswerAcceptModel> call, Response<AnswerAcceptModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    awaitingAnswer = false;
                    loadFriendStatus();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException=======" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AnswerAcceptModel> call, Throwable t) {
                LogUtils.e("TAG", "onFailure=======" + t.getMessage());
            }
        });
    }

    /**
     * The group detail button is made visible and clickable only when membership is "true"; any
     * other answer leaves its visibility as it was.
     */
    private void checkGroupMembership() {
        imService.isJoinGroup(new IsJoinGroupRequest(targetId)).enqueue(new Callback<IsJoinGroupModel>() {
            @Override
            public void onResponse(Call<IsJoinGroupModel> call, Response<IsJoinGroupModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    IsJoinGroupModel.DataBean data = response.body().getData();
                    if (data.getIsJoinGroup().equals("true")) {
                        binding.layoutCommonTopBar.groupDetail.setVisibility(View.VISIBLE);
                        binding.layoutCommonTopBar.groupDetail.setOnClickListener(ConversationActivity.this);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<IsJoinGroupModel> call, Throwable t) {
            }
        });
    }

    /**
     * With a rong scheme and an isFromPush parameter: "true" shows the dialog and connects.
     * Otherwise, when RongIM is disconnected, it shows the dialog and either opens MainActivity
     * for a system path or connects; when connected, a system path opens MainActivity and any
     * other path shows the fragment. Without isFromPush, a disconnected client connects after 300
     * ms and a connected one shows the fragment at once.
     */
    private void handlePushIntent(Intent intent) {
        if(intent != null && intent.getData() != null)
        {
            if (intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("isFromPush") != null)
            {
                //push
                if (intent.getData().getQueryParameter("isFromPush").equals("true"))
                {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    connectFromCache();
                }
                else if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    if (intent.getData().getPath().contains("conversation/system")) {
                        // A system conversation is handed to MainActivity with the
                        // "systemconversation" extra instead of being shown in this activity's
                        // fragment.
                        Intent intent1 = new Intent(this, MainActivity.class);
                        intent1.putExtra("systemconversation", true);
                        startActivity(intent1);
                    } else {
                        connectFromCache();
                    }
                } else {
                    if (intent.getData().getPath().contains("conversation/system")) {
                        Intent intent1 = new Intent(context, MainActivity.class);
                        intent1.putExtra("systemconversation", true);
                        startActivity(intent1);
                    } else {
                        showConversationFragment(conversationType, targetId);
                    }
                }
            }else
            {
                if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    // The reconnect is posted on countdownHandler, so onStop's
                    // removeCallbacksAndMessages cancels it if the screen is left within 300 ms.
                    countdownHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            connectFromCache();
                        }
                    }, 300);
                } else {
                    showConversationFragment(conversationType, targetId);
                }
            }
        }
    }

    /**
     * Without a cached RongIM token the user is sent to the login guide instead of connecting.
     */
    private void connectFromCache() {
        String token = PreferenceUtils.getRongToken(this);
        if (TextUtils.isEmpty(token))
            startActivity(new Intent(this, LoginGuideActivity.class));
        else {
            LogUtils.e("ConversationActivity push", "push3");
            connectRongIM(token);
        }
    }

    private void connectRongIM(String cachedToken) {
        // Success and error both dismiss the dialog and show the fragment, so the conversation
        // opens even if connecting failed. An incorrect token only dismisses the dialog and shows
        // no fragment.
        RongIM.connect(cachedToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String id) {
                LogUtils.e(logTag, "---onSuccess--" + id);
                LogUtils.e("ConversationActivity push", "push4");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showConversationFragment(conversationType, targetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e(logTag, "---onError--" + errorCode);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showConversationFragment(conversationType, targetId);
            }

            @Override
            public void onTokenIncorrect() {
                LogUtils.e(logTag, "---onTokenIncorrect--");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void showConversationFragment(ConversationType mConversationType, String mTargetId) {
        conversationFragment = new ReadReceiptFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        conversationFragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rong_content, conversationFragment);
        transaction.commit();
    }

    /**
     * A null type changes nothing. System and any other types use fixed string resources through
     * setTitle instead of the top bar text.
     */
    private void setTitleByType(ConversationType conversationType, String targetId) {
        if (null != conversationType) {
            if (conversationType.equals(ConversationType.PRIVATE)) {
                setPrivateTitle(targetId);
            } else if (conversationType.equals(ConversationType.GROUP)) {
                setGroupTitle(targetId);
            } else if (conversationType.equals(ConversationType.SYSTEM)) {
                setTitle(R.string.de_actionbar_system);
            } else {
                setTitle(R.string.de_actionbar_sub_defult);
            }
        }
    }

    private void setTitleText(String text) {
        binding.layoutCommonTopBar.tvTitle.setText(text);
    }

    /**
     * With title "Team" and memberCount 5 the text is "Team(5)"; with an empty title it is the raw
     * group id. loadGroupInfo later overwrites this with the server title and count.
     */
    private void setGroupTitle(String mTargetId) {

        if (!TextUtils.isEmpty(title)) {
            setTitleText(title + "(" + memberCount + ")");
        } else
            setTitleText(mTargetId);

    }

    /**
     * The literal title "null" switches to RongIM's cached user info. If no entry is cached, the
     * title is left unchanged. An empty title shows the raw targetId, and any other title is shown
     * as given.
     */
    private void setPrivateTitle(String targetId) {
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("null")) {
                if (!TextUtils.isEmpty(targetId)) {
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                    if (userInfo != null)
                        setTitleText(userInfo.getName());
                }
            } else {
                setTitleText(title);
            }
        } else {
            setTitleText(targetId);
        }
    }

    /**
     * Opens the group or private detail screen for the current target with request code 500.
     */
    private void openDetail() {
        Intent intent = null;
        if (conversationType == ConversationType.GROUP) {
            intent = new Intent(this, GroupDetailActivity.class);
            intent.putExtra("conversationType", ConversationType.GROUP);
        } else if (conversationType == ConversationType.PRIVATE) {
            intent = new Intent(this, PrivateChatDetailActivity.class);
            intent.putExtra("conversationType", ConversationType.PRIVATE);
        }
        intent.putExtra("TargetId", targetId);
        if (intent != null) {
            startActivityForResult(intent, 500);
        }
    }

    @Override
    protected void onDestroy() {
        // The subscriber, the global typing listener and the service binding are released here.
        // The connection is nulled after unbinding, so a later call cannot unbind it a second
        // time.
        EventBus.getDefault().unregister(this);
        RongIMClient.setTypingStatusListener(null);
        if (audioServiceConnection != null && serviceBound) {
            unbindService(audioServiceConnection);
            audioServiceConnection = null;
        }
        super.onDestroy();
    }

    /**
     * Until a conversation fragment exists, the system back press behaves normally; after that it
     * goes through handleBack.
     */
    @Override
    public void onBackPressed() {
        if (conversationFragment == null) {
            super.onBackPressed();
        } else {
            handleBack();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.private_chat_detail:
            case R.id.group_detail:
                openDetail();
                break;
            default:
                break;
        }
    }

    /**
     * If the fragment consumes back itself, nothing more happens; during location sharing a quit
     * dialog is shown instead of closing. With no fragment yet, the top bar back button does
     * nothing.
     */
    private void handleBack() {
        if (conversationFragment != null && !conversationFragment.onBackPressed()) {
            if (conversationFragment.isLocationSharing()) {
                conversationFragment.showQuitLocationSharingDialog(this);
            } else {
                finish();
            }
        }
    }

    /**
     * The display name is preferred over the account name; for example, displayName "" with name
     * "Bob" gives "Bob". The result is pushed into RongIM's user cache so the conversation shows
     * the same name and portrait.
     */
    public void loadFriendInfo(final String friendId) {
        imService.getFriendSimpleInfo(new IMFriendDetailsRequest(friendId)).enqueue(new Callback<IMFriendSimpleInfoModel>() {
            @Override
            public void onResponse(Call<IMFriendSimpleInfoModel> call, Response<IMFriendSimpleInfoModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    IMFriendSimpleInfoModel.DataBean data = response.body().getData();
                    String name;
                    if (data.getDisplayName() != null && !TextUtils.isEmpty(data.getDisplayName())) {
                        name = data.getDisplayName();
                    } else {
                        name = data.getName();
                    }
                    setTitleText(name);
                    UserInfo userInfo = new UserInfo(data.getUserId(), name, Uri.parse(data.getPortraitUri()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<IMFriendSimpleInfoModel> call, Throwable t) {
                LogUtils.e("TAG", "getFriendSimpleInfoByID onFailure=" + t.getMessage());
            }
        });
    }

    /**
     * Sets memberCount from the server's sum, titles the bar "title(count)" and refreshes RongIM's
     * group cache with the server's title and head image.
     */
    public void loadGroupInfo(String groupId)
    {
        imService.getGroupInfo(new GroupInfoRequest(groupId)).enqueue(new Callback<GroupInfoModel>() {
            @Override
            public void onResponse(Call<GroupInfoModel> call, Response<GroupInfoModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    GroupInfoModel.DataBean data = response.body().getData();
                    memberCount = data.getSum();
                    setTitleText(data.getTitle() + "(" + memberCount + ")");
                    Group group = new Group(data.getGroupId(), data.getTitle(), Uri.parse(data.getHeadImg()));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GroupInfoModel> call, Throwable t) {
                LogUtils.e("TAG", "getGroupInfo onFailure=" + t.getMessage());
            }
        });
    }
}
