// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
// The obfuscated ॱ() is a member the app calls whose SDK name its use does not show; the other names are the SDK's.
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
    private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();
    private static String appId;
    private static Context applicationContext;
    private static User currentUser;
    private static ConnectionState connectionState = ConnectionState.CLOSED;

    private SendBird() {
    }

    static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static synchronized boolean init(String sendBirdAppId, Context context) {
        appId = sendBirdAppId;
        applicationContext = context.getApplicationContext();
        return true;
    }

    public static synchronized ConnectionState getConnectionState() {
        return connectionState;
    }

    /** current user (null while not connected) */
    public static synchronized User getCurrentUser() {
        return currentUser;
    }

    public static void connect(String userId, String accessToken, final ConnectHandler handler) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onConnected(null, new SendBirdException("No SendBird server is available.", SendBirdException.ERR_NETWORK));
                }
            }
        });
    }

    /** there was never a connection to restore */
    public static synchronized boolean reconnect() {
        return currentUser != null;
    }

    public static void disconnect(final DisconnectHandler handler) {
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

    public static synchronized void addConnectionHandler(String identifier, ConnectionHandler handler) {
        connectionHandlers.put(identifier, handler);
    }

    public static synchronized void addChannelHandler(String identifier, ChannelHandler handler) {
        channelHandlers.put(identifier, handler);
    }

    public static synchronized void removeConnectionHandler(String identifier) {
        connectionHandlers.remove(identifier);
    }

    public static synchronized void removeChannelHandler(String identifier) {
        channelHandlers.remove(identifier);
    }

    /** unread message count of the channels with the given custom type: none are known */
    public static int getSubscribedCustomTypeUnreadMessageCount(String customType) {
        return 0;
    }

    /** kept pending until a connection exists, as the SDK does offline */
    public static void registerPushTokenForCurrentUser(String token, final RegisterPushTokenWithStatusHandler handler) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onRegistered(PushTokenRegistrationStatus.PENDING, null);
                }
            }
        });
    }

    public static void unregisterPushTokenForCurrentUser(String token, final UnregisterPushTokenHandler handler) {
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

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface UserBlockHandler {
        void onBlocked(SendBirdException e);
    }

    public interface UserUnblockHandler {
        void onUnblocked(SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface UnregisterPushTokenHandler {
        void onUnregistered(SendBirdException e);
    }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onTypingStatusUpdated(GroupChannel channel) {
        }

        public void onReadReceiptUpdated(GroupChannel channel) {
        }

        public void onUserJoined(GroupChannel channel, User user) {
        }

        public void onUserLeft(GroupChannel channel, User user) {
        }

        public void onChannelChanged(BaseChannel channel) {
        }
    }
}
