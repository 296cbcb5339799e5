// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

/** A message of a channel. */
public abstract class BaseMessage {
    /** 0 while not yet acknowledged by the server */
    public long messageId;
    /** created at, ms */
    public long createdAt;
    protected final String channelUrl;

    protected BaseMessage(String channelUrl, long messageId, long createdAt) {
        this.channelUrl = channelUrl;
        this.messageId = messageId;
        this.createdAt = createdAt;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getChannelUrl() {
        return channelUrl;
    }
}
