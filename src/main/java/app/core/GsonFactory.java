/*
 * Supplies the module's Gson instance to the injection graph on each get() call, and turns a null
 * result into a NullPointerException; instances come only from create().
 */
package app.core;

import com.obvaria.compat.deps.BaseCompatModule;
import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonFactory implements Factory {
    /**
     * Negated desiredAssertionStatus, so the null-module check fires only when assertions are
     * enabled.
     */
    private static boolean assertionsEnabled = !GsonFactory.class.desiredAssertionStatus();
    private final BaseCompatModule module;

    @Override
    public final Object get() {
        Gson gson = this.module.provideGson();
        if (gson != null) {
            return gson;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private GsonFactory(BaseCompatModule module) {
        if (!assertionsEnabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<Gson> create(BaseCompatModule module) {
        return new GsonFactory(module);
    }
}
