/*
 * Dagger factory that supplies the ConversationsApi built by a ConversationsNetworkModule. create
 * wraps the module once, and every get call asks that module for a new API value.
 */
package app.core;

import dagger.Provides;

import com.obvaria.conversations.network.ConversationsApi;
import com.obvaria.conversations.network.ConversationsNetworkModule;

import dagger.internal.Factory;

public final class ConversationsApiFactory implements Factory {

    @Override
    public final Object get() {
        ConversationsApi api = this.module.provideConversationsApi();
        // A null from the module is turned into a NullPointerException here, so callers of get
        // never receive null.
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    private ConversationsApiFactory(ConversationsNetworkModule networkModule) {
        // A null module is stored only when assertions are disabled. With assertions enabled it
        // fails at once with AssertionError.
        if (assertionsDisabled || networkModule != null) {
            this.module = networkModule;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<ConversationsApi> create(ConversationsNetworkModule networkModule) {
        return new ConversationsApiFactory(networkModule);
    }

    private static boolean assertionsDisabled = (!ConversationsApiFactory.class.desiredAssertionStatus());
    private final ConversationsNetworkModule module;

}
