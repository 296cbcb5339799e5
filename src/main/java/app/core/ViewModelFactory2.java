/*
 * Dagger factory that builds a new FoodLocationService on every get call, passing the
 * LocationComponentApi its provider returns at that moment.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory2 implements Factory {
    private static boolean assertionsDisabled = (!ViewModelFactory2.class.desiredAssertionStatus());
    private final Provider<LocationComponentApi> provider;

    @Override
    public final Object get() {
        return new FoodLocationService(this.provider.get());
    }

    private ViewModelFactory2(Provider<LocationComponentApi> provider) {
        // With assertions enabled, a null provider throws AssertionError. With them disabled, the
        // null is stored and fails only when get calls provider.get().
        if (assertionsDisabled || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<FoodLocationService> create(Provider<LocationComponentApi> provider) {
        return new ViewModelFactory2(provider);
    }
}
