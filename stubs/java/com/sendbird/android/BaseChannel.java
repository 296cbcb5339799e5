// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A channel: url, name, custom type, data; server requests fail since there is no server. */
public abstract class BaseChannel {
    public String url;
    public String name;
    /** created at, ms */
    public long createdAt;
    public String data;
    public String customType;

    protected BaseChannel(String url, String name, long createdAt, String data, String customType) {
        this.url = url;
        this.name = name;
        this.createdAt = createdAt;
        this.data = data;
        this.customType = customType;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType;
    }

    /** returns the pending message; the handler then gets it with the failure */
    public UserMessage sendUserMessage(String message, SendUserMessageHandler handler) {
        return sendUserMessage(new UserMessageParams(message), handler);
    }

    public UserMessage sendUserMessage(UserMessageParams params, final SendUserMessageHandler handler) {
        final UserMessage pending = pendingMessage(params);
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onSent(pending, SendBirdException.connectionRequired());
                }
            }
        });
        return pending;
    }

    private UserMessage pendingMessage(UserMessageParams params) {
        return new UserMessage(url, 0L, System.currentTimeMillis(), UUID.randomUUID().toString(), params.message, params.data, params.customType, SendBird.getCurrentUser());
    }

    public void getPreviousMessagesByTimestamp(long timestamp, boolean reverse, int limit, MessageTypeFilter filter, final GetMessagesHandler handler) {
        failMessages(handler);
    }

    public void getPreviousAndNextMessagesById(long messageId, int prevResultSize, int nextResultSize, boolean reverse, MessageTypeFilter filter, final GetMessagesHandler handler) {
        failMessages(handler);
    }

    public void getPreviousMessagesByTimestamp(long timestamp, boolean isInclusive, int prevResultSize, boolean reverse, MessageTypeFilter filter, String customType, final GetMessagesHandler handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onResult(null, SendBirdException.connectionRequired());
                }
            }
        });
    }

    private static void failMessages(final GetMessagesHandler handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onResult(null, SendBirdException.connectionRequired());
                }
            }
        });
    }

    public void getMetaData(List<String> keys, MetaDataHandler handler) {
        failMetaData(handler);
    }

    public void createMetaData(Map<String, String> metaData, MetaDataHandler handler) {
        failMetaData(handler);
    }

    public void updateMetaData(Map<String, String> metaData, MetaDataHandler handler) {
        failMetaData(handler);
    }

    private static void failMetaData(final MetaDataHandler handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onResult(null, SendBirdException.connectionRequired());
                }
            }
        });
    }

    public enum MessageTypeFilter {
        ALL,
        USER,
        FILE,
        ADMIN
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    public interface MetaDataHandler {
        void onResult(Map<String, String> metaData, SendBirdException e);
    }
}
