/*
 * Assembles the objects that SendActivity, SendOrderHandler and SendRewriteNotificationHandler
 * need, drawing shared services from an AppComponent3 supplied by the caller. The nested Builder
 * takes that base component and an optional GoPinConfigModule, fills in default modules, and
 * refuses to build without the base component. The constructor runs initialize once. initialize
 * wraps base-component getters in small forwarding providers and wraps module factories in
 * DoubleCheck, so each factory yields one cached object per component instance. The providers are
 * created in dependency order and then handed to members injectors, which the inject methods use
 * to fill fields of objects passed in.
 */
package com.obvaria.app.kilatrewrite;

import dagger.internal.DoubleCheck;

import android.content.Context;

import com.obvaria.app.configservice.ConfigServiceData;
import com.obvaria.app.kilatrewrite.api.RideAPI;
import com.obvaria.app.kilatrewrite.api.SendAPI;
import com.obvaria.app.kilatrewrite.deps.SendRewriteModule;
import com.obvaria.app.kilatrewrite.deps.SendRewriteModule_ProvidesKilatRideAPIFactory;
import com.obvaria.app.kilatrewrite.deps.SendRewriteModule_ProvidesKilatWebServiceFactory;
import com.obvaria.app.kilatrewrite.deps.SendRewriteModule_ProvidesPriceFormatterFactory;
import com.obvaria.app.kilatrewrite.deps.SendRewriteModule_ProvidesSendRewriteNotificationHandlerFactory;
import com.obvaria.app.kilatrewrite.notification.SendRewriteNotificationHandler;
import com.obvaria.app.kilatrewrite.notification.SendRewriteNotificationHandler_MembersInjector;
import com.obvaria.app.kilatrewrite.utils.PriceFormatter;
import com.obvaria.gopay.sdk.pin.deps.GoPinConfigModule;
import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;
import com.obvaria.gopay.sdk.pin.network.GoPinNetworkService;
import com.google.gson.Gson;
import com.talrirel.voucher.deps.VoucherSdkConfigModule;
import com.talrirel.voucher.deps.VoucherSdkModule;
import com.talrirel.voucher.network.VoucherSdkNetworkService;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.core.AppComponent3;
import app.core.BcaCardService;
import app.core.CompatService;
import app.core.ContactsManager;
import app.core.ContactsStore;
import app.core.DataHolder;
import app.core.EventLogger;
import app.core.FingerprintAvailability;
import app.core.GoPinConfig;
import app.core.GoPinApiCallFactory;
import app.core.GoPinApiClientFactory;
import app.core.GoPinClientFactory;
import app.core.GoPinContextConfigFactory;
import app.core.GoPinContextFactory;
import app.core.GoPinEventHandlerFactory;
import app.core.GoPinInteractorFactory;
import app.core.GoPinNetworkServiceFactory;
import app.core.GoPinRetrofitFactory;
import app.core.LanguageResolver;
import app.core.LocalizedStringProvider;
import app.core.LocationComponentApi;
import app.core.PinClientFactory;
import app.core.PreferenceStore;
import app.core.RemoteConfigService;
import app.core.RetrofitBuilderFactory2;
import app.core.SessionStore;
import app.core.SetPinDialogs;
import app.core.Tagger;
import app.core.VoucherApi;
import app.core.ApiWrapperFactory;
import app.core.ServiceFactory3;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class DaggerSendCompatDaggerComponent implements SendCompatDaggerComponent {
    /**
     * All 31 provider fields and 3 injector fields are assigned exactly once in initialize. The 17
     * wrapped in DoubleCheck create their object on the first get and reuse it afterwards, while
     * the 14 forwarding providers ask the base component again on every get.
     */
    private Provider<PreferenceStore> providesGoPayPreferencesProvider;
    private Provider<ContactsStore> providesGoPayClientProvider;
    private Provider<SendRewriteNotificationHandler> providesSendRewriteNotificationHandlerProvider;
    private Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider;
    private Provider<RemoteConfigService> providesGoPaySdkRemoteConfigServiceProvider;
    private Provider<ConfigServiceData> gojekConfigServiceDataProvider;
    private Provider<PriceFormatter> providesPriceFormatterProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<LocationComponentApi> locationComponentProvider;
    private Provider<EventLogger> eventTrackerProvider;
    /**
     * These injectors are built once in initialize and reused by each inject call; each one can
     * only supply the providers it was given when it was created.
     */
    private MembersInjector<SendActivity> sendActivityMembersInjector;
    private MembersInjector<SendRewriteNotificationHandler> sendRewriteNotificationHandlerMembersInjector;
    private MembersInjector<SendOrderHandler> sendOrderHandlerMembersInjector;
    private Provider<Context> contextProvider;
    private Provider<SessionStore> appSessionStoreServiceProvider;
    private Provider<CompatService> notificationHelperProvider;
    private Provider<VoucherApi> providesVoucherSdkClientProvider;
    private Provider<DataHolder> fcmDeviceTokenRetrieverProvider;
    private Provider<LanguageResolver> userServiceProvider;
    /**
     * Retrofit taken from the base component; it backs the two API providers and the voucher
     * network service.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * A separate Retrofit built from the pin module's own Retrofit.Builder, which in turn uses the
     * SDK settings, OkHttpClient and Gson; only the pin network service and API client factories
     * receive it.
     */
    private Provider<Retrofit> providesGoPayRetrofitProvider;
    private Provider<GoPinConfig.SdkSettings> providesGoPayConfigProvider;
    private Provider<Retrofit.Builder> providesRetrofitBuilderProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Gson> gsonProvider;
    private Provider<VoucherSdkNetworkService> providesGoPointServiceProvider;
    private Provider<Tagger> taggerProvider;
    private Provider<FingerprintAvailability> providesGoPayUserAuthenticationUtilsProvider;
    private Provider<GoPinNetworkService> providesGoPinNetworkServiceProvider;
    private Provider<BcaCardService> providesGoPayPaymentServiceProvider;
    private Provider<ContactsManager> providesGoPayDataClientProvider;
    private Provider<SetPinDialogs> providesGoPayPinSdkProvider;
    private Provider<SendAPI> providesKilatWebServiceProvider;
    private Provider<RideAPI> providesKilatRideAPIProvider;

    /**
     * Collects the inputs for one component; each setter returns this for chaining, and only build
     * turns the collected inputs into a component.
     */
    static final class Builder implements SendCompatDaggerComponent.Builder {
        /**
         * Required: build throws IllegalStateException while this is still null.
         */
        private AppComponent3 baseCompatDaggerComponent;
        /**
         * Set by pinConfigModule or defaulted in build; it feeds only the
         * GoPinContextConfigFactory that produces the SDK settings.
         */
        private GoPinConfigModule goPinConfigModule;
        /**
         * No setter in this Builder assigns this field or the two module fields below, so build
         * always creates them with their no-argument constructors.
         */
        private GoPinNetworkModule goPinNetworkModule;
        private SendRewriteModule sendRewriteModule;
        private VoucherSdkModule voucherSdkModule;

        private Builder() {
        }

        /**
         * Rejects null right away with NullPointerException rather than waiting for build; a
         * second call replaces the earlier component.
         */
        @Override
        public final DaggerSendCompatDaggerComponent.Builder baseCompatComponent(AppComponent3 fragmentCompatDaggerComponent) {
            if (fragmentCompatDaggerComponent == null) {
                throw new NullPointerException();
            }
            this.baseCompatDaggerComponent = fragmentCompatDaggerComponent;
            return this;
        }

        /**
         * Follows the same null rule as baseCompatComponent; if this is never called, build
         * substitutes a new GoPinConfigModule.
         */
        @Override
        public final DaggerSendCompatDaggerComponent.Builder pinConfigModule(GoPinConfigModule pinConfigModule) {
            if (pinConfigModule == null) {
                throw new NullPointerException();
            }
            this.goPinConfigModule = pinConfigModule;
            return this;
        }

        @Override
        public final DaggerSendCompatDaggerComponent.Builder voucherSdkConfigModule(VoucherSdkConfigModule voucherSdkConfigModule) {
            return this;
        }

        /**
         * Defaults every missing module first, then checks the base component. Each successful
         * call creates a separate component, so two builds from the same Builder do not share
         * DoubleCheck caches.
         */
        @Override
        public final SendCompatDaggerComponent build() {
            if (this.sendRewriteModule == null) {
                this.sendRewriteModule = new SendRewriteModule();
            }
            if (this.voucherSdkModule == null) {
                this.voucherSdkModule = new VoucherSdkModule();
            }
            if (this.goPinNetworkModule == null) {
                this.goPinNetworkModule = new GoPinNetworkModule();
            }
            if (this.goPinConfigModule == null) {
                this.goPinConfigModule = new GoPinConfigModule();
            }
            if (this.baseCompatDaggerComponent != null) {
                return new DaggerSendCompatDaggerComponent(this);
            }
            // The message names the required type by its canonical class name.
            throw new IllegalStateException(AppComponent3.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * Forwards get to the base component's firebaseRemoteConfigService each time, without caching.
     * A null result becomes a NullPointerException, as in every forwarding provider below except
     * the appSessionStoreService one.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_firebaseRemoteConfigService
            implements Provider<LocalizedStringProvider> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_firebaseRemoteConfigService(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final LocalizedStringProvider get() {
            LocalizedStringProvider localizedStringProvider = this.baseCompatDaggerComponent.firebaseRemoteConfigService();
            if (localizedStringProvider != null) {
                return localizedStringProvider;
            }
            // Failing here points at the base component getter that returned null, instead of
            // letting null reach a factory or an injected field.
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the base component's Gson, used only by the pin Retrofit.Builder factory.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_gson implements Provider<Gson> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_gson(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final Gson get() {
            Gson gson = this.baseCompatDaggerComponent.gson();
            if (gson != null) {
                return gson;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only GoPinInteractorFactory.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_tagger implements Provider<Tagger> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_tagger(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final Tagger get() {
            Tagger tagger = this.baseCompatDaggerComponent.tagger();
            if (tagger != null) {
                return tagger;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed only to the SendActivity injector.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_locationComponent
            implements Provider<LocationComponentApi> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_locationComponent(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final LocationComponentApi get() {
            LocationComponentApi locationComponentApi = this.baseCompatDaggerComponent.locationComponent();
            if (locationComponentApi != null) {
                return locationComponentApi;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Like the location adapter, this is passed only to the SendActivity injector.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_eventTracker implements Provider<EventLogger> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_eventTracker(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final EventLogger get() {
            EventLogger eventLogger = this.baseCompatDaggerComponent.eventTracker();
            if (eventLogger != null) {
                return eventLogger;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only to build the notification handler.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_notificationHelper implements Provider<CompatService> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_notificationHelper(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final CompatService get() {
            CompatService compatService = this.baseCompatDaggerComponent.notificationHelper();
            if (compatService != null) {
                return compatService;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read by the price formatter factory and by the SendActivity injector.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_gojekConfigServiceData
            implements Provider<ConfigServiceData> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_gojekConfigServiceData(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final ConfigServiceData get() {
            ConfigServiceData configServiceData = this.baseCompatDaggerComponent.gojekConfigServiceData();
            if (configServiceData != null) {
                return configServiceData;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the pin event-handler factory and the final pin client factory.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_eventBus implements Provider<EventBus> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_eventBus(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final EventBus get() {
            EventBus eventBus = this.baseCompatDaggerComponent.eventBus();
            if (eventBus != null) {
                return eventBus;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Context feeds the preference store, SDK settings, pin client and notification handler
     * providers.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_context implements Provider<Context> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_context(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final Context get() {
            Context context = this.baseCompatDaggerComponent.context();
            if (context != null) {
                return context;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get asks the base component again, but the cached API and voucher providers that depend
     * on it call get only once.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_retrofit implements Provider<Retrofit> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_retrofit(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final Retrofit get() {
            Retrofit retrofit = this.baseCompatDaggerComponent.retrofit();
            if (retrofit != null) {
                return retrofit;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used by the pin event-handler factory, the pin client factory and the SendActivity injector.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_userService implements Provider<LanguageResolver> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_userService(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final LanguageResolver get() {
            LanguageResolver languageResolver = this.baseCompatDaggerComponent.userService();
            if (languageResolver != null) {
                return languageResolver;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Unlike the other adapters, this one passes the base component's result straight through. A
     * null session store therefore reaches SendActivity instead of failing here.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_appSessionStoreService
            implements Provider<SessionStore> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_appSessionStoreService(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final SessionStore get() {
            return this.baseCompatDaggerComponent.appSessionStoreService();
        }
    }

    /**
     * Passed only to the SendActivity injector.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_fcmDeviceTokenRetriever
            implements Provider<DataHolder> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_fcmDeviceTokenRetriever(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final DataHolder get() {
            DataHolder dataHolder = this.baseCompatDaggerComponent.fcmDeviceTokenRetriever();
            if (dataHolder != null) {
                return dataHolder;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the pin Retrofit.Builder factory.
     */
    static class com_obvaria_compat_deps_BaseCompatDaggerComponent_okHttpClient implements Provider<OkHttpClient> {
        private final AppComponent3 baseCompatDaggerComponent;

        com_obvaria_compat_deps_BaseCompatDaggerComponent_okHttpClient(AppComponent3 baseCompatDaggerComponent) {
            this.baseCompatDaggerComponent = baseCompatDaggerComponent;
        }

        @Override
        public final OkHttpClient get() {
            OkHttpClient okHttpClient = this.baseCompatDaggerComponent.okHttpClient();
            if (okHttpClient != null) {
                return okHttpClient;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each call starts a fresh Builder, so building twice yields two independent components.
     */
    public static SendCompatDaggerComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from Builder.build, which has already ensured the base
     * component and all modules are non-null. The assert is checked only when assertions are
     * enabled.
     */
    private DaggerSendCompatDaggerComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Order matters here. Each provider field is read when it is passed to a later factory, so it
     * must be assigned first or that factory receives null; for example, retrofitProvider is set
     * before the two API providers that use it.
     */
    private void initialize(Builder builder) {
        this.retrofitProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_retrofit(builder.baseCompatDaggerComponent);
        // DoubleCheck makes the SendAPI a per-component singleton, shared by the SendActivity and
        // SendOrderHandler injectors.
        this.providesKilatWebServiceProvider = DoubleCheck.provider(SendRewriteModule_ProvidesKilatWebServiceFactory.create(builder.sendRewriteModule, this.retrofitProvider));
        // RideAPI is built from the same base Retrofit; only SendActivity receives it.
        this.providesKilatRideAPIProvider = DoubleCheck.provider(SendRewriteModule_ProvidesKilatRideAPIFactory.create(builder.sendRewriteModule, this.retrofitProvider));
        this.userServiceProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_userService(builder.baseCompatDaggerComponent);
        this.firebaseRemoteConfigServiceProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_firebaseRemoteConfigService(builder.baseCompatDaggerComponent);
        this.gojekConfigServiceDataProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_gojekConfigServiceData(builder.baseCompatDaggerComponent);
        // The price formatter depends on the remote config and config-service adapters, so both
        // are assigned just above.
        this.providesPriceFormatterProvider = DoubleCheck.provider(SendRewriteModule_ProvidesPriceFormatterFactory.create(builder.sendRewriteModule, this.firebaseRemoteConfigServiceProvider, this.gojekConfigServiceDataProvider));
        // Not cached, so each injection reads the base component's current session store.
        this.appSessionStoreServiceProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_appSessionStoreService(builder.baseCompatDaggerComponent);
        this.fcmDeviceTokenRetrieverProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_fcmDeviceTokenRetriever(builder.baseCompatDaggerComponent);
        // Voucher chain: the network service is created from the base Retrofit, then wrapped by
        // the client that the SendActivity injector receives. Both steps are cached.
        this.providesGoPointServiceProvider = DoubleCheck.provider(ServiceFactory3.create(builder.voucherSdkModule, this.retrofitProvider));
        this.providesVoucherSdkClientProvider = DoubleCheck.provider(ApiWrapperFactory.create(builder.voucherSdkModule, this.providesGoPointServiceProvider));
        this.contextProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_context(builder.baseCompatDaggerComponent);
        // The pin chain starts here. The PreferenceStore built from context is cached and reused
        // by the API client, interactor, authentication-utils and client factories below.
        this.providesGoPayPreferencesProvider = DoubleCheck.provider(GoPinContextFactory.create(builder.goPinNetworkModule, this.contextProvider));
        this.eventBusProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_eventBus(builder.baseCompatDaggerComponent);
        // Built from the language resolver and the event bus; it feeds only the final pin client
        // factory.
        this.providesGoPayPinSdkProvider = DoubleCheck.provider(GoPinEventHandlerFactory.create(builder.goPinNetworkModule, this.userServiceProvider, this.eventBusProvider));
        // Settings come from goPinConfigModule, the one module a caller can supply, and they feed
        // the Retrofit.Builder factory a few steps below.
        this.providesGoPayConfigProvider = DoubleCheck.provider(GoPinContextConfigFactory.create(builder.goPinConfigModule, this.contextProvider));
        this.okHttpClientProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_okHttpClient(builder.baseCompatDaggerComponent);
        this.gsonProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_gson(builder.baseCompatDaggerComponent);
        // Combines the settings with the base OkHttpClient and Gson into a cached
        // Retrofit.Builder, which is why those two adapters are assigned just above.
        this.providesRetrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory2.create(builder.goPinNetworkModule, this.providesGoPayConfigProvider, this.okHttpClientProvider, this.gsonProvider));
        // A chain of cached steps: builder to Retrofit, Retrofit to network service, then service
        // to the BcaCardService provider. The first get on the last provider triggers each earlier
        // step once.
        this.providesGoPayRetrofitProvider = DoubleCheck.provider(GoPinRetrofitFactory.create(builder.goPinNetworkModule, this.providesRetrofitBuilderProvider));
        this.providesGoPinNetworkServiceProvider = DoubleCheck.provider(GoPinNetworkServiceFactory.create(builder.goPinNetworkModule, this.providesGoPayRetrofitProvider));
        this.providesGoPayPaymentServiceProvider = DoubleCheck.provider(GoPinApiCallFactory.create(builder.goPinNetworkModule, this.providesGoPinNetworkServiceProvider));
        // Needs three earlier pin providers, so it must follow the preference, Retrofit and
        // service assignments.
        this.providesGoPayDataClientProvider = DoubleCheck.provider(GoPinApiClientFactory.create(builder.goPinNetworkModule, this.providesGoPayRetrofitProvider, this.providesGoPayPreferencesProvider, this.providesGoPayPaymentServiceProvider));
        this.taggerProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_tagger(builder.baseCompatDaggerComponent);
        // Also needs the remote-config adapter and the tagger, which is assigned on the line
        // before.
        this.providesGoPaySdkRemoteConfigServiceProvider = DoubleCheck.provider(GoPinInteractorFactory.create(builder.goPinNetworkModule, this.providesGoPayDataClientProvider, this.providesGoPayPreferencesProvider, this.firebaseRemoteConfigServiceProvider, this.taggerProvider));
        // Takes the interactor provider as input, so it has to come after that assignment.
        this.providesGoPayUserAuthenticationUtilsProvider = DoubleCheck.provider(PinClientFactory.create(builder.goPinNetworkModule, this.providesGoPayDataClientProvider, this.providesGoPayPreferencesProvider, this.providesGoPaySdkRemoteConfigServiceProvider));
        // The last pin step, with seven inputs; its ContactsStore result reaches only
        // SendActivity.
        this.providesGoPayClientProvider = DoubleCheck.provider(GoPinClientFactory.create(builder.goPinNetworkModule, this.providesGoPayPreferencesProvider, this.providesGoPayPinSdkProvider, this.providesGoPayDataClientProvider, this.providesGoPayUserAuthenticationUtilsProvider, this.contextProvider, this.eventBusProvider, this.userServiceProvider));
        this.locationComponentProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_locationComponent(builder.baseCompatDaggerComponent);
        this.eventTrackerProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_eventTracker(builder.baseCompatDaggerComponent);
        // Passes twelve providers by position, so their order must match the parameters of
        // SendActivity_MembersInjector.create.
        this.sendActivityMembersInjector = SendActivity_MembersInjector.create(this.providesKilatWebServiceProvider, this.providesKilatRideAPIProvider, this.userServiceProvider, this.firebaseRemoteConfigServiceProvider, this.providesPriceFormatterProvider, this.appSessionStoreServiceProvider, this.fcmDeviceTokenRetrieverProvider, this.providesVoucherSdkClientProvider, this.gojekConfigServiceDataProvider, this.providesGoPayClientProvider, this.locationComponentProvider, this.eventTrackerProvider);
        // Only the remote-config adapter is injected into notification handlers passed to inject.
        this.sendRewriteNotificationHandlerMembersInjector = SendRewriteNotificationHandler_MembersInjector.create(this.firebaseRemoteConfigServiceProvider);
        // SendOrderHandler receives the same cached SendAPI as SendActivity.
        this.sendOrderHandlerMembersInjector = SendOrderHandler_MembersInjector.create(this.providesKilatWebServiceProvider);
        this.notificationHelperProvider = new com_obvaria_compat_deps_BaseCompatDaggerComponent_notificationHelper(builder.baseCompatDaggerComponent);
        // Nothing above depends on this provider, so it only has to follow the context and
        // notificationHelper assignments.
        this.providesSendRewriteNotificationHandlerProvider = DoubleCheck.provider(SendRewriteModule_ProvidesSendRewriteNotificationHandlerFactory.create(builder.sendRewriteModule, this.contextProvider, this.notificationHelperProvider));
    }

    /**
     * Fills the activity's injected members from the providers captured in initialize. Cached
     * dependencies are shared by every activity this component injects.
     */
    @Override
    public final void inject(SendActivity sendActivity) {
        this.sendActivityMembersInjector.injectMembers(sendActivity);
    }

    /**
     * Injects into a handler the caller created. This differs from notificationHandler, which
     * returns the component's own cached handler.
     */
    @Override
    public final void inject(SendRewriteNotificationHandler sendRewriteNotificationHandler) {
        this.sendRewriteNotificationHandlerMembersInjector.injectMembers(sendRewriteNotificationHandler);
    }

    /**
     * Each call injects into the given handler; calling it again on the same object sets the same
     * cached SendAPI again.
     */
    @Override
    public final void inject(SendOrderHandler sendOrderHandler) {
        this.sendOrderHandlerMembersInjector.injectMembers(sendOrderHandler);
    }

    /**
     * The first call builds the handler from context and the notification helper; later calls
     * return that same object for the life of this component.
     */
    @Override
    public final SendRewriteNotificationHandler notificationHandler() {
        return this.providesSendRewriteNotificationHandlerProvider.get();
    }
}
