// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

/** A message sent by the platform (admin) rather than by a user: text, data and custom type. */
public class AdminMessage extends BaseMessage {
    private final String message;
    private final String data;
    private final String customType;

    AdminMessage(String channelUrl, long messageId, long createdAt, String message, String data, String customType) {
        super(channelUrl, messageId, createdAt);
        this.message = message;
        this.data = data;
        this.customType = customType;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType == null ? "" : customType;
    }
}
