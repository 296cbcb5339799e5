/*
 * A Dagger factory whose get builds a new ShuffleStateHolder around a ShuffleCardMapper taken from
 * the provider on each call.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShuffleConverterFactory implements Factory {
    private static boolean assertionDisabled = !ShuffleConverterFactory.class.desiredAssertionStatus();
    private final Provider<ShuffleCardMapper> provider;

    @Override
    public final Object get() {
        return new ShuffleStateHolder(this.provider.get());
    }

    private ShuffleConverterFactory(Provider<ShuffleCardMapper> provider) {
        // Runs only with assertions enabled; otherwise a null provider is stored and fails later
        // inside get.
        if (!assertionDisabled && provider == null) {
            throw new AssertionError();
        }
        this.provider = provider;
    }

    public static Factory<ShuffleStateHolder> create(Provider<ShuffleCardMapper> provider) {
        return new ShuffleConverterFactory(provider);
    }
}
