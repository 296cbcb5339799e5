package app.core;

/**
 * A call button tap in the chat: where it was tapped, the booking state and the order number.
 */
public final class CallClickedEvent2 {
    public final String callClickSource;
    public final String orderStatus;
    public final String orderNumber;

    public CallClickedEvent2(String callClickSource, String orderStatus, String orderNumber) {
        this.callClickSource = callClickSource;
        this.orderStatus = orderStatus;
        this.orderNumber = orderNumber;
    }
}
