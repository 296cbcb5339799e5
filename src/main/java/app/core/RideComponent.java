/*
 * Wires the ride screen's dependencies: builder() returns a Builder that gathers an AppComponent3,
 * a ContactsStore, a PhoneMaskingViewModel and two optional modules, and build() hands it to the
 * private constructor, whose initialize() creates every provider once. Providers that only forward
 * to AppComponent3 are nested classes, while those made by module factories are wrapped in
 * DoubleCheck, so their object is built on first use and then reused. inject() fills a
 * RideActivity from these providers through a members injector, and getResult() returns the cached
 * RideNotificationHandler. initialize() must create each provider before any factory that takes
 * it.
 */
package app.core;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import android.content.Context;

import com.obvaria.app.ride.RideActivity;
import com.obvaria.app.ride.api.RideAPI;
import com.obvaria.app.ride.deps.RideRewriteModule;
import com.obvaria.app.ride.deps.RideRewriteModule_ProvideRideApiFactory;
import com.google.gson.Gson;
import com.talrirel.voucher.deps.VoucherSdkModule;
import com.talrirel.voucher.network.VoucherSdkNetworkService;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Hand-written component that wires the ride screen from an AppComponent3 plus three
 * caller-supplied modules; each instance owns its own cached singletons.
 */
public final class RideComponent
        implements AuthUiRequest {
    /**
     * Each nested provider defers to AppComponent3 on every get(), with no caching here, and fails
     * fast if the parent returns null.
     */
    static final class OkHttpClientProvider
            implements javax.inject.Provider {
        /**
         * Set once by the constructor; build() refuses to create the component without an
         * AppComponent3, so this is non-null when the component comes from the builder.
         */
        private final AppComponent3 appComponent;

        @Override
        public OkHttpClient get() {
            // Consumed by the ride Retrofit factory in initialize(), together with the AppConfig
            // and Gson providers.
            OkHttpClient okHttpClient = appComponent.okHttpClient();
            if (okHttpClient == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                return okHttpClient;
            }
        }

        OkHttpClientProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class RepositoryProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public AppConfig get() {
            // Supplies the AppConfig that the ride Retrofit factory receives alongside the client
            // and Gson.
            AppConfig appConfig = appComponent.appConfig();
            if (appConfig == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return appConfig;
        }

        RepositoryProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class SessionProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public LanguageResolver get() {
            // The parent's userService() result is typed as LanguageResolver here; the value goes
            // only to the RideActivity members injector.
            LanguageResolver userService = appComponent.userService();
            if (userService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return userService;
        }

        SessionProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class StoreProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public RemoteConfigService get() {
            // Used only by the price formatter factory, together with the Context provider.
            RemoteConfigService remoteConfigService = appComponent.remoteConfigService();
            if (remoteConfigService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return remoteConfigService;
        }

        StoreProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class FirebaseConfigProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public LocalizedStringProvider get() {
            // Handed to the RideActivity members injector as its LocalizedStringProvider
            // dependency.
            LocalizedStringProvider firebaseRemoteConfigService = appComponent.firebaseRemoteConfigService();
            if (firebaseRemoteConfigService == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return firebaseRemoteConfigService;
        }

        FirebaseConfigProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class PreferencesProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public DataHolder get() {
            // The parent's fcmDeviceTokenRetriever() result is exposed as a DataHolder and passed
            // to the RideActivity members injector.
            DataHolder dataHolder = appComponent.fcmDeviceTokenRetriever();
            if (dataHolder == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return dataHolder;
        }

        PreferencesProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class RetrofitProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public Retrofit get() {
            // This is the parent's own Retrofit, used only for the voucher network service; the
            // ride API uses a separate Retrofit built in initialize().
            Retrofit retrofit = appComponent.retrofit();
            if (retrofit == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return retrofit;
        }

        RetrofitProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class ConfigProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public EventTracker get() {
            // Passed to the RideActivity members injector as its EventTracker.
            EventTracker eventTracker = appComponent.eventTracker();
            if (eventTracker == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                return eventTracker;
            }
        }

        ConfigProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class ContextProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public Context get() {
            // Shared by the price formatter and notification handler factories; each get() asks
            // the parent again.
            Context context = appComponent.context();
            if (context == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                return context;
            }
        }

        ContextProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class DispatcherProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public Tagger get() {
            // The parent's tagger() result, passed to the RideActivity members injector.
            Tagger pinErrorHandler = appComponent.tagger();
            if (pinErrorHandler == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                return pinErrorHandler;
            }
        }

        DispatcherProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class NotificationHelperProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public CompatService get() {
            // Consumed only by the notification handler factory that backs getResult().
            CompatService notificationHelper = appComponent.notificationHelper();
            if (notificationHelper == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                return notificationHelper;
            }
        }

        NotificationHelperProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class AuthInterceptorProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public GojekPreference get() {
            GojekPreference appPreference = appComponent.gojekPreference();
            if (appPreference == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return appPreference;
        }

        AuthInterceptorProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class GsonProvider
            implements javax.inject.Provider {
        private final AppComponent3 appComponent;

        @Override
        public Gson get() {
            // Gives the ride Retrofit factory the parent's Gson instance.
            Gson gson = appComponent.gson();
            if (gson == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return gson;
        }

        GsonProvider(AppComponent3 appComponent1) {
            appComponent = appComponent1;
        }
    }

    static final class Builder
            implements AuthUiRequest.Builder {
        /**
         * Required: setHeader() stores it and build() throws without it.
         */
        AppComponent3 appComponent;
        /**
         * Nothing in this class assigns the two module fields before build(), so build() creates
         * default instances for them.
         */
        VoucherSdkModule voucherSdkModule;
        RideRewriteModule rideRewriteModule;
        /**
         * Set through setFooter() and later wrapped as an instance provider, so the activity
         * receives this exact object.
         */
        PhoneMaskingViewModel networkModule;
        ContactsStore dataModule;

        @Override
        public Builder reset() {
            return this;
        }

        @Override
        public Builder setHeader(AppComponent3 appComponent1) {
            // A null argument throws at once rather than being reported later by build();
            // setFooter() and setListener() behave the same way.
            if (appComponent1 == null) {
                throw new NullPointerException();
            } else {
                appComponent = appComponent1;
                return this;
            }
        }

        @Override
        public Builder setFooter(PhoneMaskingViewModel phoneMaskingViewModel) {
            if (phoneMaskingViewModel == null) {
                throw new NullPointerException();
            } else {
                networkModule = phoneMaskingViewModel;
                return this;
            }
        }

        @Override
        public Builder setListener(ContactsStore paymentSdk) {
            if (paymentSdk == null) {
                throw new NullPointerException();
            } else {
                dataModule = paymentSdk;
                return this;
            }
        }

        /**
         * The ride and voucher modules are created by default when unset, but AppComponent3,
         * ContactsStore and PhoneMaskingViewModel have no default and must be supplied.
         */
        @Override
        public AuthUiRequest build() {
            // Defaults are filled before the required checks, so even a failing build() leaves
            // these modules set on the builder.
            if (rideRewriteModule == null) {
                rideRewriteModule = new RideRewriteModule();
            }
            if (voucherSdkModule == null) {
                voucherSdkModule = new VoucherSdkModule();
            }
            // Checks run in this order and stop at the first gap: with both AppComponent3 and
            // PhoneMaskingViewModel unset, the message names AppComponent3 only.
            if (appComponent == null) {
                throw new IllegalStateException((new StringBuilder()).append(AppComponent3.class.getCanonicalName()).append(" must be set").toString());
            }
            if (dataModule == null) {
                throw new IllegalStateException((new StringBuilder()).append(ContactsStore.class.getCanonicalName()).append(" must be set").toString());
            }
            if (networkModule == null) {
                throw new IllegalStateException((new StringBuilder()).append(PhoneMaskingViewModel.class.getCanonicalName()).append(" must be set").toString());
            } else {
                // The byte argument only selects the package-private constructor; its value is
                // ignored.
                return new RideComponent(this, (byte) 0);
            }
        }

        /**
         * Private, so instances come from builder() through the byte overload below.
         */
        private Builder() {
        }

        Builder(byte b) {
            this();
        }

    }


    @Override
    public void inject(RideActivity rideActivity) {
        // Each call injects the given activity; DoubleCheck-wrapped dependencies are the same
        // objects across calls, while the forwarding providers ask AppComponent3 again.
        rideActivityInjector.injectMembers(rideActivity);
    }

    @Override
    public RideNotificationHandler getResult() {
        // The handler is created by its factory on the first call, from the ride module, Context
        // and notification helper providers.
        return rideRepositoryProvider.get();
    }

    private Provider<Gson> gsonProvider;
    private Provider<GojekPreference> authInterceptorProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<AppConfig> repositoryProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<RideAPI> rideApiProvider;
    private Provider<LanguageResolver> sessionProvider;
    private Provider<RemoteConfigService> storeProvider;
    private Provider<LocalizedStringProvider> firebaseConfigProvider;
    private Provider<DataHolder> preferencesProvider;
    /**
     * The parent's Retrofit, kept apart from retrofitProvider, which holds the ride Retrofit built
     * locally.
     */
    private Provider<Retrofit> voucherRetrofitProvider;
    private Provider<VoucherSdkNetworkService> voucherNetworkServiceProvider;
    private Provider<VoucherApi> voucherApiProvider;
    private Provider<EventTracker> configProvider;
    private Provider<ContactsStore> cacheProvider;
    private Provider<Context> contextProvider;
    private Provider<app.core.PriceFormatter2> mapperProvider;
    private Provider<Tagger> dispatcherProvider;
    private Provider<PhoneMaskingViewModel> moduleProvider;
    /**
     * Built once in initialize() from ten providers and reused by every inject() call.
     */
    private MembersInjector<RideActivity> rideActivityInjector;
    private Provider<CompatService> notificationHelperProvider;
    private Provider<RideNotificationHandler> rideRepositoryProvider;

    private RideComponent(Builder builder1) {
        // The null check runs only when assertions are enabled for this class; otherwise a null
        // builder fails with NullPointerException inside initialize().
        if (!$assertionsDisabled && builder1 == null) {
            throw new AssertionError();
        } else {
            initialize(builder1);
            return;
        }
    }


    /**
     * Each call returns a new, empty Builder.
     */
    public static AuthUiRequest.Builder builder() {
        return new Builder((byte) 0);
    }

    private void initialize(Builder builder1) {
        // The forwarding providers for Gson, the client and the config are created first because
        // the ride Retrofit factory below takes them.
        gsonProvider = new GsonProvider(builder1.appComponent);
        authInterceptorProvider = new AuthInterceptorProvider(builder1.appComponent);
        okHttpClientProvider = new OkHttpClientProvider(builder1.appComponent);
        repositoryProvider = new RepositoryProvider(builder1.appComponent);
        // DoubleCheck makes the first get() build the ride Retrofit and every later get() return
        // that same object.
        retrofitProvider = DoubleCheck.provider(RideRetrofitFactory.create(builder1.rideRewriteModule, okHttpClientProvider, repositoryProvider, gsonProvider));
        // Depends on retrofitProvider, so it must come after it; the RideAPI is likewise created
        // once per component.
        rideApiProvider = DoubleCheck.provider(RideRewriteModule_ProvideRideApiFactory.create(builder1.rideRewriteModule, retrofitProvider));
        sessionProvider = new SessionProvider(builder1.appComponent);
        storeProvider = new StoreProvider(builder1.appComponent);
        firebaseConfigProvider = new FirebaseConfigProvider(builder1.appComponent);
        preferencesProvider = new PreferencesProvider(builder1.appComponent);
        voucherRetrofitProvider = new RetrofitProvider(builder1.appComponent);
        // The voucher chain runs from the parent Retrofit to a cached network service, then to a
        // cached VoucherApi built from that service.
        voucherNetworkServiceProvider = DoubleCheck.provider(ServiceFactory3.create(builder1.voucherSdkModule, voucherRetrofitProvider));
        voucherApiProvider = DoubleCheck.provider(ApiWrapperFactory.create(builder1.voucherSdkModule, voucherNetworkServiceProvider));
        configProvider = new ConfigProvider(builder1.appComponent);
        // Wraps the instance the builder was given, so every get() returns that same ContactsStore
        // object.
        cacheProvider = InstanceFactory.create(builder1.dataModule);
        contextProvider = new ContextProvider(builder1.appComponent);
        // The PriceFormatter2 is built once from the ride module, Context and remote config
        // providers.
        mapperProvider = DoubleCheck.provider(PriceFormatterFactory.create(builder1.rideRewriteModule, contextProvider, storeProvider));
        dispatcherProvider = new DispatcherProvider(builder1.appComponent);
        // Like cacheProvider, this returns the one PhoneMaskingViewModel passed to the builder.
        moduleProvider = InstanceFactory.create(builder1.networkModule);
        // The factory takes these ten providers by position, so each must already be created above
        // and passed in this order.
        rideActivityInjector = RideActivityMembersInjector.create(rideApiProvider, sessionProvider, firebaseConfigProvider, preferencesProvider, voucherApiProvider, configProvider, cacheProvider, mapperProvider, dispatcherProvider, moduleProvider);
        notificationHelperProvider = new NotificationHelperProvider(builder1.appComponent);
        // Cached per component, so getResult() returns the same instance on every
        // call.
        rideRepositoryProvider = DoubleCheck.provider(RideNotificationHandlerFactory.create(builder1.rideRewriteModule, contextProvider, notificationHelperProvider));
    }

    /**
     * Evaluated once when the class loads, from the assertion setting for this class.
     */
    private static boolean $assertionsDisabled = !RideComponent.class.desiredAssertionStatus();

    RideComponent(Builder builder1, byte byte0) {
        // Package-private entry used by build(); the byte value is unused.
        this(builder1);
    }

}
