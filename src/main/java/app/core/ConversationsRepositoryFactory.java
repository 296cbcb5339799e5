/*
 * Dagger factory that delegates to the network module's provideConversationsRepository, passing it
 * the ConversationsApi taken from the provider on each get(). Whether repeated calls share one
 * instance depends on the module and the provider, not on this class.
 */
package app.core;

import dagger.Provides;

import com.obvaria.conversations.network.ConversationsApi;
import com.obvaria.conversations.network.ConversationsNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsRepositoryFactory implements Factory {
    private static boolean ASSERTIONS_DISABLED = false;
    private final ConversationsNetworkModule module;
    private final Provider<ConversationsApi> provider;

    static {
        ASSERTIONS_DISABLED = !ConversationsRepositoryFactory.class.desiredAssertionStatus();
    }

    public final Object get() {
        ConversationsApi2 provideInstance = this.module.provideConversationsRepository(this.provider.get());
        // A null from the module becomes a NullPointerException, because the provide method is not
        // marked nullable.
        if (provideInstance != null) {
            return provideInstance;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private ConversationsRepositoryFactory(ConversationsNetworkModule module, Provider<ConversationsApi> provider) {
        // These null checks run only when assertions are enabled for this class. Otherwise a null
        // module fails later, on the first get().
        if (!ASSERTIONS_DISABLED && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (ASSERTIONS_DISABLED || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<ConversationsApi2> create(ConversationsNetworkModule module, Provider<ConversationsApi> provider) {
        return new ConversationsRepositoryFactory(module, provider);
    }
}
