/*
 * Holds the read-receipt states of conversations, each paired with a fixed int code.
 */
package com.obvaria.conversations.utils;

public final class ConversationsConstants {
    public enum ConversationsReadReceiptState {
        PENDING(0), SENT(1), READ(2), FAILED(3);
        /**
         * The code is stored explicitly, so getValue keeps returning the same number even if the
         * constants are reordered, unlike ordinal().
         */
        private final int value;

        ConversationsReadReceiptState(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }
}
