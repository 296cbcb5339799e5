// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
// Obfuscated member names (ˊ ˋ ˎ ˏ ॱ ...) are the ones the app calls; the readable ones are the SDK's.
package com.sendbird.android;

/** A text message sent by a user. */
public class UserMessage extends BaseMessage {
    /** message text */
    public String ॱ;
    /** request id of a message sent from this device */
    public String ॱˊ;
    private final String data;
    private final String customType;
    private final User sender;

    UserMessage(String channelUrl, long messageId, long createdAt, String requestId, String message, String data, String customType, User sender) {
        super(channelUrl, messageId, createdAt);
        this.ॱˊ = requestId;
        this.ॱ = message;
        this.data = data;
        this.customType = customType;
        this.sender = sender;
    }

    public String getMessage() {
        return ॱ;
    }

    public String getRequestId() {
        return ॱˊ;
    }

    public String getData() {
        return data;
    }

    /** custom type ("" when none) */
    public String ˏ() {
        return customType == null ? "" : customType;
    }

    public String getCustomType() {
        return ˏ();
    }

    /** sender */
    public User ˋ() {
        return sender;
    }

    public User getSender() {
        return sender;
    }
}
