// Stand-in for RongCloud IM SDK 2.x (io.rong.imlib.model.SearchConversationResult): a conversation
// that a message search matched, and how many of its messages matched.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchConversationResult implements Parcelable {
    private Conversation conversation;
    private int matchCount;

    public SearchConversationResult() {
    }

    protected SearchConversationResult(Parcel in) {
        conversation = in.readParcelable(Conversation.class.getClassLoader());
        matchCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(conversation, flags);
        dest.writeInt(matchCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchConversationResult> CREATOR = new Creator<SearchConversationResult>() {
        @Override
        public SearchConversationResult createFromParcel(Parcel source) {
            return new SearchConversationResult(source);
        }

        @Override
        public SearchConversationResult[] newArray(int size) {
            return new SearchConversationResult[size];
        }
    };

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }
}
