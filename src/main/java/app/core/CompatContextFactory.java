/*
 * Builds a ContextualEventTracker for the dependency graph by handing the Context from its
 * provider to BaseCompatModule.provideContextHelper. Instances come only from create, and every
 * get() asks the provider and the module again, so nothing is cached here.
 */
package app.core;

import android.content.Context;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatContextFactory implements Factory<ContextualEventTracker> {
    /**
     * Read once when the class loads. With assertions off, the constructor's null checks are
     * skipped, and a null module or provider is kept until get() dereferences it.
     */
    private static boolean assertionsDisabled = !CompatContextFactory.class.desiredAssertionStatus();
    private final BaseCompatModule module;
    private final Provider<Context> provider;

    private CompatContextFactory(BaseCompatModule baseCompatModule, Provider<Context> provider) {
        if (assertionsDisabled || baseCompatModule != null) {
            this.module = baseCompatModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            } else {
                throw new AssertionError();
            }
        }
        throw new AssertionError();
    }

    @Override
    public ContextualEventTracker get() {
        ContextualEventTracker tracker = this.module.provideContextHelper(this.provider.get());
        // A null tracker from the module is rejected here instead of being passed on to whatever
        // depends on it.
        if (tracker == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return tracker;
    }

    public static Factory<ContextualEventTracker> create(BaseCompatModule baseCompatModule, Provider<Context> provider) {
        return new CompatContextFactory(baseCompatModule, provider);
    }
}
