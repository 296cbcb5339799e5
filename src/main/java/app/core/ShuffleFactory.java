/*
 * Dagger factory that creates a new ShareFeature.Presenter on each get() from a ShareStateHolder
 * provider. The provider is queried each time, so whether presenters share a holder depends on
 * that provider's scope.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShuffleFactory implements Factory {
    private static boolean $assertionsDisabled;
    private final Provider<ShareStateHolder> shareStateHolder;

    @Override
    public final Object get() {
        return new ShareFeature.Presenter(this.shareStateHolder.get());
    }

    static {
        $assertionsDisabled = !ShuffleFactory.class.desiredAssertionStatus();
    }

    private ShuffleFactory(Provider<ShareStateHolder> provider) {
        // This null check runs only when assertions are enabled.
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.shareStateHolder = provider;
    }

    public static Factory<ShareFeature.Presenter> create(Provider<ShareStateHolder> provider) {
        return new ShuffleFactory(provider);
    }
}
