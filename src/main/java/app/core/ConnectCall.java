package app.core;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import rx.Emitter;
import rx.functions.Action1;

/**
 * Connects the chat SDK with the given user id and token; emits true once connected, or the
 * SDK error.
 */
public final class ConnectCall implements Action1<Emitter<Boolean>> {
    private final ChatConnectionManager goChat;
    private final String userId;
    private final String token;

    public ConnectCall(ChatConnectionManager goChat, String userId, String token) {
        this.goChat = goChat;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public final void call(final Emitter<Boolean> emitter) {
        SendBird.connect(this.userId, this.token, new SendBird.ConnectHandler() {
            @Override
            public void onConnected(User user, SendBirdException e) {
                if (e != null) {
                    emitter.onError(e);
                    return;
                }
                emitter.onNext(true);
                emitter.onCompleted();
            }
        });
    }
}
