package app.core;

public class ChatNotificationClickedEvent {
    public final String chatIdentifier;
    public final String orderNumber;
    public final String customType;

    /**
     * Stores the three arguments in order as chatIdentifier, orderNumber and customType.
     */
    public ChatNotificationClickedEvent(String str, String str2, String str3) {
        this.chatIdentifier = str;
        this.orderNumber = str2;
        this.customType = str3;
    }
}
