// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

/** A text message sent by a user. */
public class UserMessage extends BaseMessage {
    /** message text */
    public String message;
    /** request id of a message sent from this device */
    public String requestId;
    private final String data;
    private final String customType;
    private final User sender;

    UserMessage(String channelUrl, long messageId, long createdAt, String requestId, String message, String data, String customType, User sender) {
        super(channelUrl, messageId, createdAt);
        this.requestId = requestId;
        this.message = message;
        this.data = data;
        this.customType = customType;
        this.sender = sender;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getData() {
        return data;
    }

    /** "" when none */
    public String getCustomType() {
        return customType == null ? "" : customType;
    }

    public User getSender() {
        return sender;
    }
}
