/*
 * Builds a bearer authorization value from the session cache's access token and, when a request
 * fails, tries a token refresh through the auth service. A successful refresh yields true. A
 * failed refresh calls the logout callback with the failing request's text and yields false.
 * Session validity is reported straight from the auth service.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BearerAuthInterceptor implements PushRegistration {
    private final CoreAuthService coreAuth;
    private final Function1<String, Unit> logoutCallback;

    public final String getToken() {
        StringBuilder builder = new StringBuilder();
        // The result is "Bearer " followed by the current access token, which is read again on
        // every call.
        String prefix = "Bearer ";
        String accessToken = this.coreAuth.getSessionCache().getAccessToken();
        builder.append(prefix).append(accessToken);
        String token = builder.toString();
        return token;
    }

    /**
     * Synchronized, so concurrent failures run their refreshes one after another rather than in
     * parallel.
     */
    public final synchronized boolean isRequestFailed(String failedRequest) {
        Intrinsics.checkParameterIsNotNull(failedRequest, "failedRequest");
        boolean result;
        // A failure of the refresh call itself returns false at once, without starting another
        // refresh.
        if (kotlin.text.StringsKt.contains(failedRequest, "/v3/auth/refreshtoken", false)) {
            result = false;
        } else {
            retrofit2.Response<?> refreshResult = this.coreAuth.refreshToken();
            if (refreshResult.isSuccessful()) {
                result = true;
            } else {
                this.logoutCallback.invoke(failedRequest);
                result = false;
            }
        }
        return result;
    }

    public final boolean isRegistered() {
        return this.coreAuth.isSessionValid();
    }

    public BearerAuthInterceptor(CoreAuthService coreAuth,
                                 Function1<? super String, Unit> logoutCallback) {
        Intrinsics.checkParameterIsNotNull(coreAuth, "coreAuth");
        Intrinsics.checkParameterIsNotNull(logoutCallback, "logoutCallback");
        this.coreAuth = coreAuth;
        this.logoutCallback = (Function1<String, Unit>) logoutCallback;
    }

}
