// Stand-in for RongCloud IM SDK 2.x (io.rong.imlib.model.Conversation): a conversation of the store,
// its type and target, latest message, unread count, top and notification settings.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class Conversation implements Parcelable {
    public enum ConversationType {
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6),
        APP_PUBLIC_SERVICE(7), PUBLIC_SERVICE(8);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The name in conversation URIs: "private", "group", "app_public_service", ... */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }

        public static ConversationType setValue(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private int unreadMessageCount;
    private boolean top;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;
    private MessageContent latestMessage;
    private String senderUserId;
    private long sentTime;

    public Conversation() {
    }

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    protected Conversation(Parcel in) {
        conversationType = ConversationType.setValue(in.readInt());
        targetId = in.readString();
        unreadMessageCount = in.readInt();
        top = in.readInt() == 1;
        notificationStatus = ConversationNotificationStatus.values()[in.readInt()];
        senderUserId = in.readString();
        sentTime = in.readLong();
        latestMessage = MessageContent.readContent(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationType == null ? 0 : conversationType.getValue());
        dest.writeString(targetId);
        dest.writeInt(unreadMessageCount);
        dest.writeInt(top ? 1 : 0);
        dest.writeInt(notificationStatus.ordinal());
        dest.writeString(senderUserId);
        dest.writeLong(sentTime);
        MessageContent.writeContent(dest, latestMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    /** Makes the given message (or none) the latest one shown for this conversation. */
    public void setLatestMessage(Message message) {
        latestMessage = message == null ? null : message.getContent();
        senderUserId = message == null ? null : message.getSenderUserId();
        sentTime = message == null ? 0 : message.getSentTime();
    }
}
