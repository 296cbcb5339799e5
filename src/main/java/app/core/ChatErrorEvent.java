package app.core;

public class ChatErrorEvent {
    public final String errorMessage;
    public final String connectionType;
    public final String lastEvent;
    public final String chatIdentifier;
    public final String orderNumber;

    /**
     * Arguments are stored in order as errorMessage through orderNumber, and any of them may be null.
     */
    public ChatErrorEvent(String errorMessage, String connectionType, String lastEvent, String chatIdentifier, String orderNumber) {
        this.errorMessage = errorMessage;
        this.connectionType = connectionType;
        this.lastEvent = lastEvent;
        this.chatIdentifier = chatIdentifier;
        this.orderNumber = orderNumber;
    }
}
