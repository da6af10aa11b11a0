/*
 * Wraps two RongIM conversation settings, notification mode and pinning, in static calls that take
 * a conversation type and a target id. Both calls return at once and the result arrives later on
 * the callback. Success is ignored; only a failure shows an error toast, through the context the
 * anonymous callback holds until it runs.
 */
package com.belderen.privateboard.im.service;

import android.content.Context;

import com.belderen.privateboard.utils.ToastHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 会话设置：消息免打扰和置顶，失败时提示
 */
public class ConversationSettings {

    /**
     * @param doNotDisturb true 为消息免打扰
     */
    public static void setNotificationStatus(final Context context, Conversation.ConversationType type, String targetId, boolean doNotDisturb) {
        // true maps to DO_NOT_DISTURB and false to NOTIFY; no other status can be set through this
        // method.
        Conversation.ConversationNotificationStatus status = doNotDisturb
                ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                : Conversation.ConversationNotificationStatus.NOTIFY;
        RongIM.getInstance().setConversationNotificationStatus(type, targetId, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    // Nothing happens on success, so callers get no confirmation.
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus result) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastHelper.getInstance().showError(context, "设置免打扰失败");
                    }
                });
    }

    /**
     * top true pins the conversation and false unpins it; the Boolean result is not used.
     */
    public static void setConversationTop(final Context context, Conversation.ConversationType type, String targetId, boolean top) {
        RongIM.getInstance().setConversationToTop(type, targetId, top, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastHelper.getInstance().showError(context, "设置置顶失败");
            }
        });
    }
}
