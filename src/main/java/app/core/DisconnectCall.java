package app.core;

import com.sendbird.android.SendBird;

import rx.Emitter;
import rx.functions.Action1;

/**
 * Disconnects the chat SDK; emits true once disconnected.
 */
public final class DisconnectCall implements Action1<Emitter<Boolean>> {
    private final ChatConnectionManager goChat;

    public DisconnectCall(ChatConnectionManager goChat) {
        this.goChat = goChat;
    }

    @Override
    public final void call(final Emitter<Boolean> emitter) {
        SendBird.disconnect(new SendBird.DisconnectHandler() {
            @Override
            public void onDisconnected() {
                emitter.onNext(true);
                emitter.onCompleted();
            }
        });
    }
}
