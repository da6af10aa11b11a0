// Stand-in for RongCloud IM SDK 2.x (io.rong.imlib.RongIMClient) and for its IM server: an in-process
// IM. connect() signs in the user the token names; conversations and messages live in memory; sends
// are stored and reported sent at once. The server's side (another user's message or typing, the
// connection changing, a read receipt) is the plain calls receiveMessage, receiveTypingStatus,
// setConnectionStatus, receiveReadReceipt and receiveGroupReadReceipt.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.imlib.model.SearchConversationResult;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN(-1), PARAMETER_ERROR(1), NOT_CONNECTED(2), NOT_IN_CHATROOM(3), MESSAGE_NOT_FOUND(4),
        NOT_SENDER(5);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** The token names no user. */
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, NETWORK_UNAVAILABLE
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** left: how many messages of the same delivery are still to come. */
        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(ConversationType type, String targetId,
                                   Collection<TypingMessage.TypingStatus> typingStatusSet);
    }

    private static final RongIMClient instance = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener connectionListener;
    private static TypingStatusListener typingListener;

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Set<String> chatRooms = new HashSet<>();
    private final List<Message> offline = new ArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String currentUserId;
    /** The user the store holds the conversations of (it stays after logout). */
    private String storeOwner;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getDeclaredConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no (byte[]) constructor to decode with");
        }
        synchronized (messageTypes) {
            messageTypes.put(tag.value(), type);
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingListener = listener;
    }

    /**
     * Signs in the user the token names: the token is the user id, optionally followed by ";" and
     * anything else. Another user than the last one starts with an empty store.
     */
    public static void connect(String token, ConnectCallback callback) {
        String userId = TextUtils.isEmpty(token) ? "" : token.split(";", 2)[0].trim();
        if (userId.isEmpty()) {
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        instance.signIn(userId, callback);
    }

    private void signIn(String userId, ConnectCallback callback) {
        synchronized (this) {
            if (storeOwner != null && !storeOwner.equals(userId)) {
                conversations.clear();
                messages.clear();
                chatRooms.clear();
                offline.clear();
            }
            storeOwner = userId;
            currentUserId = userId;
        }
        // Both states and the connect callback are reported synchronously on the calling thread,
        // before connect returns, whereas the real SDK reports them only after its server has
        // answered.
        setConnectionStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        setConnectionStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(userId);
        }
        List<Message> pending;
        synchronized (this) {
            pending = new ArrayList<>(offline);
            offline.clear();
        }
        for (int i = 0; i < pending.size(); i++) {
            deliver(pending.get(i), pending.size() - 1 - i);
        }
    }

    /** Stands for the server or the network changing the connection (another device signing in, say). */
    public void setConnectionStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        if (connectionListener != null) {
            connectionListener.onChanged(status);
        }
        changed();
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    private boolean connected() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /** The user of the last connect, until logout. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        currentUserId = null;
        synchronized (this) {
            chatRooms.clear();
        }
        setConnectionStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Server time less local time: none here, the server being in this process. */
    public long getDeltaTime() {
        return 0;
    }

    /** Called on the main thread after every change of the store. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                for (Runnable listener : changeListeners) {
                    listener.run();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mainHandler.post(notify);
        }
    }

    private static String key(ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private static MessageTag tagOf(MessageContent content) {
        return content == null ? null : content.getClass().getAnnotation(MessageTag.class);
    }

    private static boolean registered(MessageTag tag) {
        synchronized (messageTypes) {
            return tag != null && messageTypes.containsKey(tag.value());
        }
    }

    /** Stores a message (when its type is persisted) and makes it its conversation's latest. */
    private synchronized void store(Message message, boolean counted) {
        message.setMessageId(nextMessageId++);
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            conversations.put(key, conversation);
        }
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        conversation.setLatestMessage(message);
        if (counted) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    /** Fills in the sender's side of a message and stores it; null when it may not be sent. */
    private ErrorCode prepareSend(Message message) {
        MessageTag tag = tagOf(message.getContent());
        if (!registered(tag) || message.getTargetId() == null || message.getConversationType() == null) {
            return ErrorCode.PARAMETER_ERROR;
        }
        if (!connected()) {
            return ErrorCode.NOT_CONNECTED;
        }
        if (message.getConversationType() == ConversationType.CHATROOM) {
            synchronized (this) {
                if (!chatRooms.contains(message.getTargetId())) {
                    return ErrorCode.NOT_IN_CHATROOM;
                }
            }
        }
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setObjectName(tag.value());
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
            store(message, false);
        }
        return null;
    }

    /** Sends through the in-process server: the content is encoded for the wire, then reported sent. */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        // Every callback here runs on the caller's thread before sendMessage returns, unlike the
        // real SDK, which answers after the round trip to its server.
        ErrorCode error = prepareSend(message);
        if (error == null && callback != null) {
            callback.onAttached(message);
        }
        if (error == null && message.getContent().encode() == null) {
            error = ErrorCode.PARAMETER_ERROR;
        }
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        changed();
        if (callback != null) {
            if (error == null) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, error);
            }
        }
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final SendMessageCallback sendCallback, final ResultCallback<Message> resultCallback) {
        final boolean[] stored = {false};
        sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message attached) {
                stored[0] = true;
                if (resultCallback != null) {
                    resultCallback.onSuccess(attached);
                }
            }

            @Override
            public void onSuccess(Message sent) {
                if (sendCallback != null) {
                    sendCallback.onSuccess(sent.getMessageId());
                }
            }

            @Override
            public void onError(Message failed, ErrorCode errorCode) {
                if (resultCallback != null && !stored[0]) {
                    resultCallback.onError(errorCode);
                }
                if (sendCallback != null) {
                    sendCallback.onError(failed.getMessageId(), errorCode);
                }
            }
        });
    }

    /**
     * Stands for the server delivering a message from another user: the content goes over the wire
     * (encode(), then its type's byte[] constructor), is stored and counted as its tag says, and the
     * receive listener hears it. Before connect it waits, as offline messages do.
     */
    public Message receiveMessage(ConversationType type, String targetId, String senderUserId, MessageContent content) {
        MessageTag tag = tagOf(content);
        Class<? extends MessageContent> decoder;
        synchronized (messageTypes) {
            decoder = tag == null ? null : messageTypes.get(tag.value());
        }
        if (decoder == null) {
            throw new IllegalArgumentException("message type not registered: " + content.getClass().getName());
        }
        MessageContent decoded;
        try {
            Constructor<? extends MessageContent> constructor = decoder.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            decoded = constructor.newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + tag.value(), e);
        }
        Message sent = Message.obtain(targetId, type, decoded);
        sent.setSenderUserId(senderUserId);
        sent.setObjectName(tag.value());
        sent.setMessageDirection(Message.MessageDirection.RECEIVE);
        sent.setSentStatus(Message.SentStatus.RECEIVED);
        sent.setSentTime(System.currentTimeMillis());
        synchronized (this) {
            if (!connected()) {
                offline.add(sent);
                return sent;
            }
        }
        deliver(sent, 0);
        return sent;
    }

    private void deliver(Message message, int left) {
        if (message.getConversationType() == ConversationType.CHATROOM) {
            synchronized (this) {
                if (!chatRooms.contains(message.getTargetId())) {
                    return;
                }
            }
        }
        MessageTag tag = tagOf(message.getContent());
        if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
            store(message, tag.flag() == MessageTag.ISCOUNTED);
        }
        if (receiveListener != null) {
            receiveListener.onReceived(message, left);
        }
        changed();
    }

    /** Stands for the server telling that another user is typing (a null type: stopped typing). */
    public void receiveTypingStatus(ConversationType type, String targetId, String userId, String typingContentType) {
        List<TypingMessage.TypingStatus> statuses = new ArrayList<>();
        if (typingContentType != null) {
            statuses.add(new TypingMessage.TypingStatus(userId, typingContentType));
        }
        if (typingListener != null) {
            typingListener.onTypingStatusChanged(type, targetId, statuses);
        }
    }

    /** Stands for the server telling that the other side read one's messages sent up to the given time. */
    public void receiveReadReceipt(ConversationType type, String targetId, long lastMessageSendTime) {
        synchronized (this) {
            List<Message> list = messages.get(key(type, targetId));
            for (Message message : list == null ? Collections.<Message>emptyList() : list) {
                if (message.getMessageDirection() == Message.MessageDirection.SEND
                        && message.getSentStatus() == Message.SentStatus.SENT
                        && message.getSentTime() <= lastMessageSendTime) {
                    message.setSentStatus(Message.SentStatus.READ);
                }
            }
        }
        changed();
    }

    /** Stands for the server telling that a member of the group read one's messages sent up to the given time. */
    public void receiveGroupReadReceipt(String groupId, String userId, long lastMessageSendTime) {
        synchronized (this) {
            List<Message> list = messages.get(key(ConversationType.GROUP, groupId));
            for (Message message : list == null ? Collections.<Message>emptyList() : list) {
                if (message.getMessageDirection() == Message.MessageDirection.SEND
                        && message.getSentTime() <= lastMessageSendTime) {
                    if (message.getReadReceiptInfo() == null) {
                        message.setReadReceiptInfo(new ReadReceiptInfo());
                    }
                    message.getReadReceiptInfo().getRespondUserIdList().put(userId, System.currentTimeMillis());
                    message.setSentStatus(Message.SentStatus.READ);
                }
            }
        }
        changed();
    }

    /** Top conversations first, then the latest message first; none while no one is signed in. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, ConversationType... types) {
        List<ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            for (Conversation conversation : currentUserId == null ? Collections.<Conversation>emptyList()
                    : conversations.values()) {
                if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        // The callback runs synchronously before this method returns, unlike the real SDK, which
        // reads its store off the calling thread and answers later.
        callback.onSuccess(list);
    }

    public void getConversation(ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(type, targetId));
        }
        callback.onSuccess(conversation);
    }

    /** The conversation's last count messages, oldest first. */
    public void getLatestMessages(ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> list;
        synchronized (this) {
            List<Message> all = messages.get(key(type, targetId));
            list = all == null ? new ArrayList<Message>()
                    : new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
        }
        callback.onSuccess(list);
    }

    public int getTotalUnreadCount(ConversationType... types) {
        List<ConversationType> wanted = Arrays.asList(types);
        int count = 0;
        synchronized (this) {
            for (Conversation conversation : currentUserId == null ? Collections.<Conversation>emptyList()
                    : conversations.values()) {
                if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                    count += conversation.getUnreadMessageCount();
                }
            }
        }
        return count;
    }

    private static <T> void answer(ResultCallback<T> callback, T result, ErrorCode error) {
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess(result);
        } else {
            callback.onError(error);
        }
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean changed = false;
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            if (conversation != null && conversation.getUnreadMessageCount() > 0) {
                conversation.setUnreadMessageCount(0);
                changed = true;
            }
        }
        if (changed) {
            changed();
        }
        answer(callback, true, null);
    }

    /** Deletes all of the conversation's messages; the conversation stays in the list. */
    public void clearMessages(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            messages.remove(key(type, targetId));
            Conversation conversation = conversations.get(key(type, targetId));
            if (conversation != null) {
                conversation.setLatestMessage(null);
                conversation.setUnreadMessageCount(0);
            }
        }
        changed();
        answer(callback, true, null);
    }

    /** Takes the conversation out of the list; its messages stay. */
    public void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        changed();
        answer(callback, removed, null);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        Set<Integer> ids = new HashSet<>();
        for (int id : messageIds) {
            ids.add(id);
        }
        boolean deleted = false;
        synchronized (this) {
            for (Map.Entry<String, List<Message>> entry : messages.entrySet()) {
                List<Message> list = entry.getValue();
                boolean hit = false;
                for (Iterator<Message> it = list.iterator(); it.hasNext(); ) {
                    if (ids.contains(it.next().getMessageId())) {
                        it.remove();
                        hit = true;
                    }
                }
                Conversation conversation = conversations.get(entry.getKey());
                if (hit && conversation != null) {
                    conversation.setLatestMessage(list.isEmpty() ? null : list.get(list.size() - 1));
                }
                deleted |= hit;
            }
        }
        changed();
        answer(callback, deleted, null);
    }

    /** Takes back one's own sent message: it leaves the store on both sides. */
    public void recallMessage(Message message, String pushContent, ResultCallback<Boolean> callback) {
        if (currentUserId == null || !currentUserId.equals(message.getSenderUserId())) {
            answer(callback, false, ErrorCode.NOT_SENDER);
            return;
        }
        // The message is simply deleted by id, and deleteMessages answers the callback, unlike the
        // real SDK, which replaces a recalled message with a recall notice on both sides.
        deleteMessages(new int[]{message.getMessageId()}, callback);
    }

    /** Stops a media message still on its way; sends here finish at once, so only a SENDING one fails. */
    public void cancelSendMediaMessage(Message message, OperationCallback callback) {
        boolean cancelled = message.getSentStatus() == Message.SentStatus.SENDING;
        if (cancelled) {
            message.setSentStatus(Message.SentStatus.FAILED);
            changed();
        }
        if (callback != null) {
            if (cancelled) {
                callback.onSuccess();
            } else {
                callback.onError(ErrorCode.MESSAGE_NOT_FOUND);
            }
        }
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        synchronized (this) {
            String key = key(type, targetId);
            if (!conversations.containsKey(key)) {
                conversations.put(key, new Conversation(type, targetId));
            }
            conversations.get(key).setTop(isTop);
        }
        changed();
        answer(callback, true, null);
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId,
                                                  ResultCallback<ConversationNotificationStatus> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(type, targetId));
        }
        answer(callback, conversation == null ? ConversationNotificationStatus.NOTIFY
                : conversation.getNotificationStatus(), null);
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId,
                                                  ConversationNotificationStatus status,
                                                  ResultCallback<ConversationNotificationStatus> callback) {
        synchronized (this) {
            String key = key(type, targetId);
            if (!conversations.containsKey(key)) {
                conversations.put(key, new Conversation(type, targetId));
            }
            conversations.get(key).setNotificationStatus(status);
        }
        changed();
        answer(callback, status, null);
    }

    /** Conversations of the given types with messages of the given types whose words hold the keyword. */
    public void searchConversations(String keyword, ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        List<ConversationType> wantedTypes = Arrays.asList(types);
        List<String> wantedNames = Arrays.asList(objectNames);
        String needle = keyword.toLowerCase(Locale.getDefault());
        List<SearchConversationResult> results = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Conversation> entry : conversations.entrySet()) {
                Conversation conversation = entry.getValue();
                List<Message> list = messages.get(entry.getKey());
                if (!wantedTypes.contains(conversation.getConversationType()) || list == null) {
                    continue;
                }
                int count = 0;
                for (Message message : list) {
                    List<String> words = message.getContent().getSearchableWord();
                    if (!wantedNames.contains(message.getObjectName()) || words == null) {
                        continue;
                    }
                    for (String word : words) {
                        if (word != null && word.toLowerCase(Locale.getDefault()).contains(needle)) {
                            count++;
                            break;
                        }
                    }
                }
                if (count > 0) {
                    SearchConversationResult result = new SearchConversationResult();
                    result.setConversation(conversation);
                    result.setMatchCount(count);
                    results.add(result);
                }
            }
        }
        answer(callback, results, null);
    }

    /** Joins a chat room; the in-process server keeps no room history, so messageCount fetches none. */
    public void joinChatRoom(String chatroomId, int messageCount, OperationCallback callback) {
        boolean ok = connected() && chatroomId != null;
        if (ok) {
            synchronized (this) {
                chatRooms.add(chatroomId);
            }
        }
        if (callback != null) {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(connected() ? ErrorCode.PARAMETER_ERROR : ErrorCode.NOT_CONNECTED);
            }
        }
    }

    /** Leaves a chat room; its conversation and messages go. */
    public void quitChatRoom(String chatroomId, OperationCallback callback) {
        boolean joined;
        synchronized (this) {
            joined = chatRooms.remove(chatroomId);
            conversations.remove(key(ConversationType.CHATROOM, chatroomId));
            messages.remove(key(ConversationType.CHATROOM, chatroomId));
        }
        changed();
        if (callback != null) {
            if (joined) {
                callback.onSuccess();
            } else {
                callback.onError(ErrorCode.NOT_IN_CHATROOM);
            }
        }
    }
}
