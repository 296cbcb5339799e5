// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
// Obfuscated member names (ˊ ˋ ˎ ˏ ॱ ...) are the ones the app calls; the readable ones are the SDK's.
package com.sendbird.android;

/** A message of a channel. */
public abstract class BaseMessage {
    /** message id (0 while not yet acknowledged by the server) */
    public long ˎ;
    /** created at, ms */
    public long ॱॱ;
    protected final String channelUrl;

    protected BaseMessage(String channelUrl, long messageId, long createdAt) {
        this.channelUrl = channelUrl;
        this.ˎ = messageId;
        this.ॱॱ = createdAt;
    }

    public long getMessageId() {
        return ˎ;
    }

    public long getCreatedAt() {
        return ॱॱ;
    }

    public String getChannelUrl() {
        return channelUrl;
    }
}
