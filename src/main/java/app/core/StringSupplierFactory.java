/*
 * Dagger factory that builds a new SessionHeaderProvider from the injected StringSupplier2 on
 * every call to get.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringSupplierFactory implements Factory<OrderStepMapper.SessionHeaderProvider> {
    private static final /* synthetic */ boolean assertionsDisabled = (!StringSupplierFactory.class.desiredAssertionStatus());
    private final Provider<StringSupplier2> stringProvider;

    private StringSupplierFactory(Provider<StringSupplier2> stringProvider) {
        // With assertions enabled, a null supplier provider fails with AssertionError when the
        // factory is created.
        if (assertionsDisabled || stringProvider != null) {
            this.stringProvider = stringProvider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public OrderStepMapper.SessionHeaderProvider get() {
        // The supplier is fetched again on each call, so every header provider gets the provider's
        // current instance.
        return new OrderStepMapper.SessionHeaderProvider((StringSupplier2)this.stringProvider.get());
    }

    public static Factory<OrderStepMapper.SessionHeaderProvider> create(Provider<StringSupplier2> stringProvider) {
        return new StringSupplierFactory(stringProvider);
    }
}
