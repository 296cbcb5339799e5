/*
 * Dagger factory that produces a ContextHolder2 on each get() by passing the Application from its
 * provider to BaseCompatModule.provideAppInfoHelper.
 */
package app.core;

import android.app.Application;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatServiceFactory2 implements Factory {
    private static boolean assertionsDisabled = !CompatServiceFactory2.class.desiredAssertionStatus();
    private final BaseCompatModule compatModule;
    private final Provider<Application> applicationProvider;

    /**
     * A null from the module is rejected with NullPointerException instead of being handed to the
     * injection graph.
     */
    @Override
    public final Object get() {
        ContextHolder2 contextHolder2 = this.compatModule.provideAppInfoHelper(this.applicationProvider.get());
        if (contextHolder2 == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return contextHolder2;
    }

    /**
     * Private, so instances come only from create(); null arguments are caught here only when
     * assertions are enabled for this class, otherwise a null fails later in get().
     */
    private CompatServiceFactory2(BaseCompatModule compatModule, Provider<Application> provider) {
        if (!assertionsDisabled && compatModule == null) {
            throw new AssertionError();
        }
        this.compatModule = compatModule;
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = provider;
    }

    public static Factory<ContextHolder2> create(BaseCompatModule compatModule, Provider<Application> provider) {
        return new CompatServiceFactory2(compatModule, provider);
    }
}
