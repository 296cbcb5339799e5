/*
 * Returns a new ProvidedUnit from every get, built with the current Toggles.Toggle from the
 * Provider supplied through create.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedUnitFactory implements Factory<ProvidedUnit> {
    private final Provider<Toggles.Toggle> provider;

    private ProvidedUnitFactory(Provider<Toggles.Toggle> provider) {
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public final ProvidedUnit get() {
        return new ProvidedUnit(this.provider.get());
    }

    public static Factory<ProvidedUnit> create(Provider<Toggles.Toggle> provider) {
        return new ProvidedUnitFactory(provider);
    }
}
