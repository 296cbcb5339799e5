/*
 * Holds an AuthData and an AuthReducer, each checked non-null at construction, plus a list of
 * StateListener entries that callers reach through the public field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class AuthSession {
    AuthData authData;

    public AuthSession(AuthData authData, AuthReducer authTransformer) {
        Intrinsics.checkParameterIsNotNull(authData, "authData");
        Intrinsics.checkParameterIsNotNull(authTransformer, "authTransformer");
        this.authData = authData;
        this.authTransformer = authTransformer;
        // The list starts empty; only the field reference is final, so callers can still add and
        // remove entries.
        pendingRequests = new ArrayList();
    }

    private AuthReducer authTransformer;
    public final List<StateListener> pendingRequests;

}
