/*
 * Builds the emoji feature's provider graph from a parent component and a module. initialize
 * chains providers in dependency order. The parent's OkHttpClient feeds the module's client
 * factory. That client, together with the parent's Retrofit and remote-config service, feeds the
 * module's Retrofit factory, which feeds the repository factory. The repository and the config
 * service then feed the members injector. The three adapter classes call the parent only inside
 * get.
 */
package app.core;

import com.obvaria.emoji.EmojiComponent;
import com.obvaria.emoji.deps.CustomojiDaggerModule;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires the emoji dependencies from AppComponent3 and CustomojiDaggerModule; both Builder fields
 * must be set before construction.
 */
public final class DaggerCustomojiComponent implements CustomojiComponent {
    /**
     * True when assertions are off, which lets the constructor skip its null-builder check.
     */
    private static boolean $assertionsDisabled = (!DaggerCustomojiComponent.class.desiredAssertionStatus());
    private Provider<OkHttpClient> baseOkHttpClientProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<CustomojiRepository> repositoryProvider;
    private Provider<Retrofit> retrofit;
    private Provider<Retrofit> retrofitProvider;
    private MembersInjector<EmojiComponent> emojiComponentInjector;
    private Provider<LocalizedStringProvider> serviceProvider;

    /**
     * Adapts AppComponent3's remote config service to a Provider, rejecting null since the
     * component method is declared non-null.
     */
    static final class ComponentDependencyProvider implements Provider {
        private final AppComponent3 component;

        ComponentDependencyProvider(AppComponent3 appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            LocalizedStringProvider remoteConfigService = this.component.firebaseRemoteConfigService();
            if (remoteConfigService != null) {
                return remoteConfigService;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes the parent's OkHttpClient and throws NullPointerException rather than pass on a null
     * client.
     */
    static final class OkHttpClientProvider implements Provider {
        private final AppComponent3 component;

        OkHttpClientProvider(AppComponent3 appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            OkHttpClient okHttpClient = this.component.okHttpClient();
            if (okHttpClient != null) {
                return okHttpClient;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the parent's shared Retrofit instance.
     */
    static final class RetrofitProvider implements Provider {
        private final AppComponent3 component;

        RetrofitProvider(AppComponent3 appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            Retrofit retrofit = this.component.retrofit();
            if (retrofit != null) {
                return retrofit;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        /**
         * Neither field is checked here; a null component shows up as a NullPointerException only
         * when one of the adapter providers' get is first called.
         */
        public AppComponent3 component;
        public CustomojiDaggerModule daggerModule;

        private Builder() {
        }

        /**
         * The byte argument is ignored; this constructor only makes the private one reachable from
         * builder().
         */
        Builder(byte b) {
            this();
        }
    }

    private DaggerCustomojiComponent(Builder builder) {
        // With assertions disabled a null builder is not caught here and fails in initialize on
        // the first field access.
        if ($assertionsDisabled || builder != null) {
            initialize(builder);
            return;
        }
        throw new AssertionError();
    }

    public DaggerCustomojiComponent(Builder builder, byte b) {
        this(builder);
    }

    public static Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * Order matters: each factory receives providers assigned on earlier lines, so moving a line
     * up would hand it null in their place.
     */
    private void initialize(Builder builder) {
        this.baseOkHttpClientProvider = new OkHttpClientProvider(builder.component);
        this.okHttpClientProvider = OkHttpClientFactory.create(builder.daggerModule, this.baseOkHttpClientProvider);
        this.retrofitProvider = new RetrofitProvider(builder.component);
        this.serviceProvider = new ComponentDependencyProvider(builder.component);
        this.retrofit = CustomojiModuleRetrofitFactory.create(builder.daggerModule, this.okHttpClientProvider, this.retrofitProvider, this.serviceProvider);
        this.repositoryProvider = EmojiServiceFactory.create(builder.daggerModule, this.retrofit);
        this.emojiComponentInjector = EmojiComponentMembersInjector.create(this.repositoryProvider, this.serviceProvider);
    }
}
