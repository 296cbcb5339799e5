/*
 * Background service that disconnects the chat client if it is connected and does nothing
 * otherwise; the contents of the intent are ignored. IntentService runs onHandleIntent on a worker
 * thread, while the result is observed on the main thread and only logged, so a failure never
 * reaches whoever started the service.
 */
package com.obvaria.app.chat;

import android.app.IntentService;
import android.content.Intent;

import rx.android.schedulers.AndroidSchedulers;
import app.core.ChatComponentProvider;
import app.core.ChatConnectionManager;
import app.core.ChatLogger;
import app.core.DisconnectCall;
import rx.internal.util.RxRingBuffer;
import rx.Observable;
import rx.Subscriber;

import rx.Emitter;

public class ChatDisconnectService extends IntentService {

    public static final String CHAT_DISCONNECT_SERVICE = "chat_disconnect_service";

    public ChatDisconnectService() {
        super(CHAT_DISCONNECT_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Requires the application context to implement ChatComponentProvider; otherwise this cast
        // throws.
        ChatConnectionManager goChat = ((ChatComponentProvider) getApplicationContext()).chatComponentApi().getPresenter();
        if (ChatConnectionManager.isConnected()) {
            // The disconnect emitter buffers its values, and the hop to the main thread uses the
            // standard ring buffer size.
            Observable.create(new DisconnectCall(goChat), Emitter.BackpressureMode.BUFFER)
                .observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ChatLogger.error("ChatSDK", "Chat disconnect failed", e);
                    }

                    @Override
                    public void onNext(Boolean disconnected) {
                        ChatLogger.info("ChatSDK", "Disconnect: " + String.valueOf(disconnected));
                    }
                });
        }
    }
}
