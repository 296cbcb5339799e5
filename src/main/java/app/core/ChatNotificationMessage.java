package app.core;

/**
 * One message of a chat notification group (table chat_notification_message), keyed to its group
 * by notificationId.
 */
public final class ChatNotificationMessage {
    private final int notificationId;
    private final long timestamp;
    private final String message;
    private final String sender;

    public ChatNotificationMessage(int notificationId, long timestamp, String message, String sender) {
        this.notificationId = notificationId;
        this.timestamp = timestamp;
        this.message = message;
        this.sender = sender;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    public String getSender() {
        return sender;
    }
}
