package com.obvaria.app.chat.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.obvaria.app.initgps.R;

import app.core.ChatComponentProvider;
import app.core.ChatConnectionManager;
import app.core.Inject;
import app.core.RetryTransformer;

import org.greenrobot.eventbus.EventBus;

/**
 * A floating button that represents the chat button view
 * and implements the chat view callbacks
 */
public class GoChatFAB extends CounterFAB implements ChatViewCallbacks {

    @Inject
    EventBus eventBus;
    private ChatConnectionManager chatController;
    private ChatSessionController presenter;

    public GoChatFAB(Context context) {
        super(context);
        this.init(context);
    }

    public GoChatFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public GoChatFAB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    /**
     * Intentionally empty: the FAB keeps its current look.
     */
    @Override
    public final void onChatOpened() {
    }

    /**
     * The green tint with SRC mode replaces the background colour outright. The badge is cleared,
     * and a click then closes the chat.
     */
    @Override
    public final void onChatClosed() {
        this.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#45ab4a")));
        this.setBackgroundTintMode(PorterDuff.Mode.SRC);
        Integer count = 0;
        if (count > 0) {
            this.setCount(count);
        } else {
            this.setCount(0);
        }
        this.setImageDrawable(getResources().getDrawable(R.drawable.ic_ride_sms));
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.navigator.closeChat();
            }
        });

    }

    /**
     * Returns to the grey, icon-less look that init sets.
     */
    @Override
    public final void onChatRefresh() {
        this.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f5f5f5")));
        this.setBackgroundTintMode(PorterDuff.Mode.SRC);
        this.setImageResource(android.R.color.transparent);
    }

    @Override
    public void onDetachedFromWindow() {
        presenter.pendingQueue.unsubscribe();
        super.onDetachedFromWindow();
    }

    /**
     * The application context must implement ChatComponentProvider. listener is already set here,
     * because field initialisers run before the constructor body calls init.
     */
    private void init(Context context) {
        ((ChatComponentProvider) context.getApplicationContext()).chatComponentApi().injectFab(this);
        this.chatController = ((ChatComponentProvider) context.getApplicationContext()).chatComponentApi().getPresenter();
        GoChatFAB.this.presenter = new ChatSessionController(chatController, this);
        GoChatFAB.this.presenter.callback = listener;
        this.setOnClickListener(null);
        this.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f5f5f5")));
        this.setBackgroundTintMode(PorterDuff.Mode.SRC);
        this.setImageResource(android.R.color.transparent);
    }

    /**
     * When retries give up, the FAB switches to its closed-chat state.
     */
    private RetryTransformer.RetryListener listener = new RetryTransformer.RetryListener() {
        @Override
        public void onRetryTriggered() {
        }

        @Override
        public void onRetryFailed() {
            onChatClosed();
        }
    };
}
