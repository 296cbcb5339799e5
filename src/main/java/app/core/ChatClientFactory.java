/*
 * Supplies a ChatClient for dependency injection by passing a Context from the provider to the
 * module's provideChatConfig each time get is called. The static create method wraps the module
 * and provider, and get builds the client on demand.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.app.chat.network.GoChatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatClientFactory implements Factory<ChatClient> {

    private final GoChatModule module;
    private final Provider<Context> contextProvider;

    @Override
    public final ChatClient get() {
        ChatClient chatClient = this.module.provideChatConfig(this.contextProvider.get());
        // A null client from the module is turned into an immediate exception instead of being
        // handed to the injector.
        if (chatClient == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return chatClient;
    }

    private ChatClientFactory(GoChatModule module, Provider<Context> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.contextProvider = provider;
    }

    public static Factory<ChatClient> create(GoChatModule module, Provider<Context> provider) {
        return new ChatClientFactory(module, provider);
    }
}
