package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the one auth UI component of the process; AuthApp stores the first one built here.
 */
public final class AuthComponentProvider {
    public static final AtomicReference<AuthComponentProvider> instance = new AtomicReference<>();
    private final AuthUiComponent authUiComponent;

    public AuthComponentProvider(AuthUiComponent authUiComponent) {
        this.authUiComponent = authUiComponent;
    }

    public static AuthUiComponent component(AuthComponentProvider provider) {
        return provider.authUiComponent;
    }
}
