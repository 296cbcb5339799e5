/*
 * Relays retry notifications from the chat connection layer to the chat screen. The controller is
 * itself a RetryListener. Each trigger bumps a counter, and triggers and failures alike are passed
 * to the replaceable callback. By default that callback is a RetryListenerRunnable, which posts to
 * the main looper before touching the view. A trigger becomes one refresh of the view, while a
 * failure becomes an open followed at once by a close.
 */
package com.obvaria.app.chat.ui;

import android.os.Handler;
import android.os.Looper;

import app.core.ChatConnectionManager;
import app.core.PendingQueue;
import app.core.RetryTransformer.RetryListener;

public final class ChatSessionController implements RetryListener {
    /**
     * Public and nullable: when null, both retry methods notify no one, though onRetryTriggered
     * still counts.
     */
    public RetryListener callback;
    /** Where the chat button sends the user when the chat is closed; set by the screen that shows it. */
    public ChatNavigator navigator;
    private final ChatConnectionManager chatHost;
    /**
     * Starts at 1 in the constructor and grows by one per triggered retry; nothing here lowers it.
     */
    private int pendingCount;
    PendingQueue pendingQueue;
    private RetryListener selfCallback = this;
    private boolean started;
    ChatViewCallbacks view;

    /** Forwards retry events to the view on the main thread. */
    private static final class RetryListenerRunnable implements RetryListener, Runnable {
        private final ChatSessionController controller;

        class OpenCloseRunnable implements Runnable {
            OpenCloseRunnable() {
            }

            @Override
            public final void run() {
                // controller.view is read when the task runs, not when it was posted, and it
                // receives opened before closed.
                RetryListenerRunnable.this.controller.view.onChatOpened();
                RetryListenerRunnable.this.controller.view.onChatClosed();
            }
        }

        RetryListenerRunnable(ChatSessionController chatSessionController) {
            this.controller = chatSessionController;
        }

        @Override
        public final void onRetryTriggered() {
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public final void onRetryFailed() {
            new Handler(Looper.getMainLooper()).post(new OpenCloseRunnable());
        }

        @Override
        public final void run() {
            this.controller.view.onChatRefresh();
        }
    }

    public ChatSessionController(ChatConnectionManager chatConnectionManager, ChatViewCallbacks chatViewCallbacks) {
        this.chatHost = chatConnectionManager;
        this.view = chatViewCallbacks;
        this.pendingCount = 1;
        this.started = false;
        this.pendingQueue = new PendingQueue();
        this.callback = new RetryListenerRunnable(this);
        // Constructing a controller also clears the manager's userLeft flag.
        chatConnectionManager.userLeft = false;
    }

    @Override
    public final void onRetryTriggered() {
        this.pendingCount++;
        if (this.callback != null) {
            this.callback.onRetryTriggered();
        }
    }

    @Override
    public final void onRetryFailed() {
        if (this.callback != null) {
            this.callback.onRetryFailed();
        }
    }
}
