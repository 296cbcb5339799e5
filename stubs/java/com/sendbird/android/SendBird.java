// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
// Obfuscated member names (ˊ ˋ ˎ ˏ ॱ ...) are the ones the app calls; the readable ones are the SDK's.
package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SDK entry point. There is no SendBird server behind this stand-in: the connection stays CLOSED,
 * connect and other server requests report a SendBirdException on the UI thread, push token
 * registration stays pending.
 */
public final class SendBird {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, u1c3> connectionHandlers = new LinkedHashMap<>();
    private static final Map<String, If> channelHandlers = new LinkedHashMap<>();
    private static String appId;
    private static Context applicationContext;
    private static User currentUser;
    private static ConnectionState connectionState = ConnectionState.CLOSED;

    private SendBird() {
    }

    static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** init */
    public static synchronized boolean ˎ(String sendBirdAppId, Context context) {
        appId = sendBirdAppId;
        applicationContext = context.getApplicationContext();
        return true;
    }

    public static boolean init(String sendBirdAppId, Context context) {
        return ˎ(sendBirdAppId, context);
    }

    /** connection state */
    public static synchronized ConnectionState ᐝ() {
        return connectionState;
    }

    public static ConnectionState getConnectionState() {
        return ᐝ();
    }

    /** current user (null while not connected) */
    public static synchronized User ͺ() {
        return currentUser;
    }

    public static User getCurrentUser() {
        return ͺ();
    }

    /** connect */
    public static void ˋ(String userId, String accessToken, final u131 handler) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.ˋ(null, new SendBirdException("No SendBird server is available.", SendBirdException.ERR_NETWORK));
                }
            }
        });
    }

    /** reconnect: there was never a connection to restore */
    public static synchronized boolean ʼ() {
        return currentUser != null;
    }

    /** disconnect */
    public static void ˏ(final DisconnectHandler handler) {
        synchronized (SendBird.class) {
            currentUser = null;
            connectionState = ConnectionState.CLOSED;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onDisconnected();
                }
            }
        });
    }

    /**
     * Argument-less call the app makes after registering its handlers; the callers do not show
     * what it is for, and it changes nothing here.
     */
    public static void ॱ() {
    }

    /** add connection handler */
    public static synchronized void ˎ(String identifier, u1c3 handler) {
        connectionHandlers.put(identifier, handler);
    }

    /** add channel handler */
    public static synchronized void ˊ(String identifier, If handler) {
        channelHandlers.put(identifier, handler);
    }

    public static synchronized void removeConnectionHandler(String identifier) {
        connectionHandlers.remove(identifier);
    }

    public static synchronized void removeChannelHandler(String identifier) {
        channelHandlers.remove(identifier);
    }

    /** unread message count of the channels with the given custom type: none are known */
    public static int ˏ(String customType) {
        return 0;
    }

    /** register push token: kept pending until a connection exists, as the SDK does offline */
    public static void ॱ(String token, final IF handler) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.ˏ(PushTokenRegistrationStatus.PENDING, null);
                }
            }
        });
    }

    /** unregister push token */
    public static void ˏ(String token, final UnregisterPushTokenHandler handler) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onUnregistered(SendBirdException.connectionRequired());
                }
            }
        });
    }

    public static UserListQuery createUserListQuery() {
        return new UserListQuery(UserListQuery.QueryType.FILTERED_USER);
    }

    public enum ConnectionState {
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }

    public enum PushTokenRegistrationStatus {
        SUCCESS,
        PENDING,
        ERROR
    }

    /** connect handler */
    public interface u131 {
        void ˋ(User user, SendBirdException e);
    }

    /** connection handler: ˊ reconnect started, ˋ reconnect succeeded, ˎ reconnect failed */
    public interface u1c3 {
        void ˊ();

        void ˋ();

        void ˎ();
    }

    /** register push token handler */
    public interface IF {
        void ˏ(PushTokenRegistrationStatus status, SendBirdException e);
    }

    /** block user handler */
    public interface Aux {
        void ˊ(SendBirdException e);
    }

    /** unblock user handler */
    public interface u406 {
        void ˊ(SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface UnregisterPushTokenHandler {
        void onUnregistered(SendBirdException e);
    }

    /**
     * Channel handler: ॱ(BaseChannel, BaseMessage) message received, ॱ(GroupChannel) typing status
     * updated, ˏ(GroupChannel) read receipt updated, ˋ(GroupChannel, User) user joined,
     * ˏ(GroupChannel, User) user left, ˋ(BaseChannel) channel changed.
     */
    public abstract static class If {
        public abstract void ॱ(BaseChannel channel, BaseMessage message);

        public void ॱ(GroupChannel channel) {
        }

        public void ˏ(GroupChannel channel) {
        }

        public void ˋ(GroupChannel channel, User user) {
        }

        public void ˏ(GroupChannel channel, User user) {
        }

        public void ˋ(BaseChannel channel) {
        }
    }
}
