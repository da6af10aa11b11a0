// Stand-in for RongCloud IM SDK 2.x (io.rong.imlib.TypingMessage): who is typing what in a conversation.
package io.rong.imlib;

public class TypingMessage {
    public static class TypingStatus {
        private final String userId;
        private final String typingContentType;

        public TypingStatus(String userId, String typingContentType) {
            this.userId = userId;
            this.typingContentType = typingContentType;
        }

        public String getUserId() {
            return userId;
        }

        /** The MessageTag value of what is being typed (text, voice). */
        public String getTypingContentType() {
            return typingContentType;
        }
    }
}
