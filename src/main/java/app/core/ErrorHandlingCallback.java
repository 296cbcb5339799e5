/*
 * Base response callback whose error hook treats a 401 code as consumed. It calls onCancel on the
 * optional retry handler and returns true. Every other code returns false and is left to the
 * caller. Subclasses supply the remaining response callbacks.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

public abstract class ErrorHandlingCallback<T> implements ResponseCallback<T> {
    private final PaymentCallback retryHandler;
    public ErrorHandlingCallback(PaymentCallback retryHandler) {
        this.retryHandler = retryHandler;
    }
    // 401 Unauthorized is handled here and reported as consumed
    @Override
    public boolean onError(GoPayError error) {
        boolean handled;
        // The code string is parsed as an integer, so a null or non-numeric code throws
        // NumberFormatException here instead of returning false.
        if(Integer.parseInt(error.getErrorCode()) == 401) {
            PaymentCallback handler = this.retryHandler;
            if(handler != null) {
                handler.onCancel();
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
