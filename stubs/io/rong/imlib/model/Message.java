// Stand-in for RongCloud IM SDK 2.x (io.rong.imlib.model.Message): one message of a conversation, with
// its content, sender, direction, state and times.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {
    public enum MessageDirection {
        SEND, RECEIVE
    }

    public enum SentStatus {
        SENDING, FAILED, SENT, RECEIVED, READ
    }

    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private MessageDirection messageDirection;
    private SentStatus sentStatus;
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private ReadReceiptInfo readReceiptInfo;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    protected Message(Parcel in) {
        messageId = in.readInt();
        conversationType = Conversation.ConversationType.setValue(in.readInt());
        targetId = in.readString();
        senderUserId = in.readString();
        int direction = in.readInt();
        messageDirection = direction < 0 ? null : MessageDirection.values()[direction];
        int status = in.readInt();
        sentStatus = status < 0 ? null : SentStatus.values()[status];
        sentTime = in.readLong();
        objectName = in.readString();
        content = MessageContent.readContent(in);
        @SuppressWarnings("unchecked")
        java.util.HashMap<String, Long> readers = (java.util.HashMap<String, Long>) in.readSerializable();
        if (readers != null) {
            readReceiptInfo = new ReadReceiptInfo();
            readReceiptInfo.setRespondUserIdList(readers);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeInt(conversationType == null ? 0 : conversationType.getValue());
        dest.writeString(targetId);
        dest.writeString(senderUserId);
        dest.writeInt(messageDirection == null ? -1 : messageDirection.ordinal());
        dest.writeInt(sentStatus == null ? -1 : sentStatus.ordinal());
        dest.writeLong(sentTime);
        dest.writeString(objectName);
        MessageContent.writeContent(dest, content);
        dest.writeSerializable(readReceiptInfo == null ? null : readReceiptInfo.getRespondUserIdList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /** The MessageTag value of the content's type. */
    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    /** Who has read this group message; null until someone has. */
    public ReadReceiptInfo getReadReceiptInfo() {
        return readReceiptInfo;
    }

    public void setReadReceiptInfo(ReadReceiptInfo readReceiptInfo) {
        this.readReceiptInfo = readReceiptInfo;
    }
}
