/*
 * Forwards a tap on the exit button to the countdown view's onExit. The listener is read at click
 * time, and the tap does nothing if no listener is set.
 */
package app.core;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    private CallbackRedirectView callbackRedirectView;

    ExitClickListener(CallbackRedirectView callbackRedirectView) {
        this.callbackRedirectView = callbackRedirectView;
    }

    @Override
    public final void onClick(View view) {
        CallbackRedirectView.RedirectListener redirectListener = CallbackRedirectView.getListener(this.callbackRedirectView);
        if (redirectListener != null) {
            redirectListener.onExit();
        }
    }
}
