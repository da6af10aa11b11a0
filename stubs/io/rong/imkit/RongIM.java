// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.RongIM): the IM kit over the in-process IM of
// RongIMClient: the app's listeners and providers, message types and their item providers, the
// conversation screens (started by a rong://<package>/conversation/<type>?targetId=..&title=.. view
// intent) and the unread count observers.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.provider.ContactNotificationMessageProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imkit.widget.provider.UnknownMessageItemProvider;
import io.rong.imkit.widget.provider.VoiceMessageItemProvider;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RealTimeLocationStartMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIM {
    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface UserInfoProvider {
        /** The user's info, or null when it is to come later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface LocationProvider {
        interface LocationCallback {
            /** The location found, as the message to send. */
            void onSuccess(MessageContent location);

            void onFailure(String msg);
        }

        void onStartLocation(Context context, LocationCallback callback);
    }

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_CHATROOM
    }

    public interface OnSendMessageListener {
        /** May change the message; null cancels the send. */
        Message onSend(Message message);

        /** errorCode is null when the message was sent. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    private static final RongIM instance = new RongIM();
    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> providers
            = new ConcurrentHashMap<>();
    private static final IContainerItemProvider.MessageProvider unknownProvider = new UnknownMessageItemProvider();
    private static ConversationBehaviorListener conversationBehaviorListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static LocationProvider locationProvider;
    private static RongIMClient.OnReceiveMessageListener appReceiveListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private final Map<IUnReadMessageObserver, ConversationType[]> unreadObservers = new ConcurrentHashMap<>();
    private IGroupMembersProvider groupMembersProvider;
    private OnSendMessageListener sendMessageListener;
    private List<ConversationType> readReceiptTypes = Arrays.asList();
    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;

    private RongIM() {
        RongIMClient.getInstance().addChangeListener(new Runnable() {
            @Override
            public void run() {
                changed();
            }
        });
    }

    public static void init(Context context) {
        RongContext.init(context);
        RongUtils.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The modules' onInit receives the package name as the app key. The SDK's init(Context)
        // reads the real app key from the manifest's meta-data.
        RongExtensionManager.getInstance().init(context.getPackageName());
        registerMessageType(TextMessage.class);
        registerMessageType(VoiceMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(ContactNotificationMessage.class);
        registerMessageType(RealTimeLocationStartMessage.class);
        registerMessageTemplate(new TextMessageItemProvider());
        registerMessageTemplate(new VoiceMessageItemProvider());
        registerMessageTemplate(new ImageMessageItemProvider());
        registerMessageTemplate(new ContactNotificationMessageProvider());
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
        setOnReceiveMessageListener(null);
    }

    public static RongIM getInstance() {
        return instance;
    }

    /** Connects through RongIMClient and tells the input-bar modules. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                if (callback != null) {
                    callback.onTokenIncorrect();
                }
            }

            @Override
            public void onSuccess(String userId) {
                for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                    module.onConnect(token);
                }
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        try {
            RongIMClient.registerMessageType(type);
        } catch (AnnotationNotFoundException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** Registers the item provider for the message type its @ProviderTag names. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        providers.put(tag.messageContent(), provider);
    }

    /** The provider registered for the type, or one that shows the type's name. */
    public static IContainerItemProvider.MessageProvider getMessageProvider(Class<? extends MessageContent> type) {
        IContainerItemProvider.MessageProvider provider = providers.get(type);
        return provider == null ? unknownProvider : provider;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    /** The app's listener hears each received message after the input-bar modules. */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        appReceiveListener = listener;
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                    module.onReceivedMessage(message);
                }
                return appReceiveListener != null && appReceiveListener.onReceived(message, left);
            }
        });
    }

    /** Runs on the main thread after every change of the store or of the user and group info. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    changed();
                }
            });
            return;
        }
        for (Runnable listener : changeListeners) {
            listener.run();
        }
        for (Map.Entry<IUnReadMessageObserver, ConversationType[]> entry : unreadObservers.entrySet()) {
            entry.getKey().onCountChanged(RongIMClient.getInstance().getTotalUnreadCount(entry.getValue()));
        }
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, ConversationType... types) {
        unreadObservers.put(observer, types);
        observer.onCountChanged(RongIMClient.getInstance().getTotalUnreadCount(types));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public IGroupMembersProvider getGroupMembersProvider() {
        return groupMembersProvider;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** The conversation types whose own messages show whether they were read. */
    public void setReadReceiptConversationTypeList(ConversationType... types) {
        readReceiptTypes = Arrays.asList(types);
    }

    public List<ConversationType> getReadReceiptConversationTypeList() {
        return readReceiptTypes;
    }

    /** A bar tells of new messages arriving while the list is scrolled up. */
    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    public boolean isNewComingMessageIconEnabled() {
        return newComingMessageIcon;
    }

    /** A bar tells how many messages were unread when the conversation opened. */
    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }

    public boolean isUnreadMessageIconEnabled() {
        return unreadMessageIcon;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, ConversationType.GROUP, targetId, title);
    }

    public void startConversation(Context context, ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        changed();
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
        changed();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public long getDeltaTime() {
        return RongIMClient.getInstance().getDeltaTime();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDisconnect();
        }
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void getConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void clearMessages(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void removeConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void recallMessage(Message message, String pushContent) {
        RongIMClient.getInstance().recallMessage(message, pushContent, null);
    }

    public void cancelSendMediaMessage(Message message, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cancelSendMediaMessage(message, callback);
    }

    /** Sends through RongIMClient; the app's send listener may change or cancel it first, and hears the outcome. */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (listener != null) {
                    listener.onSent(message, null);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    // Only NOT_IN_CHATROOM is mapped here; every other code becomes UNKNOWN. The
                    // SDK's enum also has values for sends refused for being outside a group or
                    // discussion, or for being blacklisted.
                    listener.onSent(message, errorCode == RongIMClient.ErrorCode.NOT_IN_CHATROOM
                            ? SentMessageErrorCode.NOT_IN_CHATROOM : SentMessageErrorCode.UNKNOWN);
                }
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        });
    }

    /** Sends a message that only the given members of the conversation receive. */
    public void sendDirectionalMessage(ConversationType type, String targetId, MessageContent content, String[] userIds,
                                       String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // userIds is ignored here, so the whole conversation receives the message, unlike the SDK,
        // which delivers it only to the listed users.
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }
}
