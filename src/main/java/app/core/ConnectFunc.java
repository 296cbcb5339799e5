package app.core;

import com.obvaria.app.chat.GoChatConnectionRequest;

import rx.functions.Func1;

/**
 * After a successful connect: keeps the request on the manager and posts ConnectedEvent.
 */
public final class ConnectFunc implements Func1<Boolean, Boolean> {
    private final ChatConnectionManager goChat;
    private final GoChatConnectionRequest request;

    public ConnectFunc(ChatConnectionManager goChat, GoChatConnectionRequest request) {
        this.goChat = goChat;
        this.request = request;
    }

    @Override
    public final Boolean call(Boolean connected) {
        if (connected) {
            this.goChat.connectionRequest = this.request;
            this.goChat.eventBus.post(new ConnectedEvent());
        }
        return connected;
    }
}
