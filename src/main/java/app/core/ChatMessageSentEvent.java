package app.core;

/**
 * A chat message sent for an order: the order id, the channel URL and the message type.
 */
public final class ChatMessageSentEvent {
    public final String orderId;
    public final String channelUrl;
    public final String type;

    public ChatMessageSentEvent(String orderId, String channelUrl, String type) {
        this.orderId = orderId;
        this.channelUrl = channelUrl;
        this.type = type;
    }
}
