/*
 * Dagger factory for ShuffleMessageHandler, built only through create.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ShuffleMessageHandler on each get().
 */
public final class ShuffleMessageHandlerFactory implements Factory {
    /**
     * Captured once at class load; the constructor's null check runs only when this is false.
     */
    private static boolean $assertionsDisabled;
    private final Provider<ShuffleStateHolder> shuffleStateHolder;

    @Override
    public final Object get() {
        // The state holder comes from the provider on each call, so handlers share one holder only
        // if that provider returns the same instance.
        return new ShuffleMessageHandler(this.shuffleStateHolder.get());
    }

    static {
        $assertionsDisabled = !ShuffleMessageHandlerFactory.class.desiredAssertionStatus();
    }

    private ShuffleMessageHandlerFactory(Provider<ShuffleStateHolder> provider) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.shuffleStateHolder = provider;
    }

    public static Factory<ShuffleMessageHandler> create(Provider<ShuffleStateHolder> provider) {
        return new ShuffleMessageHandlerFactory(provider);
    }
}
