package app.core;

import android.app.Application;

/**
 * Keeps the running Application so code without a Context at hand can reach its injector; null
 * until the application registers itself.
 */
public final class InjectorHolder {
    private static Application instance;

    private InjectorHolder() {
    }

    public static Application getInstance() {
        return instance;
    }

    public static void setInstance(Application application) {
        instance = application;
    }
}
