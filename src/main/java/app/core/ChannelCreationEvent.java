/*
 * Mutable record of an order id, an attempt count and a channel URL, defaulting to null, 0 and
 * null.
 */
package app.core;

public class ChannelCreationEvent {
    public String orderId;
    public int attemptCount;
    public String channelUrl;
}
