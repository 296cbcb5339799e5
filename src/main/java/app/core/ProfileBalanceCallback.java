/*
 * Adapts a ProfileResponse callback into a balance callback for fetchBalance and passes errors
 * through unchanged.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.ProfileResponse;

public final class ProfileBalanceCallback implements ResponseCallback {
    private ResponseCallback callback;

    ProfileBalanceCallback(ResponseCallback responseCallback) {
        callback = responseCallback;
    }

    @Override
    public final void onSuccess(Object profileResponse) {
        ProfileResponse profileResponse2 = (ProfileResponse) profileResponse;
        Intrinsics.checkNotNullParameter(profileResponse2, "it");
        // A null wrapped callback is allowed. onSuccess is forwarded only when the response has
        // data, and it carries that data's balance.
        if (callback != null) {
            ResponseCallback responseCallback = callback;
            if (profileResponse2.data != null) {
                responseCallback.onSuccess(profileResponse2.data.balance);
                return;
            }
        }
    }

    @Override
    public final boolean onError(GoPayError goPayError) {
        Intrinsics.checkNotNullParameter(goPayError, "error");
        if (callback != null) {
            callback.onError(goPayError);
        }
        // Returns false whether or not a callback was set.
        return false;
    }
}
