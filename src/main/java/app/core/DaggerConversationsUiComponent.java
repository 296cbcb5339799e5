package app.core;

import android.content.Context;

import com.obvaria.conversationsui.deps.ConversationsUiModule;
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity;
import com.obvaria.conversationsui.network.ConversationsUiNetworkService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Conversations UI component: the network service from ConversationsUiModule (one per component)
 * and the application Context, injected into the conversation screen.
 */
public final class DaggerConversationsUiComponent implements ConversationsUiComponent {
    private Provider<Context> contextProvider;
    private Provider<ConversationsUiNetworkService> networkServiceProvider;
    private MembersInjector<ConversationsMessagesActivity> messagesActivityInjector;

    static final class BuilderImpl implements ConversationsUiComponent.Builder {
        Context context;
        ConversationsUiModule conversationsUiModule;

        private BuilderImpl() {
        }

        @Override
        public final ConversationsUiComponent.Builder context(Context context) {
            if (context != null) {
                this.context = context;
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final ConversationsUiComponent.Builder conversationsUiModule(ConversationsUiModule module) {
            if (module != null) {
                this.conversationsUiModule = module;
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final ConversationsUiComponent build() {
            if (this.conversationsUiModule == null) {
                throw new IllegalStateException(ConversationsUiModule.class.getCanonicalName() + " must be set");
            } else if (this.context != null) {
                return new DaggerConversationsUiComponent(this);
            } else {
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            }
        }
    }

    private DaggerConversationsUiComponent(BuilderImpl builder) {
        assert builder != null;
        this.contextProvider = InstanceFactory.create(builder.context);
        this.networkServiceProvider = DoubleCheck.provider(ConversationsUiNetworkServiceFactory.create(builder.conversationsUiModule));
        this.messagesActivityInjector = new MessagesActivityInjector(this.networkServiceProvider);
    }

    public static ConversationsUiComponent.Builder builder() {
        return new BuilderImpl();
    }

    @Override
    public final void inject(ConversationsMessagesActivity conversationsMessagesActivity) {
        this.messagesActivityInjector.injectMembers(conversationsMessagesActivity);
    }

    /** Sets the network service on the conversation screen. */
    static final class MessagesActivityInjector implements MembersInjector<ConversationsMessagesActivity> {
        private final Provider<ConversationsUiNetworkService> networkServiceProvider;

        MessagesActivityInjector(Provider<ConversationsUiNetworkService> networkServiceProvider) {
            this.networkServiceProvider = networkServiceProvider;
        }

        @Override
        public final void injectMembers(ConversationsMessagesActivity instance) {
            if (instance == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
            instance.networkService = this.networkServiceProvider.get();
        }
    }
}
