/*
 * Shows a countdown label and then hands off to a merchant redirect. startCountdown stores the
 * text, the length and the listener, then starts a one-second Rx interval.
 * CallbackRedirectViewCountdownFilter limits the ticks, they are delivered on the main thread, and
 * CallbackRedirectViewTickHandler handles each one by calling back into the static helpers
 * updateCountdown, notifyRedirect and unsubscribe. A tap on the exit button reaches the listener
 * through ExitClickListener. The subscription is cancelled on the final tick or when the view is
 * detached.
 */
package app.core;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.net.Uri;
import java.util.concurrent.TimeUnit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

@SuppressLint({"ViewConstructor"})
public final class CallbackRedirectView extends FrameLayout {
    private HashMap _$_findViewCache;
    private final Context context;
    public String description;
    public RedirectListener listener;
    public Subscription subscription;
    public int totalSeconds;

    public interface RedirectListener {
        void onExit();

        void onRedirect();
    }

    /**
     * Ticks once a second from 0 up to totalSeconds; the last tick redirects to the merchant.
     */
    public final void startCountdown(String description, int totalSeconds, Uri merchantCallbackUrl, RedirectListener listener) {
        this.description = description;
        this.totalSeconds = totalSeconds;
        this.listener = listener;
        // The interval starts with no delay, so the first label shows at once. With totalSeconds
        // 3, ticks 0, 1 and 2 show 3, 2 and 1 seconds, and tick 3 redirects. observeOn keeps the
        // view updates on the main thread.
        this.subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .takeWhile(new CallbackRedirectViewCountdownFilter(totalSeconds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackRedirectViewTickHandler(this, totalSeconds, merchantCallbackUrl), CallbackRedirectViewErrorLogger.INSTANCE);
    }

    // Shows the seconds left before the redirect and wires the exit button.
    public static final void updateCountdown(CallbackRedirectView callbackRedirectView, long elapsedSeconds) {
        // With totalSeconds 5 and elapsedSeconds 2, remainingSeconds is 3, and that value is
        // formatted into the string together with description.
        long remainingSeconds = ((long) callbackRedirectView.totalSeconds) - elapsedSeconds;
        Context context = callbackRedirectView.getContext();
        String string = context.getResources().getString(com.obvaria.app.kilatrewrite.R.string.go_pay_merchant_callback_redirection_description, new Object[]{callbackRedirectView.description, String.valueOf(remainingSeconds)});
        TextView textView = (TextView) callbackRedirectView._$_findCachedViewById(com.obrivia.app.R.id.tap_here_to_exit_layout_title);
        textView.setText(string);
        ((TextView) callbackRedirectView._$_findCachedViewById(com.obrivia.app.R.id.tap_here_button)).setOnClickListener(new ExitClickListener(callbackRedirectView));
    }

    public static final RedirectListener getListener(CallbackRedirectView callbackRedirectView) {
        return callbackRedirectView.listener;
    }

    // Bit 2 of the mask leaves the attribute set at its default.
    private CallbackRedirectView(Context context, AttributeSet attributeSet, int i, byte b) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public CallbackRedirectView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
        this.description = "";
        // The layout is inflated into this view, so the ids used by updateCountdown can be found
        // as its children.
        View.inflate(this.context, 2131494158, this);
    }

    // The map is created on first use. A lookup that returns null is stored, but the next get
    // still reads it as missing and searches again.
    private View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Subscription subscriptionHandle = this.subscription;
        // The null check covers a view detached before startCountdown ran. Unsubscribing stops the
        // interval, so no later tick can update or redirect a view that has left the window.
        if (subscriptionHandle != null && !subscriptionHandle.isUnsubscribed()) {
            subscriptionHandle.unsubscribe();
        }
    }

    // Does nothing when no listener was given to startCountdown.
    public static final void notifyRedirect(CallbackRedirectView callbackRedirectView) {
        RedirectListener redirectListener = callbackRedirectView.listener;
        if (redirectListener != null) {
            redirectListener.onRedirect();
        }
    }

    // Called by the tick handler right after the redirect, so the countdown stops after its last
    // tick.
    public static final void unsubscribe(CallbackRedirectView callbackRedirectView) {
        Subscription subscriptionHandle = callbackRedirectView.subscription;
        if (subscriptionHandle != null && !subscriptionHandle.isUnsubscribed()) {
            subscriptionHandle.unsubscribe();
        }
    }

    public CallbackRedirectView(Context context, AttributeSet attributeSet) {
        // Mask 4 has bit 2 clear, so the given attribute set is kept, and defStyleAttr becomes 0.
        this(context, attributeSet, 4, (byte) 0);
    }

    public CallbackRedirectView(Context context) {
        // Mask 6 has bit 2 set, so a null attribute set is passed on.
        this(context, null, 6, (byte) 0);
    }
}
