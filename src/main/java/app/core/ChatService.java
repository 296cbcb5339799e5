package app.core;

import android.content.Context;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import kotlin.Unit;

/**
 * The chat SDK session: created lazily by ChatConnectionManager.initChatService, which
 * initialises the SDK with the application context.
 */
public final class ChatService {
    private final Context context;

    public ChatService(Context context) {
        this.context = context.getApplicationContext();
        SendBird.init("YOUR_SENDBIRD_APP_ID", this.context);
    }

    /**
     * Removes the given push token from the chat server; the callback gets the result.
     */
    public final void unregisterPushWithEmail(String token, final UnregisterEmailCallback callback) {
        SendBird.unregisterPushTokenForCurrentUser(token, new SendBird.UnregisterPushTokenHandler() {
            @Override
            public void onUnregistered(SendBirdException e) {
                if (e != null) {
                    callback.onError(e);
                } else {
                    callback.onUnregister(Unit.INSTANCE);
                }
            }
        });
    }
}
