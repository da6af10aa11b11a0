// Stand-in for RongCloud IM SDK 2.x (io.rong.imlib.TypingMessage): who is typing what in a conversation.
package io.rong.imlib;

public class TypingMessage {
    public static class TypingStatus {
        private final String userId;
        private final String typingContentType;
        private final long sentTime;

        public TypingStatus(String userId, String typingContentType, long sentTime) {
            this.userId = userId;
            this.typingContentType = typingContentType;
            this.sentTime = sentTime;
        }

        public String getUserId() {
            return userId;
        }

        /** The MessageTag value of what is being typed (text, voice). */
        public String getTypingContentType() {
            return typingContentType;
        }

        public long getSentTime() {
            return sentTime;
        }
    }
}
