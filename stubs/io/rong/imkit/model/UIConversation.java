// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.model.UIConversation): a conversation as the
// conversation list shows it, with the title, portrait and summary worked out.
package io.rong.imkit.model;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

/**
 * Title, portrait and summary are fixed at construction; the rest is read live from the wrapped
 * Conversation.
 */
public class UIConversation {
    private final Conversation conversation;
    private final String title;
    private final Uri iconUrl;
    private final CharSequence content;

    public UIConversation(Conversation conversation, String title, Uri iconUrl, CharSequence content) {
        this.conversation = conversation;
        this.title = title;
        this.iconUrl = iconUrl;
        this.content = content;
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public CharSequence getConversationContent() {
        return content;
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public boolean isTop() {
        return conversation.isTop();
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }
}
