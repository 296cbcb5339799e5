package com.obvaria.app.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvaria.app.initgps.R;

import app.core.ChatComponentProvider;
import app.core.ChatConnectionManager;
import app.core.ChatLogger;
import app.core.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * A button class that represents the chat button view
 * and implements the chat view callbacks
 */
public class GoChatButton extends FrameLayout implements ChatViewCallbacks {

    private TextView counterView;
    private ImageView iconView;
    private ProgressBar progressBar;
    private FrameLayout chatViewLayout;
    @Inject
    EventBus eventBus;
    private ChatConnectionManager chatController;
    private ChatSessionController presenter;

    public GoChatButton(Context context) {
        super(context);
        init(context);
    }

    public GoChatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoChatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The application context must implement ChatComponentProvider or the cast throws. Starts with
     * no click handler and with the icon shown.
     */
    private void init(Context context) {
        ((ChatComponentProvider) context.getApplicationContext()).chatComponentApi().injectButton(this);
        this.chatController = ((ChatComponentProvider) context.getApplicationContext()).chatComponentApi().getPresenter();
        inflate(context, R.layout.chat_button, this);
        this.counterView = (TextView) findViewById(com.obrivia.app.R.id.message_counter);
        this.iconView = (ImageView) findViewById(com.obrivia.app.R.id.chat_icon_view);
        this.progressBar = (ProgressBar) findViewById(com.obrivia.app.R.id.chat_progress);
        this.chatViewLayout = (FrameLayout) findViewById(com.obrivia.app.R.id.chat_view_layout);
        presenter = new ChatSessionController(chatController, this);
        chatViewLayout.setOnClickListener(null);
        onChatOpened();
    }

    /**
     * Posted, so the visibility change runs on the view's UI thread whichever thread calls this.
     */
    @Override
    public final void onChatOpened() {
        ChatLogger.debug("ChatSDK", "hideProgress():" + Thread.currentThread().getName() + "time:" + System.currentTimeMillis());
        post(new Runnable() {
            @Override
            public void run() {
                ChatLogger.debug("ChatSDK", "hideProgress() run()" + Thread.currentThread().getName() + "time:" + System.currentTimeMillis());
                progressBar.setVisibility(GONE);
                iconView.setVisibility(VISIBLE);

            }
        });
    }

    /**
     * The visibility changes from onChatOpened land later through post, while the icon and counter
     * change at once. A click then closes the chat.
     */
    @Override
    public final void onChatClosed() {
        onChatOpened();
        iconView.setImageResource(R.drawable.gochat_ic_sms);
        this.counterView.setVisibility(GONE);
        chatViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.navigator.closeChat();
            }
        });
    }

    /**
     * Posted like onChatOpened. The spinner replaces both the icon and the counter.
     */
    @Override
    public final void onChatRefresh() {
        ChatLogger.debug("ChatSDK", "showProgress() " + Thread.currentThread().getName() + "time:" + System.currentTimeMillis());
        post(new Runnable() {
            @Override
            public void run() {
                ChatLogger.debug("ChatSDK", "showProgress(): run()" + Thread.currentThread().getName() + "time:" + System.currentTimeMillis());
                progressBar.setVisibility(VISIBLE);
                iconView.setVisibility(GONE);
                counterView.setVisibility(GONE);
            }
        });
    }

    /**
     * Ends the presenter's pending subscription before the view detaches.
     */
    @Override
    protected void onDetachedFromWindow() {
        presenter.pendingQueue.unsubscribe();
        super.onDetachedFromWindow();
    }
}
