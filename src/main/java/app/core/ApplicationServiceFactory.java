/*
 * Supplies a GojekPreference to the injection graph on each get() call by passing the current
 * Application from applicationProvider into the module's provideApplicationHelper. Instances come
 * only from create(), and a null result from the module is turned into a NullPointerException
 * rather than handed to the caller.
 */
package app.core;

import android.app.Application;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationServiceFactory implements Factory {
    /**
     * Holds the negation of desiredAssertionStatus, so the constructor's null checks throw
     * AssertionError only when assertions are enabled for this class.
     */
    private static boolean assertionsEnabled = !ApplicationServiceFactory.class.desiredAssertionStatus();
    private final Provider<Application> applicationProvider;
    private final BaseCompatModule module;

    @Override
    public final Object get() {
        // The Application is fetched from its provider on every call, so each get() asks the
        // module again rather than caching a result.
        GojekPreference preference = this.module.provideApplicationHelper(this.applicationProvider.get());
        if (preference != null) {
            return preference;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private ApplicationServiceFactory(BaseCompatModule module, Provider<Application> applicationProvider) {
        if (!assertionsEnabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsEnabled && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
    }

    public static Factory<GojekPreference> create(BaseCompatModule module, Provider<Application> applicationProvider) {
        return new ApplicationServiceFactory(module, applicationProvider);
    }
}
