/*
 * Receives a typed success result, or an error whose handler returns a boolean.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

public interface ResponseCallback<T> {
    void onSuccess(T t);

    boolean onError(GoPayError goPayError);
}
