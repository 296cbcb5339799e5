/*
 * Dagger factory that wraps the BookingResponseStore from its provider in a new
 * BookingResponseHolder on every get call.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryViewModelFactory implements Factory {
    private static boolean assertionsDisabled = !RepositoryViewModelFactory.class.desiredAssertionStatus();
    private final Provider<BookingResponseStore> sourceProvider;

    @Override
    public final Object get() {
        // The store is fetched on each call, so whether holders share one store depends on the
        // provider's scope.
        return new BookingResponseHolder(this.sourceProvider.get());
    }

    private RepositoryViewModelFactory(Provider<BookingResponseStore> sourceProvider) {
        // The null check runs only when assertions are enabled.
        if (!assertionsDisabled && sourceProvider == null) {
            throw new AssertionError();
        }
        this.sourceProvider = sourceProvider;
    }

    public static Factory<BookingResponseHolder> create(Provider<BookingResponseStore> sourceProvider) {
        return new RepositoryViewModelFactory(sourceProvider);
    }
}
