/*
 * Supplies a ChatConnectionManager by delegating to GoChatModule.provideChatController. The module
 * instance is held directly, while its six collaborators come through providers that are read
 * afresh on every get(). A null result from the module is turned into an immediate
 * NullPointerException, so it never reaches the injection site.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.app.chat.ChatType;
import com.obvaria.app.chat.network.GoChatModule;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatRepositoryFactory implements Factory<ChatConnectionManager> {
    private final GoChatModule module;

    private final Provider<ChatApiService> apiProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ChatCache> dataProvider;

    private final Provider<ChatType> chatTypeProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * The EventBus source arrives as the last parameter, named provider. The six providers are
     * later read in this same order.
     */
    private ChatRepositoryFactory(GoChatModule goChatModule, Provider<ChatApiService> apiProvider, Provider<Context> contextProvider, Provider<ChatCache> dataProvider, Provider<ChatType> chatTypeProvider, Provider<Gson> gsonProvider, Provider<EventBus> provider) {
        assert goChatModule != null;
        this.module = goChatModule;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert chatTypeProvider != null;
        this.chatTypeProvider = chatTypeProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert provider != null;
        this.eventBusProvider = provider;
    }

    public static Factory<ChatConnectionManager> create(GoChatModule goChatModule, Provider<ChatApiService> apiProvider, Provider<Context> contextProvider, Provider<ChatCache> dataProvider, Provider<ChatType> chatTypeProvider, Provider<Gson> gsonProvider, Provider<EventBus> provider) {
        return new ChatRepositoryFactory(goChatModule, apiProvider, contextProvider, dataProvider, chatTypeProvider, gsonProvider, provider);
    }

    @Override
    public final ChatConnectionManager get() {
        // The provider order here must match the parameter list of provideChatController:
        // ChatApiService, Context, ChatCache, ChatType, Gson, EventBus. Swapping two providers of
        // the same type would compile but pass the wrong values.
        ChatConnectionManager provideChatConnectionManager = this.module.provideChatController(this.apiProvider.get(), this.contextProvider.get(), this.dataProvider.get(), this.chatTypeProvider.get(), this.gsonProvider.get(), this.eventBusProvider.get());
        if (provideChatConnectionManager != null) {
            return provideChatConnectionManager;
        }
        // Reached only when the module returns null, which this factory rejects for a non-nullable
        // provided type.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
