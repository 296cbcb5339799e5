/*
 * Dagger factory that builds ConversationsPreferences from an injected Context provider; create
 * wraps the provider, and each get call builds a fresh instance without caching anything.
 */
package app.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory2 implements Factory {
    private static boolean assertionsDisabled = !ContextFactory2.class.desiredAssertionStatus();
    private final Provider<Context> contextProvider;

    @Override
    public final Object get() {
        return new ConversationsPreferences(this.contextProvider.get());
    }

    private ContextFactory2(Provider<Context> contextProvider) {
        // A null provider throws only when assertions are enabled for this class.
        if (assertionsDisabled || contextProvider != null) {
            this.contextProvider = contextProvider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<ConversationsPreferences> create(Provider<Context> contextProvider) {
        return new ContextFactory2(contextProvider);
    }
}
