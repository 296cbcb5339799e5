/*
 * Dagger factory that obtains a ConversationsUiNetworkService from a ConversationsUiModule.
 * Instances come only from create, because the constructor is private. Each get call asks the
 * module again, and nothing is cached here.
 */
package app.core;

import dagger.Provides;

import com.obvaria.conversationsui.deps.ConversationsUiModule;
import com.obvaria.conversationsui.network.ConversationsUiNetworkService;

import dagger.internal.Factory;

public final class ConversationsUiNetworkServiceFactory implements Factory {
    private static boolean assertionsDisabled;
    private final ConversationsUiModule module;

    @Override
    public final Object get() {
        ConversationsUiNetworkService conversationsUiNetworkService = this.module.provideNetworkService();
        if (conversationsUiNetworkService == null) {
            // A null result fails at once with a NullPointerException instead of being handed on
            // for injection.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return conversationsUiNetworkService;
    }

    static {
        // assertionsDisabled ends up true when Java assertions are off for this class. The
        // constructor's null check therefore runs only when assertions are enabled.
        boolean z = false;
        if (!ConversationsUiNetworkServiceFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        assertionsDisabled = z;
    }

    private ConversationsUiNetworkServiceFactory(ConversationsUiModule conversationsUiModule) {
        if (!assertionsDisabled && conversationsUiModule == null) {
            throw new AssertionError();
        }
        this.module = conversationsUiModule;
    }

    public static Factory<ConversationsUiNetworkService> create(ConversationsUiModule conversationsUiModule) {
        return new ConversationsUiNetworkServiceFactory(conversationsUiModule);
    }
}
