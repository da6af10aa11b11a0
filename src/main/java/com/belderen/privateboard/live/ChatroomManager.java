/*
 * Coordinates a single chatroom session through the static RongIM client. init registers custom
 * message content classes with the SDK and maps three of them to provider classes. joinChatRoom
 * stores the room id, and quitChatRoom and sendMessage later reuse it, so joining comes first.
 * Send results and received content go out as android.os.Message objects to every registered
 * Handler. Each message's what field holds one of the MSG_ codes. The room id, the provider map
 * and the handler list are all static and shared by every caller.
 */
package com.belderen.privateboard.live;

import android.content.Context;
import android.os.Handler;

import com.belderen.privateboard.live.controller.ChatroomController;
import com.belderen.privateboard.live.ui.message.BaseMessageProvider;
import com.belderen.privateboard.live.ui.message.ChatroomContentMessage;
import com.belderen.privateboard.live.ui.message.GiftMessage;
import com.belderen.privateboard.live.ui.message.HeartMessage;
import com.belderen.privateboard.live.ui.message.NoticeMessage;
import com.belderen.privateboard.live.ui.message.NoticeMessageProvider;
import com.belderen.privateboard.live.ui.message.NotificationMessage;
import com.belderen.privateboard.live.ui.message.NotificationMessageProvider;
import com.belderen.privateboard.live.ui.message.SpecialMessage;
import com.belderen.privateboard.live.ui.message.StatusMessage;
import com.belderen.privateboard.live.ui.message.TextMessage;
import com.belderen.privateboard.live.ui.message.TextMessageProvider;
import com.belderen.privateboard.live.ui.message.TreasureBoxMessage;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 聊天室的加入、退出、发送消息，以及向已注册的 handler 分发消息。
 * */
public class ChatroomManager {
    /**
     * These are the what codes of the dispatched messages. MSG_SEND_FAILED carries the SDK error
     * value in arg1 and the sent content in obj. MSG_SEND_SUCCESS and MSG_RECEIVE carry the
     * content in obj. The other codes go out as empty messages from addHandler.
     */
    public static final int MSG_SYNC = 2;
    public static final int MSG_RESET = 6;
    public static final int MSG_REFRESH = 4;
    public static final int MSG_STATUS = 5;
    public static final int MSG_UPDATE = 3;
    public static final int MSG_RECEIVE = 0;
    public static final int MSG_SEND_FAILED = -1;
    public static final int MSG_SEND_SUCCESS = 1;

    /**
     * Null until joinChatRoom runs; quitChatRoom and sendMessage read it.
     */
    private static String chatroomId;
    /**
     * Keyed by content class; registering the same class again replaces its provider.
     */
    private static HashMap<Class<? extends MessageContent>, Class<? extends BaseMessageProvider>> messageProviders
            = new HashMap<>();
    /**
     * Dispatch follows this list's order. addHandler keeps entries unique.
     */
    private static ArrayList<Handler> handlers = new ArrayList<>();

    /**
     * 初始化控制器并注册可拓展的消息类型
     */
    public static void init(Context context) {
        // The controller is initialized before any message type is registered with the SDK.
        ChatroomController.init(context);
        // 注册消息类型
        registerMessage(GiftMessage.class);
        registerMessage(HeartMessage.class);
        registerMessage(SpecialMessage.class);
        registerMessage(StatusMessage.class);
        registerMessage(TextMessage.class);
        registerMessage(NoticeMessage.class);
        registerMessage(NotificationMessage.class);
        registerMessage(ChatroomContentMessage.class);
        registerMessage(TreasureBoxMessage.class);
        // 注册消息类型对应的 Provider
        registerMessageProvider(TextMessage.class, TextMessageProvider.class);
        registerMessageProvider(NoticeMessage.class, NoticeMessageProvider.class);
        registerMessageProvider(NotificationMessage.class, NotificationMessageProvider.class);
    }

