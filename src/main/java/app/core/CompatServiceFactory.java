/*
 * Dagger factory that asks the module for a notification tracker, typed DataHolder, on each get.
 * It passes in the push notification manager taken from its provider, and turns a null result into
 * a NullPointerException.
 */
package app.core;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatServiceFactory implements Factory<DataHolder> {
    private static boolean assertionsDisabled = (!CompatServiceFactory.class.desiredAssertionStatus());
    private final BaseCompatModule module;
    private final Provider<PushNotificationManager> provider;

    @Override
    public final DataHolder get() {
        DataHolder handler = this.module.provideNotificationTracker(this.provider.get());
        if (handler != null) {
            return handler;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private CompatServiceFactory(BaseCompatModule baseCompatModule, Provider<PushNotificationManager> provider) {
        // With assertions enabled, a null module or provider fails here with AssertionError; with
        // them disabled, both are stored unchecked.
        if (assertionsDisabled || baseCompatModule != null) {
            this.module = baseCompatModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * The only way to build the factory, since the constructor is private.
     */
    public static Factory<DataHolder> create(BaseCompatModule baseCompatModule, Provider<PushNotificationManager> provider) {
        return new CompatServiceFactory(baseCompatModule, provider);
    }
}
