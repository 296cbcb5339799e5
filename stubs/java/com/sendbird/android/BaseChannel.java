// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
// Obfuscated member names (ˊ ˋ ˎ ˏ ॱ ...) are the ones the app calls; the readable ones are the SDK's.
package com.sendbird.android;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A channel: url, name, custom type, data; server requests fail since there is no server. */
public abstract class BaseChannel {
    /** url */
    public String ˊ;
    /** name */
    public String ॱ;
    /** created at, ms */
    public long ˋ;
    /** data */
    public String ˏ;
    /** custom type */
    public String ॱˎ;

    protected BaseChannel(String url, String name, long createdAt, String data, String customType) {
        this.ˊ = url;
        this.ॱ = name;
        this.ˋ = createdAt;
        this.ˏ = data;
        this.ॱˎ = customType;
    }

    public String getUrl() {
        return ˊ;
    }

    public String getName() {
        return ॱ;
    }

    public long getCreatedAt() {
        return ˋ;
    }

    public String getData() {
        return ˏ;
    }

    public String getCustomType() {
        return ॱˎ;
    }

    /** send user message: returns the pending message; the handler then gets it with the failure */
    public UserMessage ॱ(String message, final if_ handler) {
        UserMessageParams params = new UserMessageParams(message);
        return ˋ(params, handler);
    }

    /** send user message with params */
    public UserMessage ˋ(UserMessageParams params, final if_ handler) {
        final UserMessage pending = pendingMessage(params);
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.ˋ(pending, SendBirdException.connectionRequired());
                }
            }
        });
        return pending;
    }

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
        return new UserMessage(ˊ, 0L, System.currentTimeMillis(), UUID.randomUUID().toString(), params.message, params.data, params.customType, SendBird.getCurrentUser());
    }

    /** previous messages by timestamp */
    public void ˏ(long timestamp, boolean reverse, int limit, MessageTypeFilter filter, final u131 handler) {
        failMessages(handler);
    }

    /** next messages by id */
    public void ˋ(long messageId, int prevResultSize, int nextResultSize, boolean reverse, MessageTypeFilter filter, final u131 handler) {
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

    private static void failMessages(final u131 handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.ˎ(null, SendBirdException.connectionRequired());
                }
            }
        });
    }

    /** get meta data */
    public void ˏ(List<String> keys, u1c3 handler) {
        failMetaData(handler);
    }

    /** create meta data */
    public void ˎ(Map<String, String> metaData, u1c3 handler) {
        failMetaData(handler);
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

    private static void failMetaData(final u1c3 handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.ˋ(null, SendBirdException.connectionRequired());
                }
            }
        });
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

    /** send user message handler */
    public interface if_ {
        void ˋ(UserMessage userMessage, SendBirdException e);
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    /** get messages handler */
    public interface u131 {
        void ˎ(List<BaseMessage> messages, SendBirdException e);
    }

    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    /** meta data handler */
    public interface u1c3 {
        void ˋ(Map<String, String> metaData, SendBirdException e);
    }

    public interface MetaDataHandler {
        void onResult(Map<String, String> metaData, SendBirdException e);
    }
}
