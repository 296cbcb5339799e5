/*
 * Wires the chat object graph by hand in Dagger's generated style. Each dependency is a
 * DoubleCheck-wrapped provider, so it is built on its first get() and reused for the component's
 * lifetime. The public launcher constructor runs builderFor, then the private constructor that
 * creates the providers in dependency order, then builds the analytics subscriber from the
 * presenter. The injection methods fill the chat activity, the floating button and the chat button
 * from these same providers, so they receive the same event bus instance.
 */
package app.core;

import dagger.internal.DoubleCheck;

import android.content.Context;

import com.obvaria.app.chat.ChatType;
import com.obvaria.app.chat.deps.AppModule;
import com.obvaria.app.chat.network.ChatApi;
import com.obvaria.app.chat.network.GoChatModule;
import com.obvaria.app.chat.ui.GoChatButton;
import com.obvaria.app.chat.ui.GoChatButtonMembersInjector;
import com.obvaria.app.chat.ui.GoChatFAB;
import com.obvaria.app.chat.ui.GoChatFabMembersInjector;
import com.obvaria.app.chat.ui.chatv3.GoChatActivityV3;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class ChatComponent implements ChatComponentApi {
    private Provider<ChatConnectionManager> chatPresenter;
    private Provider<ChatApiService> chatRepository;
    private Provider<Context> context;
    private Provider<ChatType> chatType;
    private Provider<ChatApi> chatApi;
    private Provider<EventBus> eventBus;
    private Provider<OkHttpClient> httpClient;
    private Provider<Dispatcher> dispatcher;
    private Provider<Retrofit> retrofit;
    private Provider<PreferenceStore2> socketClient;
    private Provider<ChatCache> chatSettings;
    private Provider<Gson> gson;
    private Provider<DriverHeaderInterceptor> headerInterceptor;
    private Provider<ChatClient> sessionStore;
    private MembersInjector<GoChatActivityV3> activityInjector;
    private MembersInjector<GoChatFAB> fabInjector;
    private MembersInjector<GoChatButton> buttonInjector;
    /**
     * Set to the negation of the class's assertion status, so the null check on the builder runs
     * only when assertions are enabled.
     */
    private static boolean assertionsDisabled;
    /**
     * Exposes this instance under its interface type.
     */
    public final ChatComponentApi chatComponentApi = this;
    public ChatAnalyticsSubscriber chatAnalyticsSubscriber;

    static {
        assertionsDisabled = !ChatComponent.class.desiredAssertionStatus();
    }

    /**
     * Builds the chat graph from the launcher: the customer chat type, the app's HTTP client and
     * base URL, and the analytics event bus; the analytics subscriber gets the connection manager.
     */
    public ChatComponent(Launcher launcher) {
        // The private constructor must run first so that getPresenter below already has a
        // provider. Calling it here creates the connection manager at once rather than on first
        // use.
        this(builderFor(launcher));
        this.chatAnalyticsSubscriber = new ChatAnalyticsSubscriber(launcher.getAnalyticsTracker().eventTracker,
                launcher.getRenderer(), getPresenter(), launcher.getApplication());
    }

    /**
     * Fills both modules that the private constructor reads. The chat module gets the app's HTTP
     * client, the CUSTOMER chat type, an Android log delegate, a ChatClient built from the
     * configured base URL, an int constant, the analytics event bus and null.
     */
    private static Builder builderFor(Launcher launcher) {
        Builder builder = builder();
        builder.appModule = new AppModule(launcher.getApplication());
        builder.chatModule = new GoChatModule(launcher.getNetworkComponent().getClient().getHttpClient(), ChatType.CUSTOMER,
                new ChatLogger.AndroidLogDelegate(), new ChatClient(launcher.getNetworkComponent().getConfig().baseUrl),
                2131231795, launcher.getAnalyticsTracker().eventBus, null);
        return builder;
    }

    // The byte parameter only keeps this constructor apart from the private one.
    public ChatComponent(Builder builder, byte b) {
        this(builder);
    }

    private ChatComponent(Builder builder) {
        if (!assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        // Order matters: each provider must exist before any later factory that takes it. For
        // example, headerInterceptor and dispatcher come before httpClient, and httpClient,
        // sessionStore and gson come before retrofit.
        this.context = DoubleCheck.provider(ContextModule.create(builder.appModule));
        this.sessionStore = DoubleCheck.provider(ChatClientFactory.create(builder.chatModule, this.context));
        this.headerInterceptor = DoubleCheck.provider(ChatInterceptorFactory.create(builder.chatModule));
        this.gson = DoubleCheck.provider(GoChatGsonFactory.create(builder.chatModule));
        this.dispatcher = DoubleCheck.provider(ChatDispatcherFactory.create(builder.chatModule));
        this.httpClient = DoubleCheck.provider(ChatOkHttpClientFactory.create(builder.chatModule, this.headerInterceptor, this.dispatcher));
        this.retrofit = DoubleCheck.provider(ChatRetrofitFactory.create(builder.chatModule, this.sessionStore, this.headerInterceptor, this.gson, this.httpClient));
        this.chatApi = DoubleCheck.provider(ChatApiFactory.create(builder.chatModule, this.retrofit));
        this.chatRepository = DoubleCheck.provider(ChatWrapperFactory.create(builder.chatModule, this.chatApi));
        // chatSettings is built from socketClient, so this line must stay above it.
        this.socketClient = DoubleCheck.provider(ContextChatFactory.create(builder.chatModule, this.context));
        this.chatSettings = DoubleCheck.provider(ChatLocalStoreFactory.create(builder.chatModule, this.socketClient));
        this.chatType = DoubleCheck.provider(ChatTypeFactory.create(builder.chatModule));
        this.eventBus = DoubleCheck.provider(ChatEventBusFactory.create(builder.chatModule));
        // The presenter depends on six earlier providers. Because it is DoubleCheck-wrapped,
        // getPresenter returns the same ChatConnectionManager on every call.
        this.chatPresenter = DoubleCheck.provider(ChatRepositoryFactory.create(builder.chatModule, this.chatRepository, this.context, this.chatSettings, this.chatType, this.gson, this.eventBus));
        // The members injectors are not wrapped. They hold the cached providers, so each injection
        // gets the shared instances rather than new ones.
        this.activityInjector = ChatActivityMembersInjector.create(this.chatRepository, this.eventBus);
        this.fabInjector = GoChatFabMembersInjector.create(this.eventBus);
        this.buttonInjector = GoChatButtonMembersInjector.create(this.eventBus);
    }

    /**
     * Both modules on the returned builder are null until the caller sets them.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }

    @Override
    public final ChatConnectionManager getPresenter() {
        return this.chatPresenter.get();
    }

    @Override
    public final void injectActivity(GoChatActivityV3 activity) {
        this.activityInjector.injectMembers(activity);
    }

    @Override
    public final void injectFab(GoChatFAB fab) {
        this.fabInjector.injectMembers(fab);
    }

    @Override
    public final void injectButton(GoChatButton button) {
        this.buttonInjector.injectMembers(button);
    }

    /**
     * Its fields are public so that builderFor can set them directly before the private
     * constructor reads them.
     */
    public static final class Builder {
        public GoChatModule chatModule;
        public AppModule appModule;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }
    }
}
