/*
 * Handles each countdown tick. A tick at or beyond totalSeconds fires the redirect listener and
 * then cancels the subscription; any earlier tick refreshes the label. With totalSeconds 2, ticks
 * 0 and 1 update the text and tick 2 redirects.
 */
package app.core;

import rx.functions.Action1;

import android.net.Uri;

public final class CallbackRedirectViewTickHandler<T> implements Action1 {
    private CallbackRedirectView callbackRedirectView;
    private int totalSeconds;
    private Uri uri;

    @Override
    public final void call(Object obj) {
        Long l = (Long) obj;
        // The redirect is notified before unsubscribing, so the listener runs while the
        // subscription is still active.
        if (l.longValue() >= ((long) this.totalSeconds)) {
            CallbackRedirectView.notifyRedirect(this.callbackRedirectView);
            CallbackRedirectView.unsubscribe(this.callbackRedirectView);
        } else {
            CallbackRedirectView.updateCountdown(this.callbackRedirectView, l.longValue());
        }
    }

    public CallbackRedirectViewTickHandler(CallbackRedirectView callbackRedirectView, int i, Uri uri) {
        this.callbackRedirectView = callbackRedirectView;
        this.totalSeconds = i;
        this.uri = uri;
    }
}
