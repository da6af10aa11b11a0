/*
 * Connects the app to the Rong IM kit: a single lazily created instance registers itself as the
 * kit's listener and provider for conversation clicks, incoming and sent messages, connection
 * status, user, group and member data. Clicks and messages whose target ID matches one of the
 * service IDs are routed to dedicated activities, pinned to the top or turned into EventBus
 * events, while live-room message types are forwarded to ChatroomManager. Profile and group
 * lookups are delegated to FriendManager. A kick by another client either reconnects or shows a
 * popup, and a LOGOUT broadcast wipes local user data before returning to MainActivity.
 */
package com.belderen.privateboard.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.belderen.privateboard.activity.AnswerNoticeActivity;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.activity.OtherDevicesPopupActivity;
import com.belderen.privateboard.activity.ValidationMessagesActivity;
import com.belderen.privateboard.activity.WantAskNoticeActivity;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.db.GroupMember;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.im.service.broadcast.ImServiceHelper;
import com.belderen.privateboard.im.ui.activity.IMFriendDetailsActivity;
import com.belderen.privateboard.im.ui.activity.SystemMessagesActivity;
import com.belderen.privateboard.im.ui.message.CustomExtensionModule;
import com.belderen.privateboard.im.ui.message.GrayAlertNoSoundMessage;
import com.belderen.privateboard.im.ui.message.GrayAlertSoundMessage;
import com.belderen.privateboard.live.ChatroomManager;
import com.belderen.privateboard.live.ui.message.ChatroomContentMessage;
import com.belderen.privateboard.live.ui.message.GiftMessage;
import com.belderen.privateboard.live.ui.message.HeartMessage;
import com.belderen.privateboard.live.ui.message.NoticeMessage;
import com.belderen.privateboard.live.ui.message.NotificationMessage;
import com.belderen.privateboard.live.ui.message.SpecialMessage;
import com.belderen.privateboard.live.ui.message.StatusMessage;
import com.belderen.privateboard.live.ui.message.TextMessage;
import com.belderen.privateboard.live.ui.message.TreasureBoxMessage;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.LoginUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongIMManager implements RongIM.ConversationBehaviorListener,
        RongIM.ConversationListBehaviorListener,
        RongIM.GroupInfoProvider,
        RongIM.GroupUserInfoProvider,
        RongIM.LocationProvider,
        RongIM.OnSendMessageListener,
        RongIM.UserInfoProvider,
        RongIMClient.ConnectionStatusListener,
        RongIMClient.OnReceiveMessageListener,
        RongIM.IGroupMembersProvider {
    /**
     * Target IDs of the service conversations, compared with the target IDs of clicked
     * conversations and received messages to decide which of them get special routing.
     */
    private static final String appServiceId = "6255302285U";
    private static final String wantAskNoticeId = "131313131313U";
    private static final String answerNoticeId = "141414141414U";
    private static final String systemMessagesId = "151515151515U";
    private static final String validationMessagesId = "161616161616U";

    /**
     * Broadcast action names exposed to other classes; of these, only groupDismissAction is sent
     * from this class.
     */
    public static final String updateFriendAction = "update_friend";
    public static final String updateRedDotAction = "update_red_dot";
    public static final String updateGroupNameAction = "update_group_name";
    public static final String updateGroupMemberAction = "update_group_member";
    public static final String groupDismissAction = "group_dismiss";

    /**
     * Set only by init(); getInstance() returns null until init() has run.
     */
    private static RongIMManager instance;
    private Context context;
    /**
     * Filter passed to getConversationList in clearUnreadStatus, so unread state is cleared only
     * for conversations of these five types.
     */
    private ConversationType[] conversationTypes;

    /**
     * Defaults to false, so a kick by another client shows OtherDevicesPopupActivity unless a
     * caller enables this.
     */
    private boolean reconnectOnKick;

    public void setReconnectOnKick(boolean enable) {
        reconnectOnKick = enable;
    }

    /**
     * Double-checked creation: only the first call builds the instance, and the context given to
     * later calls is ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (RongIMManager.class) {
                if (instance == null) {
                    instance = new RongIMManager(context);
                }
            }
        }
    }

    public static RongIMManager getInstance() {
        return instance;
    }

    /**
     * Listeners are registered before conversationTypes is filled, which works because
     * conversationTypes is read only later, when a service conversation is clicked.
     */
    public RongIMManager(Context context) {
        this.context = context;
        registerListeners();
        setConversationTypes();
        FriendManager.init(context);
    }

    private void setConversationTypes() {
        conversationTypes = new ConversationType[]{
                ConversationType.PRIVATE,
                ConversationType.GROUP,
                ConversationType.PUBLIC_SERVICE,
                ConversationType.APP_PUBLIC_SERVICE,
                ConversationType.SYSTEM
        };
    }

    public Context getContext() {
        return context;
    }

    /**
     * Hooks this object into every kit callback, with the receive listener set inside
     * replaceExtensionModule. The LOGOUT receiver at the end is the path to a full, non-kick
     * logout.
     */
    private void registerListeners() {
        RongIM.setConversationBehaviorListener(this);
        RongIM.setConversationListBehaviorListener(this);
        RongIM.setConnectionStatusListener(this);
        RongIM.setUserInfoProvider(this, true);
        RongIM.setGroupInfoProvider(this, true);
        RongIM.setLocationProvider(this);
        replaceExtensionModule();
        setReadReceiptTypes();
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);
        RongIM.getInstance().setGroupMembersProvider(this);
        RongIM.getInstance().setSendMessageListener(this);

        ImServiceHelper.getInstance(context).addAction("LOGOUT", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The inner context parameter shadows the field; handleLogout uses the field.
                handleLogout(false);
            }
        });
    }

    /**
     * Read receipts are enabled only for private, group and discussion conversations.
     */
    private void setReadReceiptTypes() {
        ConversationType[] types = new ConversationType[]{
                ConversationType.PRIVATE,
                ConversationType.GROUP,
                ConversationType.DISCUSSION
        };
        RongIM.getInstance().setReadReceiptConversationTypeList(types);
    }

    /**
     * Swaps the first DefaultExtensionModule for a CustomExtensionModule. If the module list is
     * null or holds no default module, nothing is unregistered and no custom module is added.
     */
    private void replaceExtensionModule() {
        RongIM.setOnReceiveMessageListener(this);
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule moduleToBeRemoved = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    moduleToBeRemoved = module;
                    break;
                }
            }
            if (moduleToBeRemoved != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(moduleToBeRemoved);
                RongExtensionManager.getInstance().registerExtensionModule(new CustomExtensionModule());
            }
        }
    }

    /**
     * Opens a dedicated activity for four of the service IDs after clearing their unread count,
     * and returns true so the kit skips its own handling. Any other ID, including appServiceId,
     * returns false. The string s must be non-null, because switching on a null String throws.
     */
    @Override
    public boolean onConversationPortraitClick(Context context, ConversationType conversationType, String s) {
        boolean handled = true;
        switch (s) {
            case wantAskNoticeId:
                clearUnreadStatus(s);
                context.startActivity(new Intent(context, WantAskNoticeActivity.class));
                break;
            case answerNoticeId:
                clearUnreadStatus(s);
                context.startActivity(new Intent(context, AnswerNoticeActivity.class));
                break;
            case systemMessagesId:
                clearUnreadStatus(s);
                context.startActivity(new Intent(context, SystemMessagesActivity.class));
                break;
            case validationMessagesId:
                clearUnreadStatus(s);
                context.startActivity(new Intent(context, ValidationMessagesActivity.class));
                break;
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Consumes the long press, returning true with no action, for all five service IDs, so those
     * conversations get no default long-press behaviour; other IDs return false.
     */
    @Override
    public boolean onConversationPortraitLongClick(Context context, ConversationType conversationType, String s) {
        boolean handled = true;
        LogUtils.e("TAG","-------------onConversationPortraitLongClick");
        switch (s) {
            case appServiceId:
                break;
            case wantAskNoticeId:
                break;
            case answerNoticeId:
                break;
            case systemMessagesId:
                break;
                case validationMessagesId:
                break;
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Matches the portrait long click, but keyed on the conversation's target ID: the five service
     * conversations swallow the long press, and every other conversation is left to the kit.
     */
    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        boolean handled = true;
        LogUtils.e("TAG","-------------onConversationLongClick");
        switch (uiConversation.getConversationTargetId()) {
            case appServiceId:
                break;
            case wantAskNoticeId:
                break;
            case answerNoticeId:
                break;
            case systemMessagesId:
                break;
            case validationMessagesId:
                break;
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Same routing as onConversationPortraitClick but keyed on the row's target ID; appServiceId
     * has no case, so tapping it falls to default and opens the normal chat.
     */
    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        boolean handled = true;
        LogUtils.e("TAG","-------------onConversationClick");
        LogUtils.e("TAG","getConversationType===="+uiConversation.getConversationType());
        String id = uiConversation.getConversationTargetId();
        switch (id) {

            case wantAskNoticeId:
                clearUnreadStatus(id);
                context.startActivity(new Intent(context, WantAskNoticeActivity.class));
                break;
            case answerNoticeId:
                clearUnreadStatus(id);
                context.startActivity(new Intent(context, AnswerNoticeActivity.class));
                break;
            case systemMessagesId:
                clearUnreadStatus(id);
                context.startActivity(new Intent(context, SystemMessagesActivity.class));
                break;
            case validationMessagesId:
                clearUnreadStatus(id);
                context.startActivity(new Intent(context, ValidationMessagesActivity.class));
                break;
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Asynchronous: fetches the conversation list across conversationTypes and clears unread
     * status on each entry whose target ID equals id, so the same ID under two types is cleared in
     * both. Errors are ignored and the unread count stays.
     */
    private void clearUnreadStatus(final String id) {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null && conversations.size() > 0) {
                    for (Conversation conversation : conversations) {
                        if (id.equals(conversation.getTargetId())) {
                            RongIM.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), id, null);
                        }
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, conversationTypes);
    }

    /**
     * Runs for every incoming message. Its three steps are independent: pinning, the
     * system-message event and the content dispatch. Returning false at the end does not depend on
     * which branch ran. The target ID must be non-null, since equals is called on it.
     */
    @Override
    public boolean onReceived(Message message, int left) {
        String id = message.getTargetId();
        // Messages from these three IDs pin their conversation to the top; the callback only logs
        // whether pinning succeeded.
        if (id.equals(appServiceId) || id.equals(wantAskNoticeId) || id.equals(answerNoticeId)) {
            RongIM.getInstance().setConversationToTop(message.getConversationType(), id, true, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    LogUtils.e("===========置顶成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.e("==========置顶失败");
                }
            });
        }
        // Any message from the system-messages ID asks listeners to refresh user info via the
        // "updateUserInfo" event.
        if (id.equals(systemMessagesId)) {
            EventBus.getDefault().post(new EventMessage("updateUserInfo"));
        }

        MessageContent messageContent = message.getContent();
        // Two-step mapping: the operation text becomes a code from 0 to 6, and each code posts an
        // event with the same text. For example, "Quit" becomes 2 and posts EventMessage("Quit").
        // Matching is case-sensitive, so "quit" maps to -1 and posts nothing, as does a null or
        // empty operation.
        if (messageContent instanceof GrayAlertSoundMessage) {
            GrayAlertSoundMessage message1 = (GrayAlertSoundMessage) messageContent;
            if (message1 != null && !TextUtils.isEmpty(message1.getOperation())) {
                int operation;
                switch (message1.getOperation()) {
                    case "Rename":
                        operation = 0;
                        break;
                    case "Dismiss":
                        operation = 1;
                        break;
                    case "Quit":
                        operation = 2;
                        break;
                    case "Add":
                        operation = 3;
                        break;
                    case "Kicked":
                        operation = 4;
                        break;
                    case "deleteFriend":
                        operation = 5;
                        break;
                    case "transfer":
                        operation = 6;
                        break;
                    default:
                        operation = -1;
                        break;
                }
                switch (operation) {
                    case 0:
                        EventBus.getDefault().post(new EventMessage("Rename"));
                        break;
                    case 1:
                        EventBus.getDefault().post(new EventMessage("Dismiss"));
                        break;
                    case 2:
                        EventBus.getDefault().post(new EventMessage("Quit"));
                        break;
                    case 3:
                        EventBus.getDefault().post(new EventMessage("Add"));
                        break;
                    case 4:
                        EventBus.getDefault().post(new EventMessage("Kicked"));
                        break;
                    case 5:
                        EventBus.getDefault().post(new EventMessage("deleteFriend"));
                        break;
                    case 6:
                        EventBus.getDefault().post(new EventMessage("transfer"));
                        break;
                    default:
                        break;
                }
            }
        } else if (messageContent instanceof GrayAlertNoSoundMessage) {
            // Same operations as the sound variant, mapped straight to events of the same name;
            // unknown operations are dropped.
            GrayAlertNoSoundMessage message1 = (GrayAlertNoSoundMessage) messageContent;
            if (message1 != null && !TextUtils.isEmpty(message1.getOperation())) {
                switch (message1.getOperation()) {
                    case "Rename":
                        EventBus.getDefault().post(new EventMessage("Rename"));
                        break;
                    case "Dismiss":
                        EventBus.getDefault().post(new EventMessage("Dismiss"));
                        break;
                    case "Quit":
                        EventBus.getDefault().post(new EventMessage("Quit"));
                        break;
                    case "Add":
                        EventBus.getDefault().post(new EventMessage("Add"));
                        break;
                    case "Kicked":
                        EventBus.getDefault().post(new EventMessage("Kicked"));
                        break;
                    case "deleteFriend":
                        EventBus.getDefault().post(new EventMessage("deleteFriend"));
                        break;
                    case "transfer":
                        EventBus.getDefault().post(new EventMessage("transfer"));
                        break;
                    default:
                        break;
                }
            }
        } else if (messageContent instanceof GiftMessage || messageContent instanceof HeartMessage ||
                messageContent instanceof StatusMessage || messageContent instanceof SpecialMessage ||
                messageContent instanceof TreasureBoxMessage || messageContent instanceof TextMessage ||
                messageContent instanceof NoticeMessage || messageContent instanceof NotificationMessage ||
                messageContent instanceof ChatroomContentMessage) {
            // All live-room message types are handed to ChatroomManager's handlers with code 0 and
            // the raw content object.
            ChatroomManager.sendToHandlersWithObj(0, message.getContent());
        }

        return false;
    }
/**
 * 当群组被解散时，群组下的所有消息，会话都会被删除
 */
    private void dismissGroup(final String id) {
        // Three chained async steps: look up the group conversation, clear its messages, then
        // remove it. Removal happens only if both earlier calls succeed, and failures are silent.
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, id, null);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        //更新本地数据库
        FriendManager.getInstance().deleteGroup(new Groups(id));
        // Runs right away, without waiting for the async chain above, so the local group and
        // member rows are deleted and both broadcasts go out even if clearing the conversation
        // fails.
        FriendManager.getInstance().deleteGroupMembers(id);
        ImServiceHelper.getInstance(context).sendBroadcast("GROUP_LIST_UPDATE");
        // Sent after the general list update, with the group ID as payload, so receivers can react
        // to that specific group.
        ImServiceHelper.getInstance(context).sendBroadcast(groupDismissAction, id);
    }

    /**
     * Starts a FriendManager lookup for the ID and returns null at once, so the kit gets no
     * UserInfo from this call itself.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        FriendManager.getInstance().getUserInfo(s);
        return null;
    }

    /**
     * As with getUserInfo, the FriendManager lookup is started and null is returned immediately.
     */
    @Override
    public Group getGroupInfo(String s) {
        LogUtils.e("TAG", "------------getGroupInfo==" + s);
        //获取群组信息
        FriendManager.getInstance().getGroupInfo(s);
        return null;
    }

    /**
     * Always returns null, so the kit receives no group-specific user info from this provider.
     */
    @Override
    public GroupUserInfo getGroupUserInfo(String s, String s1) {
        LogUtils.e("TAG", "--------------getGroupUserInfo");
        return null;
    }

    /**
     * Only logs; locationCallback is never invoked.
     */
    @Override
    public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback locationCallback) {
        LogUtils.e("TAG","-------------onStartLocation");
    }

    /**
     * Returns false for customer-service, public-service and app-public-service conversations and
     * for the app service user, leaving those clicks to the kit. Any other portrait opens
     * IMFriendDetailsActivity with the "userId" extra and returns true. info must be non-null once
     * the type checks pass.
     */
    @Override
    public boolean onUserPortraitClick(Context context, ConversationType conversationType, UserInfo info) {
        boolean handled = false;
        LogUtils.e("TAG","-------------onUserPortraitClick");
        if (conversationType == ConversationType.CUSTOMER_SERVICE
                || conversationType == ConversationType.PUBLIC_SERVICE
                || conversationType == ConversationType.APP_PUBLIC_SERVICE
                || info.getUserId().equals(appServiceId))
            return handled;
        Intent intent = new Intent(context, IMFriendDetailsActivity.class);
        intent.putExtra("userId", info.getUserId());
        context.startActivity(intent);
        handled = true;
        return handled;
    }

    /**
     * This and the three message callbacks below only log and return false, so the kit's default
     * behaviour runs.
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, ConversationType conversationType, UserInfo info) {
        LogUtils.e("TAG","-------------onUserPortraitLongClick");
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        LogUtils.e("TAG","-------------onMessageClick");
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        LogUtils.e("TAG","-------------onMessageLinkClick, link = " + s);
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        LogUtils.e("TAG","-------------onMessageLongClick");
        return false;
    }

    /**
     * Every status is logged, but only KICKED_OFFLINE_BY_OTHER_CLIENT acts, through
     * handleLogout(true).
     */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        LogUtils.e("TAG", "onChanged=====" + status);
        if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            handleLogout(true);
        }
    }

    /**
     * Builds a new callback on each call. An incorrect token is handed to FriendManager, while
     * success and other errors are only logged.
     */
    public RongIMClient.ConnectCallback getConnectCallback() {
        return new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LogUtils.e("ConnectCallback connect onTokenIncorrect");
                FriendManager.getInstance().handleTokenIncorrect();
            }

            @Override
            public void onSuccess(String s) {
                LogUtils.e("ConnectCallback connect onSuccess=" + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("ConnectCallback connect onError-ErrorCode=" + errorCode);
            }
        };
    }

    /**
     * isKicked true means another client took the session, and only reconnects or warns. false is
     * a full logout that clears local data, caches and the IM session.
     */
    private void handleLogout(boolean isKicked) {
        LogUtils.e("quit isKicked " + isKicked);
        if (isKicked) {
            //被其他设备踢下线：允许时重新连接，否则弹出提示
            if (reconnectOnKick) {
                // Reconnects with the token stored in preferences, reusing this class's connect
                // callback, so an incorrect token again goes to FriendManager.
                RongIM.connect(PreferenceUtils.getRongToken(context), getInstance().getConnectCallback());
            } else {
                Intent intent = new Intent(context, OtherDevicesPopupActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the stored
                // context, not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // Stored user data and login data are cleared, and RetrofitClient is re-initialised,
            // before the IM session ends.
            PreferenceUtils.clearUserInfo(context);
            RetrofitClient.initRetrofit("",context);
            clearLocalData();
            // Drops Fresco's memory and disk image caches so images from the previous account are
            // not shown.
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            imagePipeline.clearMemoryCaches();
            imagePipeline.clearDiskCaches();
            imagePipeline.clearCaches();

            // FriendManager is cleared before RongIM.logout() and before the "logout" event, so
            // listeners of that event see the cleared state.
            FriendManager.getInstance().clear();
            RongIM.getInstance().logout();
            EventBus.getDefault().post(new EventMessage("logout"));

            // Restarts MainActivity as a new task with isLogout=true.
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isLogout", true);
            context.startActivity(intent);
        }
    }
    private void clearLocalData() {
        LoginUtils.clearLoginData(context);
    }

    /**
     * Adapts FriendManager's group members to the kit's format. A null list yields an empty list,
     * null entries are skipped, and on error the kit receives null.
     */
    @Override
    public void getGroupMembers(String groupId, final RongIM.IGroupMemberCallback callback) {
        FriendManager.getInstance().getGroupMembers(groupId, new FriendManager.DataCallback<List<GroupMember>>() {
            @Override
            public void onSuccess(List<GroupMember> list) {
                List<UserInfo> userInfos = new ArrayList<>();
                if (list != null) {
                    for (GroupMember member : list) {
                        if(member!=null){
                            userInfos.add(new UserInfo(member.getUserId(), member.getName(), member.getPortraitUri()));
                        }
                    }
                }

                callback.onGetGroupMembersResult(userInfos);
            }
            @Override
            public void onError(String msg) {
                callback.onGetGroupMembersResult(null);
            }
        });

    }

    /**
     * Messages pass through unchanged.
     */
    @Override
    public Message onSend(Message message) {
        return message;
    }

    /**
     * Posts "onMsgSent" after every send attempt, whatever the error code, and returns false.
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        EventBus.getDefault().post(new EventMessage("onMsgSent"));
        return false;
    }
}
