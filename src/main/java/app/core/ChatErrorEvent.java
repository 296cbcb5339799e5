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
    public ChatErrorEvent(String str, String str2, String str3, String str4, String str5) {
        this.errorMessage = str;
        this.connectionType = str2;
        this.lastEvent = str3;
        this.chatIdentifier = str4;
        this.orderNumber = str5;
    }
}
