package app.core;

import com.obvaria.app.chat.network.GoChatModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the chat cache backed by the chat preferences.
 */
public final class ChatLocalStoreFactory implements Factory<ChatCache> {
    private final GoChatModule module;
    private final Provider<PreferenceStore2> preferencesProvider;

    private ChatLocalStoreFactory(GoChatModule module, Provider<PreferenceStore2> preferencesProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static Factory<ChatCache> create(GoChatModule module, Provider<PreferenceStore2> preferencesProvider) {
        return new ChatLocalStoreFactory(module, preferencesProvider);
    }

    @Override
    public final ChatCache get() {
        ChatCache value = this.module.provideChatLocalStore(this.preferencesProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
