/*
 * Dagger factory that builds a new HiddenCardsStore on every get call, each from a FoodPreference
 * fetched from the provider at that moment. create passes the provider to the private constructor.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory2 implements Factory {
    private static boolean $assertionsDisabled = (ServiceFactory2.class.desiredAssertionStatus() ? false : true);
    private final Provider<FoodPreference> provider;

    @Override
    public final Object get() {
        return new HiddenCardsStore(this.provider.get());
    }

    private ServiceFactory2(Provider<FoodPreference> provider) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.provider = provider;
    }

    public static Factory<HiddenCardsStore> create(Provider<FoodPreference> provider) {
        return new ServiceFactory2(provider);
    }
}
