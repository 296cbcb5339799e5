/*
 * Yields the application Context on each get() by passing the Application from its provider to
 * BaseCompatModule.provideAppContext, and throws a NullPointerException if that returns null.
 * create is the only entry point. With assertions enabled, the private constructor rejects a null
 * module or provider with an AssertionError.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory {
    private static boolean assertionsDisabled = (!ContextFactory.class.desiredAssertionStatus());
    private final BaseCompatModule module;
    private final Provider<Application> provider;

    @Override
    public final Object get() {
        // The Application is fetched from the provider on each call, so whatever the module
        // derives from it is computed anew each time.
        Context context = this.module.provideAppContext(this.provider.get());
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }

    private ContextFactory(BaseCompatModule baseCompatModule, Provider<Application> provider) {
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

    public static Factory<Context> create(BaseCompatModule baseCompatModule, Provider<Application> provider) {
        return new ContextFactory(baseCompatModule, provider);
    }
}
