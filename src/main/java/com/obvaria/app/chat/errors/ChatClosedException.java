package com.obvaria.app.chat.errors;

/**
 * Chat close exception
 */

public class ChatClosedException extends GoChatException {
    public ChatClosedException(String orderId) {
        super(String.format("%s for order id %s", "Chat Closed", orderId));
    }

    /**
     * Equality and hash use only the message, so two instances for the same order id compare equal
     * and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatClosedException that = (ChatClosedException) o;
        return getMessage() != null ? getMessage().equals(that.getMessage()) : that.getMessage() == null;
    }

    @Override
    public int hashCode() {
        return getMessage() != null ? getMessage().hashCode() : 0;
    }
}