    /**
     * 注册消息类型
     */
    public static void registerMessage(Class<? extends MessageContent> messageContentClass) {
        // If a class lacks the annotation the SDK requires, the failure is printed and skipped, so
        // init still registers the remaining types.
        try {
            RongIMClient.registerMessageType(messageContentClass);
        } catch (AnnotationNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册 MessageProvider
     */
    public static void registerMessageProvider(Class<? extends MessageContent> messageContentClass,
                                               Class<? extends BaseMessageProvider> providerClass) {
        messageProviders.put(messageContentClass, providerClass);
    }

    public static Class<? extends BaseMessageProvider> getMessageProvider(
            Class<? extends MessageContent> messageContentClass) {
        // Returns null for any content class without a registered provider.
        return messageProviders.get(messageContentClass);
    }

    /**
     * 加入聊天室
     */
    public static void joinChatRoom(final String chatroomId, int messageCount, final RongIMClient.OperationCallback callback) {
        // The id is stored before the join call, so it is kept even if the callback later reports
        // an error.
        ChatroomManager.chatroomId = chatroomId;
        RongIMClient.getInstance().joinChatRoom(chatroomId, messageCount, callback);
    }

    /**
     * 退出聊天室
     */
    public static void quitChatRoom(final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(chatroomId, callback);
    }

    /**
     * @param msg 在已经加入聊天室后发送各种消息的统一处理
     */
    public static void sendMessage(final MessageContent msg) {
        // Wraps the content in an SDK message addressed to the stored room as a chatroom
        // conversation.
        Message message = Message.obtain(chatroomId, Conversation.ConversationType.CHATROOM, msg);
        RongIMClient.getInstance().sendMessage(message, null, null, new RongIMClient.SendMessageCallback() {

            @Override
            public void onError(Integer arg0, RongIMClient.ErrorCode arg1) {
                // The SDK error code becomes arg1 and arg2 is always 0. The original content goes
                // in obj so a handler can tell which send failed.
                sendToHandlersWithArgs(MSG_SEND_FAILED, arg1.getValue(), 0, msg);
            }

            @Override
            public void onSuccess(Integer arg0) {
                sendToHandlersWithObj(MSG_SEND_SUCCESS, msg);
            }
        }, new RongIMClient.ResultCallback<Message>() {
            // This second callback is empty; send outcomes reach handlers only through the
            // SendMessageCallback above.
            @Override
            public void onError(RongIMClient.ErrorCode arg0) {
            }

            @Override
            public void onSuccess(Message arg0) {
            }
        });
    }

    /**
     * @param handler 将该 handler 添加到 handlers 中。
     */
    public static void addHandler(Handler handler) {
        // A handler already in the list is ignored. A new one gets five empty messages queued in
        // the order SYNC, UPDATE, REFRESH, STATUS, RESET, and its own queue processes them in that
        // order.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
            handler.sendEmptyMessage(MSG_SYNC);
            handler.sendEmptyMessage(MSG_UPDATE);
            handler.sendEmptyMessage(MSG_REFRESH);
            handler.sendEmptyMessage(MSG_STATUS);
            handler.sendEmptyMessage(MSG_RESET);
        }
    }

    /**
     * @param handler 移除该 handler 及其待处理的消息
     */
    public static void removeHandler(Handler handler) {
        // Passing null drops every pending message and runnable on the handler, including ones
        // queued by the dispatch methods. Removing a handler that was never added only clears its
        // queue.
        handler.removeCallbacksAndMessages(null);
        handlers.remove(handler);
    }

    /**
     * @param what 向对应的 handler 发送消息
     */
    public static void sendToHandlers(int what) {
        // A fresh Message is obtained for each handler because one Message instance cannot be
        // queued on two handlers at once.
        Iterator<Handler> iterator = handlers.iterator();
        while (iterator.hasNext()) {
            android.os.Message message = android.os.Message.obtain();
            message.what = what;
            Handler handler = iterator.next();
            handler.sendMessage(message);
        }
    }

    /**
     * @param what 向对应的 handler 发送带 obj 的消息
     */
    public static void sendToHandlersWithObj(int what, Object obj) {
        Iterator<Handler> iterator = handlers.iterator();
        while (iterator.hasNext()) {
            android.os.Message message = android.os.Message.obtain();
            message.what = what;
            message.obj = obj;
            Handler handler = iterator.next();
            handler.sendMessage(message);
        }
    }

    /**
     * @param what 向对应的 handler 发送带 arg1、arg2 和 obj 的消息
     */
    public static void sendToHandlersWithArgs(int what, int arg1, int arg2, Object obj) {
        Iterator<Handler> iterator = handlers.iterator();
        while (iterator.hasNext()) {
            android.os.Message message = android.os.Message.obtain();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = obj;
            Handler handler = iterator.next();
            handler.sendMessage(message);
        }
    }

    /**
     * Forwards only the message content, not its sender or other metadata, as MSG_RECEIVE.
     */
    private static RongIMClient.OnReceiveMessageListener receiveListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int i) {
            sendToHandlersWithObj(MSG_RECEIVE, message.getContent());
            return false;
        }
    };

}
