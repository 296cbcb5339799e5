/*
 * Background service that hands a parcelled chat connection request to the chat presenter and
 * makes sure a connection is open. The request is stored on the presenter, and the chat service is
 * created if it is missing, before any connect call. If the client is already connected it emits
 * true at once; otherwise it connects with the request's user id and token and maps the result
 * through ConnectFunc. Outcomes are only logged, on the main thread.
 */
package com.obvaria.app.chat;

import android.app.IntentService;
import android.content.Intent;

import rx.android.schedulers.AndroidSchedulers;
import app.core.ChatComponentProvider;
import app.core.ChatConnectionManager;
import app.core.ChatLogger;
import app.core.ConnectCall;
import app.core.ConnectFunc;
import rx.internal.util.RxRingBuffer;
import rx.Observable;
import rx.Subscriber;

import rx.Emitter;

public class ChatTokenUpdateService extends IntentService {
    public static final String UPDATE_CHAT_TOKEN_SERVICE = "UPDATE_CHAT_TOKEN_SERVICE";

    public static final String CHAT_CONNECTION_REQUEST = "CHAT_CONNECTION_REQUEST";

    private ChatConnectionManager goChat;

    public ChatTokenUpdateService() {
        super(UPDATE_CHAT_TOKEN_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without a request extra are ignored, and the presenter is left unchanged.
        if (intent == null || !intent.hasExtra(CHAT_CONNECTION_REQUEST)) {
            return;
        }
        GoChatConnectionRequest chatConnectionRequest =
            intent.getParcelableExtra(CHAT_CONNECTION_REQUEST);
        goChat = ((ChatComponentProvider) getApplication()).chatComponentApi().getPresenter();
        // Set before the connect step, so the presenter holds this request even when no reconnect
        // happens.
        goChat.connectionRequest = chatConnectionRequest;
        if (goChat.chatService == null) {
            goChat.initChatService();
        }
        Observable<Boolean> chatObservable;
        if (ChatConnectionManager.isConnected()) {
            // Skips reconnecting, so in this case the new token is only stored on the presenter.
            chatObservable = Observable.just(true);
        } else {
            chatObservable =
                Observable.create(new ConnectCall(goChat, chatConnectionRequest.userId, chatConnectionRequest.token),
                    Emitter.BackpressureMode.BUFFER)
                    .map(new ConnectFunc(goChat, chatConnectionRequest));
        }
        chatObservable
            .observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE)
            .subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    ChatLogger.error("ChatSDK", "Token updated failed", e);
                }

                @Override
                public void onNext(Boolean updated) {
                    ChatLogger.info("ChatSDK", "Token updated successfully");
                }
            });
    }
}
