/*
 * Implements PointsCompatDaggerComponent as a Dagger component. The nested Builder collects an
 * AppComponent3 and an AppModule2, defaults four modules and passes itself to the private
 * constructor, which assigns every provider and MembersInjector field once per component. Values
 * owned by AppComponent3 enter the graph through small nested wrappers that call one accessor on
 * each get(). Providers wrapped in DoubleCheck.provider build their value on the first get() and
 * return that same instance for the life of the component. Every inject method except
 * injectRewards hands its screen to the MembersInjector built for it, while injectRewards fills
 * fields by hand.
 */
package app.core;

import dagger.internal.DoubleCheck;

import android.content.Context;

import com.obvaria.app.points.GoPointsNetworkService;
import com.obvaria.app.points.analytics.GoPointsAnalyticsSubscriber;
import com.obvaria.app.points.deeplink.PointsRouterActivity;
import com.obvaria.app.points.deps.GoPointsModule;
import com.obvaria.app.points.expiry.PointsExpiryActivity;
import com.obvaria.app.points.game.GameActivity;
import com.obvaria.app.points.leaderboard.LeaderBoardActivity;
import com.obvaria.app.points.redesign.PointsOnBoardingActivity;
import com.obvaria.app.points.redesign.home.PointsHomeActivity;
import com.obvaria.gopay.sdk.pin.deps.GoPinConfigModule;
import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;
import com.obvaria.gopay.sdk.pin.network.GoPinNetworkService;
import com.obvaria.rewards.deps.RewardsModule;
import com.obvaria.rewards.details.VoucherDetailsV2Activity;
import com.obvaria.rewards.network.RewardsNetworkService;
import com.obvaria.rewards.vouchers.MyVouchersFragment;
import com.obvaria.voucherbundles.ui.rewards.RewardsActivity;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class GoPointsComponent implements PointsCompatDaggerComponent {
    /**
     * Read once when the class loads; when true, the constructor skips its null check on the
     * builder.
     */
    private static final boolean assertionsDisabled = (!GoPointsComponent.class.desiredAssertionStatus());
    /**
     * Each provider and injector field below is assigned only in the private constructor, and the
     * inject methods assume that constructor has run.
     */
    private Provider<AnalyticsAppState> goPinTrackerProvider;
    private Provider<AnalyticsHolder> analyticsHolderProvider;
    private Provider<PointsDynamicMessageCache> analyticsTrackerProvider;
    private Provider<ContactsManager> goPinApiClientProvider;
    private Provider<PreferenceStore> goPinContextProvider;
    private Provider<RemoteConfigService> goPinInteractorProvider;
    private Provider<ContactsStore> goPaySdkProvider;
    private Provider<AppModule2> appModuleProvider;
    private Provider<BcaCardService> goPinApiCallProvider;
    private Provider<FingerprintAvailability> goPinCacheProvider;
    private Provider<SetPinDialogs> goPinEventHandlerProvider;
    private MembersInjector<PointsRouterActivity> pointsRouterActivityMembersInjector;
    private Provider<GoPointsAnalyticsSubscriber> analyticsSubscriberProvider;
    private Provider<GojekPreference> gojekPreferenceProvider;
    private MembersInjector<PointsOnBoardingActivity> pointsOnBoardingActivityMembersInjector;
    private MembersInjector<PointsExpiryActivity> pointsExpiryActivityMembersInjector;
    private Provider<PointsPreferences> pointsRepositoryProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<ContextHolder2> contextHolder2Provider;
    private MembersInjector<PointsHomeActivity> pointsHomeActivityMembersInjector;
    private Provider<Retrofit> goPinRetrofitProvider;
    private Provider<PointsEventTracker> pointsEventTrackerProvider;
    private Provider<EventLogger> eventTrackerProvider;
    private Provider<EventTracker> rewardsEventTrackerProvider;
    private Provider<VoucherAnalytics> voucherAnalyticsProvider;
    private MembersInjector<VoucherDetailsV2Activity> voucherDetailsV2ActivityMembersInjector;
    private Provider<Retrofit> retrofitProvider;
    private Provider<RewardsNetworkService> rewardsNetworkServiceProvider;
    private Provider<GoPointService> pointsSubscriberProvider;
    private Provider<VoucherRepository> voucherRepositoryProvider;
    private MembersInjector<MyVouchersFragment> myVouchersFragmentMembersInjector;
    private Provider<Context> contextProvider;
    private Provider<GoPinConfig.SdkSettings> tagEntryProvider;
    private Provider<LanguageResolver> languageResolverProvider;
    private Provider<PointsBalanceRepository> pointsBalanceRepositoryProvider;
    private Provider<GoPointsNetworkService> goPointsNetworkServiceProvider;
    private Provider<Tagger> goPinErrorHandlerProvider;
    private MembersInjector<GameActivity> gameActivityMembersInjector;
    private MembersInjector<LeaderBoardActivity> leaderBoardActivityMembersInjector;
    private Provider<GoPinNetworkService> goPinNetworkServiceProvider;
    private Provider<LocalizedStringProvider> localizedStringProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    private Provider<Gson> gsonProvider;
    /**
     * Kept besides the wrappers because injectRewards calls launcher() on it directly at each
     * injection.
     */
    private AppComponent3 appComponent;

    /**
     * The scoped pointsSubscriberProvider and analyticsTrackerProvider are also given to the
     * leaderboard injector, so any value either screen draws from them is the same instance.
     */
    @Override // app.core.PointsCompatDaggerComponent
    public final void injectGameActivity(GameActivity target) {
        this.gameActivityMembersInjector.injectMembers(target);
    }

    @Override // app.core.PointsCompatDaggerComponent
    public final void injectLeaderBoardActivity(LeaderBoardActivity target) {
        this.leaderBoardActivityMembersInjector.injectMembers(target);
    }

    /**
     * Its injector was built with localizedStringProvider alone.
     */
    @Override // app.core.PointsCompatDaggerComponent
    public final void injectRouterActivity(PointsRouterActivity target) {
        this.pointsRouterActivityMembersInjector.injectMembers(target);
    }

    /**
     * Of the points screens, only this one is given the provider built at the end of the PIN
     * chain, so injecting it can be the first thing that creates that scoped chain.
     */
    @Override // app.core.PointsCompatDaggerComponent
    public final void injectHomeActivity(PointsHomeActivity target) {
        this.pointsHomeActivityMembersInjector.injectMembers(target);
    }

    /**
     * Needs only pointsRepositoryProvider, which in turn reads the app Context through
     * AppContextProvider.
     */
    @Override // app.core.PointsCompatDaggerComponent
    public final void injectOnBoardingActivity(PointsOnBoardingActivity target) {
        this.pointsOnBoardingActivityMembersInjector.injectMembers(target);
    }

    /**
     * Each nested provider forwards to one AppComponent3 accessor and turns a null result into a
     * NullPointerException, so a missing upstream binding fails when get() is called, not when the
     * component is built.
     */
    static final class ContextCheckedProvider implements Provider<EventLogger> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final EventLogger get() {
            // Backs eventTrackerProvider, whose only consumer is the scoped analytics subscriber
            // provider.
            EventLogger eventTracker = this.appComponent.eventTracker();
            if (eventTracker != null) {
                return eventTracker;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        ContextCheckedProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    /**
     * Held as goPinTrackerProvider, and also used only by analyticsSubscriberProvider.
     */
    static final class ProfileCheckedProvider implements Provider<AnalyticsAppState> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final AnalyticsAppState get() {
            AnalyticsAppState goPinTracker = this.appComponent.goPinTracker();
            if (goPinTracker != null) {
                return goPinTracker;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        ProfileCheckedProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    static final class BusinessCheckedProvider implements Provider<Tagger> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final Tagger get() {
            Tagger goPinErrorHandler = this.appComponent.tagger();
            if (goPinErrorHandler != null) {
                return goPinErrorHandler;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        BusinessCheckedProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    /**
     * Its only consumer is the scoped Retrofit.Builder provider. The client therefore reaches the
     * PIN network setup, not the retrofit() instance used by the points and rewards services.
     */
    static final class OkHttpClientProvider implements Provider<OkHttpClient> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final OkHttpClient get() {
            OkHttpClient okHttpClient = this.appComponent.okHttpClient();
            if (okHttpClient != null) {
                return okHttpClient;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        OkHttpClientProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    /**
     * Shared by the points balance repository, the PIN Retrofit.Builder and the voucher details
     * injector; gson() is called again on each get().
     */
    static final class GsonProvider implements Provider<Gson> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final Gson get() {
            Gson gson = this.appComponent.gson();
            if (gson != null) {
                return gson;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        GsonProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    /**
     * Consumed only by the leaderboard and my-vouchers injectors.
     */
    static final class PointsCheckedProvider implements Provider<GojekPreference> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final GojekPreference get() {
            GojekPreference gojekPreference = this.appComponent.gojekPreference();
            if (gojekPreference != null) {
                return gojekPreference;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        PointsCheckedProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    /**
     * Returns what firebaseRemoteConfigService() gives as a LocalizedStringProvider. It reaches
     * the scoped analyticsTrackerProvider, the PIN interactor and five injectors.
     */
    static final class VoucherCheckedProvider implements Provider<LocalizedStringProvider> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final LocalizedStringProvider get() {
            LocalizedStringProvider localizedStringProvider = this.appComponent.firebaseRemoteConfigService();
            if (localizedStringProvider != null) {
                return localizedStringProvider;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        VoucherCheckedProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    /**
     * Backs languageResolverProvider with userService(). It is used by five injectors and by two
     * scoped PIN providers.
     */
    static final class WalletCheckedProvider implements Provider<LanguageResolver> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final LanguageResolver get() {
            LanguageResolver languageResolver = this.appComponent.userService();
            if (languageResolver != null) {
                return languageResolver;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        WalletCheckedProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    /**
     * Used only by the game screen's injector.
     */
    static final class AccountCheckedProvider implements Provider<ContextHolder2> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final ContextHolder2 get() {
            ContextHolder2 contextHolder2 = this.appComponent.contextHolder2();
            if (contextHolder2 != null) {
                return contextHolder2;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        AccountCheckedProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    /**
     * Supplies the Context for the points repository and for three scoped PIN providers, and calls
     * context() on each get().
     */
    static final class AppContextProvider implements Provider<Context> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final Context get() {
            Context context = this.appComponent.context();
            if (context != null) {
                return context;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        AppContextProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    /**
     * The shared retrofit() instance backs the points and rewards network services, while the PIN
     * services build their own Retrofit from retrofitBuilderProvider.
     */
    static final class RetrofitProvider implements Provider<Retrofit> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final Retrofit get() {
            Retrofit retrofit = this.appComponent.retrofit();
            if (retrofit != null) {
                return retrofit;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        RetrofitProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    /**
     * Shared by the game and leaderboard injectors and by two scoped PIN providers.
     */
    static final class EventBusProvider implements Provider<EventBus> {
        private final AppComponent3 appComponent;

        @Override // javax.inject.Provider
        public final EventBus get() {
            EventBus eventBus = this.appComponent.eventBus();
            if (eventBus != null) {
                return eventBus;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        EventBusProvider(AppComponent3 component) {
            this.appComponent = component;
        }
    }

    /**
     * Each call returns a separate Builder, so defaulted modules are never shared between
     * builders.
     */
    public static PointsCompatDaggerComponent.Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * Entry used by Builder.build(); the byte only selects this overload and is ignored.
     */
    GoPointsComponent(Builder builder, byte b) {
        this(builder);
    }

    private GoPointsComponent(Builder builder) {
        // Runs only with assertions enabled; otherwise a null builder fails with a
        // NullPointerException on the next line.
        if (!assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        this.appComponent = builder.appComponentDependency;
        // Statements must stay in dependency order. Each factory receives the field's current
        // value, so reading a provider field before it is assigned would pass null into that
        // factory.
        this.eventBusProvider = new EventBusProvider(builder.appComponentDependency);
        this.retrofitProvider = new RetrofitProvider(builder.appComponentDependency);
        // Scoped chain: the network service is made once from retrofit(), and the repository held
        // in pointsSubscriberProvider wraps that single service.
        this.goPointsNetworkServiceProvider = DoubleCheck.provider(GoPointsServiceFactory.create(builder.pointsModule, this.retrofitProvider));
        this.pointsSubscriberProvider = DoubleCheck.provider(GoPointsRepositoryFactory.create(builder.pointsModule, this.goPointsNetworkServiceProvider));
        this.contextProvider = new AppContextProvider(builder.appComponentDependency);
        // Not wrapped in DoubleCheck, so this component does not cache the points repository.
        this.pointsRepositoryProvider = PointsRepositoryFactory.create(builder.rewardsModule, this.contextProvider);
        this.contextHolder2Provider = new AccountCheckedProvider(builder.appComponentDependency);
        this.languageResolverProvider = new WalletCheckedProvider(builder.appComponentDependency);
        this.localizedStringProvider = new VoucherCheckedProvider(builder.appComponentDependency);
        // Scoped, so every injector given analyticsTrackerProvider shares one instance.
        this.analyticsTrackerProvider = DoubleCheck.provider(GoPointsStoreFactory.create(builder.pointsModule, this.localizedStringProvider));
        this.gameActivityMembersInjector = GameActivityMembersInjector.create(this.eventBusProvider, this.pointsSubscriberProvider, this.pointsRepositoryProvider, this.contextHolder2Provider, this.languageResolverProvider, this.analyticsTrackerProvider);
        this.gojekPreferenceProvider = new PointsCheckedProvider(builder.appComponentDependency);
        this.leaderBoardActivityMembersInjector = LeaderBoardActivityMembersInjector.create(this.gojekPreferenceProvider, this.pointsSubscriberProvider, this.languageResolverProvider, this.analyticsTrackerProvider, this.localizedStringProvider, this.eventBusProvider);
        this.pointsRouterActivityMembersInjector = PointsRouterActivityMembersInjector.create(this.localizedStringProvider);
        // The rewards network service is scoped but the voucher repository over it is not, so
        // repositories drawn at different times rest on one service.
        this.rewardsNetworkServiceProvider = DoubleCheck.provider(RewardsNetworkServiceFactory.create(builder.rewardsModule, this.retrofitProvider));
        this.voucherRepositoryProvider = VoucherRepositoryFactory2.create(this.rewardsNetworkServiceProvider);
        this.gsonProvider = new GsonProvider(builder.appComponentDependency);
        // Unscoped and built from three providers. It is given to the home, expiry, voucher
        // details and my-vouchers injectors.
        this.pointsBalanceRepositoryProvider = PointsBalanceRepositoryFactory.create(this.pointsRepositoryProvider, this.voucherRepositoryProvider, this.gsonProvider);
        // rewardsEventTrackerProvider derives from the builder's AppModule2 and feeds the points
        // tracker, voucher analytics, the analytics holder and injectRewards. This is why build()
        // requires AppModule2.
        this.appModuleProvider = InstanceProvider.of(builder.rewardsDependency);
        this.rewardsEventTrackerProvider = EventTrackerFactory.create(this.appModuleProvider);
        this.pointsEventTrackerProvider = PointsEventTrackerFactory.create(this.rewardsEventTrackerProvider);
        this.goPinContextProvider = DoubleCheck.provider(GoPinContextFactory.create(builder.pinNetworkModule, this.contextProvider));
        this.goPinEventHandlerProvider = DoubleCheck.provider(GoPinEventHandlerFactory.create(builder.pinNetworkModule, this.languageResolverProvider, this.eventBusProvider));
        this.tagEntryProvider = DoubleCheck.provider(GoPinContextConfigFactory.create(builder.pinConfigModule, this.contextProvider));
        this.okHttpClientProvider = new OkHttpClientProvider(builder.appComponentDependency);
        // The PIN network setup chains single instances: the settings from tagEntryProvider, the
        // OkHttp client and Gson give one Retrofit.Builder, which gives one Retrofit, which gives
        // one network service.
        this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory2.create(builder.pinNetworkModule, this.tagEntryProvider, this.okHttpClientProvider, this.gsonProvider));
        this.goPinRetrofitProvider = DoubleCheck.provider(GoPinRetrofitFactory.create(builder.pinNetworkModule, this.retrofitBuilderProvider));
        this.goPinNetworkServiceProvider = DoubleCheck.provider(GoPinNetworkServiceFactory.create(builder.pinNetworkModule, this.goPinRetrofitProvider));
        this.goPinApiCallProvider = DoubleCheck.provider(GoPinApiCallFactory.create(builder.pinNetworkModule, this.goPinNetworkServiceProvider));
        // The API client takes both the PIN Retrofit and the API call built from it, so both rest
        // on the same scoped Retrofit.
        this.goPinApiClientProvider = DoubleCheck.provider(GoPinApiClientFactory.create(builder.pinNetworkModule, this.goPinRetrofitProvider, this.goPinContextProvider, this.goPinApiCallProvider));
        this.goPinErrorHandlerProvider = new BusinessCheckedProvider(builder.appComponentDependency);
        // Error handling comes from AppComponent3, so a null goPinErrorHandler() fails only when
        // this interactor is first created.
        this.goPinInteractorProvider = DoubleCheck.provider(GoPinInteractorFactory.create(builder.pinNetworkModule, this.goPinApiClientProvider, this.goPinContextProvider, this.localizedStringProvider, this.goPinErrorHandlerProvider));
        // Cache and client depend on the scoped interactor and API client, so they are assigned
        // after them. The provider on the next line combines the PIN context, event handler, API
        // client, cache, Context, event bus and language resolver.
        this.goPinCacheProvider = DoubleCheck.provider(PinClientFactory.create(builder.pinNetworkModule, this.goPinApiClientProvider, this.goPinContextProvider, this.goPinInteractorProvider));
        this.goPaySdkProvider = DoubleCheck.provider(GoPinClientFactory.create(builder.pinNetworkModule, this.goPinContextProvider, this.goPinEventHandlerProvider, this.goPinApiClientProvider, this.goPinCacheProvider, this.contextProvider, this.eventBusProvider, this.languageResolverProvider));
        this.pointsHomeActivityMembersInjector = PointsHomeActivityMembersInjector.create(this.pointsBalanceRepositoryProvider, this.languageResolverProvider, this.pointsRepositoryProvider, this.pointsEventTrackerProvider, this.localizedStringProvider, this.goPaySdkProvider);
        this.pointsOnBoardingActivityMembersInjector = PointsOnBoardingActivityMembersInjector.create(this.pointsRepositoryProvider);
        this.pointsExpiryActivityMembersInjector = PointsExpiryActivityMembersInjector.create(this.pointsBalanceRepositoryProvider, this.pointsRepositoryProvider, this.pointsEventTrackerProvider);
        // Unscoped, and built from rewardsModule with the rewards event tracker.
        this.voucherAnalyticsProvider = RewardsPresenterFactory.create(builder.rewardsModule, this.rewardsEventTrackerProvider);
        this.voucherDetailsV2ActivityMembersInjector = VoucherDetailsActivityMembersInjector.create(this.voucherRepositoryProvider, this.languageResolverProvider, this.goPaySdkProvider, this.pointsBalanceRepositoryProvider, this.gsonProvider, this.pointsRepositoryProvider, this.localizedStringProvider, this.voucherAnalyticsProvider);
        this.analyticsHolderProvider = AnalyticsHolderFactory.create(this.rewardsEventTrackerProvider);
        this.myVouchersFragmentMembersInjector = MyVouchersFragmentMembersInjector.create(this.voucherRepositoryProvider, this.languageResolverProvider, this.gojekPreferenceProvider, this.localizedStringProvider, this.pointsBalanceRepositoryProvider, this.voucherAnalyticsProvider, this.analyticsHolderProvider, this.goPaySdkProvider);
        this.goPinTrackerProvider = new ProfileCheckedProvider(builder.appComponentDependency);
        this.eventTrackerProvider = new ContextCheckedProvider(builder.appComponentDependency);
        // Assigned last because nothing else in the constructor depends on it. It is reached only
        // through getAnalyticsSubscriber().
        this.analyticsSubscriberProvider = DoubleCheck.provider(GoPointsAnalyticsSubscriberFactory.create(builder.pointsModule, this.goPinTrackerProvider, this.eventTrackerProvider));
    }

    /**
     * AppComponent3 and AppModule2 are required; the four modules are created with no-argument
     * constructors when not set.
     */
    static final class Builder implements PointsCompatDaggerComponent.Builder {
        /**
         * Set through the two null-checking setters or, for the four modules, defaulted in
         * build(). The fields are package-visible, so the component constructor reads them
         * directly.
         */
        AppModule2 rewardsDependency;
        GoPinConfigModule pinConfigModule;
        GoPinNetworkModule pinNetworkModule;
        AppComponent3 appComponentDependency;
        GoPointsModule pointsModule;
        RewardsModule rewardsModule;

        @Override // app.core.PointsCompatDaggerComponent.Builder
        public final PointsCompatDaggerComponent.Builder appComponent(AppComponent3 appComponent) {
            if (appComponent != null) {
                this.appComponentDependency = appComponent;
                return this;
            }
            throw new NullPointerException();
        }

        @Override // app.core.PointsCompatDaggerComponent.Builder
        public final PointsCompatDaggerComponent.Builder rewardsDependency(AppModule2 appModule2) {
            if (appModule2 != null) {
                this.rewardsDependency = appModule2;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Defaults are written back into this builder, so calling build() again gives a second
         * component that reuses the same module objects. AppComponent3 and AppModule2 are shared
         * as given.
         */
        @Override // app.core.PointsCompatDaggerComponent.Builder
        public final PointsCompatDaggerComponent build() {
            if (this.pointsModule == null) {
                this.pointsModule = new GoPointsModule();
            }
            if (this.rewardsModule == null) {
                this.rewardsModule = new RewardsModule();
            }
            if (this.pinNetworkModule == null) {
                this.pinNetworkModule = new GoPinNetworkModule();
            }
            if (this.pinConfigModule == null) {
                this.pinConfigModule = new GoPinConfigModule();
            }
            // AppComponent3 is checked before AppModule2; when both are missing only the
            // AppComponent3 message is thrown.
            if (this.appComponentDependency == null) {
                throw new IllegalStateException(String.valueOf(AppComponent3.class.getCanonicalName()).concat(" must be set"));
            } else if (this.rewardsDependency != null) {
                return new GoPointsComponent(this, (byte) 0);
            } else {
                throw new IllegalStateException(String.valueOf(AppModule2.class.getCanonicalName()).concat(" must be set"));
            }
        }

        /**
         * Instances come from builder() through the byte overload.
         */
        private Builder() {
        }

        Builder(byte b) {
            this();
        }
    }

    /**
     * Its injector also receives the PIN client provider, the unscoped voucher repository and the
     * voucher analytics.
     */
    @Override // app.core.PointsCompatDaggerComponent
    public final void injectVoucherDetails(VoucherDetailsV2Activity target) {
        this.voucherDetailsV2ActivityMembersInjector.injectMembers(target);
    }

    /**
     * Shares voucherRepositoryProvider, voucherAnalyticsProvider and the PIN client provider with
     * the voucher details injector.
     */
    @Override // app.core.PointsCompatDaggerComponent
    public final void injectMyVouchers(MyVouchersFragment target) {
        this.myVouchersFragmentMembersInjector.injectMembers(target);
    }

    /** The rewards tabs' GoPay vouchers, bundle analytics on the rewards tracker, and the bundles experiment. */
    @Override // app.core.RewardsScreen
    public final void injectRewards(RewardsActivity target) {
        // Each call creates new client, analytics and experiment objects; only the tracker comes
        // from the graph.
        target.goPayVouchersClient = new GoPayVouchersClient();
        target.bundlesAnalytics = new BundleAnalytics();
        // rewardsEventTrackerProvider is unscoped, so this component adds no caching to the
        // tracker handed over here.
        target.bundlesAnalytics.tracker = this.rewardsEventTrackerProvider.get();
        // Calls launcher(), then getOrderSummaryContract(), then getStatusView() on every
        // injection, and passes the result straight to the experiment constructor.
        target.bundlesExperimentConfig = new BundlesExperiment(this.appComponent.launcher().getOrderSummaryContract().getStatusView());
    }

    /**
     * Each call goes to the scoped provider, which on first use reads goPinTracker() and
     * eventTracker() from AppComponent3 and throws if either is null.
     */
    @Override // app.core.PointsCompatDaggerComponent
    public final GoPointsAnalyticsSubscriber getAnalyticsSubscriber() {
        return this.analyticsSubscriberProvider.get();
    }

    /**
     * Its injector gets the same balance, repository and points tracker providers as the home
     * injector, but not the PIN client.
     */
    @Override // app.core.PointsCompatDaggerComponent
    public final void injectExpiryActivity(PointsExpiryActivity target) {
        this.pointsExpiryActivityMembersInjector.injectMembers(target);
    }
}
