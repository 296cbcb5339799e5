/*
 * Creates a fresh Holders.ProvidedHolder per get call, constructed with whatever Toggles.Toggle
 * the Provider passed to create returns at that moment.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedHolderFactory implements Factory<Holders.ProvidedHolder> {
    private final Provider<Toggles.Toggle> provider;

    private ProvidedHolderFactory(Provider<Toggles.Toggle> provider) {
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public final Holders.ProvidedHolder get() {
        return new Holders.ProvidedHolder(this.provider.get());
    }

    public static Factory<Holders.ProvidedHolder> create(Provider<Toggles.Toggle> provider) {
        return new ProvidedHolderFactory(provider);
    }
}
