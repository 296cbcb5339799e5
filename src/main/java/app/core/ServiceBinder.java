package app.core;

import com.google.android.libraries.ridesharing.common.AuthTokenFactory;

/**
 * Holds the AuthTokenFactory bound to a service; null until one is bound.
 */
public final class ServiceBinder {
    AuthTokenFactory authTokenFactory;

    public ServiceBinder(AuthTokenFactory authTokenFactory) {
        this.authTokenFactory = authTokenFactory;
    }

    public static AuthTokenFactory getAuthTokenFactory(ServiceBinder binder) {
        return binder.authTokenFactory;
    }
}
