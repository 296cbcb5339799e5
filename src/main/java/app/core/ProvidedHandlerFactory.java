/*
 * Builds a new Handlers.ProvidedHandler on each get, passing it a Toggles.Toggle freshly taken
 * from the Provider given to create, which is the only entry point.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedHandlerFactory implements Factory<Handlers.ProvidedHandler> {
    private final Provider<Toggles.Toggle> provider;

    private ProvidedHandlerFactory(Provider<Toggles.Toggle> provider) {
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public final Handlers.ProvidedHandler get() {
        return new Handlers.ProvidedHandler(this.provider.get());
    }

    public static Factory<Handlers.ProvidedHandler> create(Provider<Toggles.Toggle> provider) {
        return new ProvidedHandlerFactory(provider);
    }
}
