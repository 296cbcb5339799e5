package app.core;

import com.obvaria.app.chat.ui.chatv3.GoChatActivityV3;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Supplies the chat API service and the event bus to a GoChatActivityV3.
 */
public final class ChatActivityMembersInjector implements MembersInjector<GoChatActivityV3> {
    private final Provider<ChatApiService> chatApiServiceProvider;
    private final Provider<EventBus> eventBusProvider;

    private ChatActivityMembersInjector(Provider<ChatApiService> chatApiServiceProvider, Provider<EventBus> eventBusProvider) {
        assert chatApiServiceProvider != null;
        this.chatApiServiceProvider = chatApiServiceProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<GoChatActivityV3> create(Provider<ChatApiService> chatApiServiceProvider, Provider<EventBus> eventBusProvider) {
        return new ChatActivityMembersInjector(chatApiServiceProvider, eventBusProvider);
    }

    @Override
    public final void injectMembers(GoChatActivityV3 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.chatApiService = this.chatApiServiceProvider.get();
        instance.eventBus = this.eventBusProvider.get();
    }
}
