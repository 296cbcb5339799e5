package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringSupplierFactory implements Factory<HeaderProviders.SessionHeaderProvider> {
    private static final /* synthetic */ boolean assertionsDisabled = (!StringSupplierFactory.class.desiredAssertionStatus());
    private final Provider<StringSupplier2> stringProvider;

    private StringSupplierFactory(Provider<StringSupplier2> stringProvider) {
        if (assertionsDisabled || stringProvider != null) {
            this.stringProvider = stringProvider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public HeaderProviders.SessionHeaderProvider get() {
        return new HeaderProviders.SessionHeaderProvider((StringSupplier2)this.stringProvider.get());
    }

    public static Factory<HeaderProviders.SessionHeaderProvider> create(Provider<StringSupplier2> stringProvider) {
        return new StringSupplierFactory(stringProvider);
    }
}
