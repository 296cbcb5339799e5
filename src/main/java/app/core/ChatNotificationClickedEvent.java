package app.core;

public class ChatNotificationClickedEvent {
    public final String chatIdentifier;
    public final String orderNumber;
    public final String customType;

    /**
     * Stores the three arguments in order as chatIdentifier, orderNumber and customType.
     */
    public ChatNotificationClickedEvent(String chatIdentifier, String orderNumber, String customType) {
        this.chatIdentifier = chatIdentifier;
        this.orderNumber = orderNumber;
        this.customType = customType;
    }
}
