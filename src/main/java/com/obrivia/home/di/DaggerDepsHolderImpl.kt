package com.obrivia.home.di

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.support.multidex.MultiDexApplication

import com.obvaria.app.kilatrewrite.SendCompatDaggerComponent
import com.obvaria.app.kilatrewrite.SendObriviaProduct
import com.obvaria.app.kilatrewrite.deps.SendDeps
import com.obvaria.app.SgDeeplinkParser
import com.obvaria.gopay.deeplink.PayDeepLinkParser
import com.obvaria.journey.deeplink.JourneyDeepLinkParser
import com.obvaria.journey.details.multiproduct.unordered.ongoinghistoryunorderddetails.OngoingJourneyDetailActivityV2
import com.obvaria.journey.home.JourneyHomeActivity
import com.obvaria.journey.home.history.HistoryJourneyListFragment
import com.obvaria.journey.home.newjourneydetail.NewJourneyDetailActivity
import com.obvaria.journey.home.newjourneys.NewJourneysListFragment
import com.obvaria.journey.home.onboarding.OnboardingActivity
import com.obvaria.journey.home.ongoingjourneys.OngoingJourneysListFragment
import com.obvaria.journeycommon.network.JourneyNetworkService
import com.obvaria.journeycommon.widget.JourneyWidget
import com.obvaria.linkedapps.ui.LinkedAppsActivity
import com.obvaria.voucherbundles.deeplink.VoucherBundlesDeeplinkParser
import com.obvaria.voucherbundles.ui.rewards.RewardsActivity
import com.obvaria.vouchers.VoucherMissionFragment
import dagger.android.AndroidInjector

import org.greenrobot.eventbus.EventBus
import rx.subscriptions.CompositeSubscription

import app.core.AppComponent3
import app.core.AppComponents
import app.core.AppGraph
import app.core.AuthApp
import app.core.BaseRequest
import app.core.ChatBootstrap
import app.core.ChatComponentApi
import app.core.ConversationsMessagesInjector
import app.core.DepsProvider
import app.core.FcmTokenRefresher
import app.core.EditProfileWidgetProvider
import app.core.IntentFactory
import app.core.LogoutWidget
import app.core.ScreenComponent
import app.core.FoodDeepLinkInitializer
import app.core.FoodTileRegistrar
import app.core.GoPayComponentProvider
import app.core.GoPayInjector
import app.core.GoPayInjector2
import app.core.HasActivityInjector
import app.core.InjectorProvider
import app.core.HistoryJourneysLoader
import app.core.HistoryJourneysPresenter
import app.core.JourneyHomePresenter
import app.core.JourneyListPresenter
import app.core.JourneyPresenter2
import app.core.JourneyRepository
import app.core.JourneyScreenDependencies
import app.core.JourneyTracker
import app.core.NewJourneysListSubscriber
import app.core.NewJourneysLoader
import app.core.NewJourneysRefreshLoader
import app.core.StepCtaHandler2
import app.core.OngoingJourneyDetailPresenter
import app.core.OngoingJourneysLoader
import app.core.HomeDeepLinkParser
import app.core.Launcher
import app.core.JsonElementAdapter
import app.core.JsonElementAdapter2
import app.core.Language
import app.core.LanguageConfig
import app.core.LanguageSelection
import app.core.Logger
import app.core.OrderServiceHost
import app.core.OrdersSdk
import app.core.PermissionLiveData
import app.core.PointsActivityInjector
import app.core.PointsDeepLinkParser
import app.core.RewardsScreen
import app.core.SafetyInjector
import app.core.AuthUiRequest
import app.core.SearchCardCallback
import app.core.WebActivityComponent

@SuppressLint("Registered")
open class DaggerDepsHolderImpl : MultiDexApplication(), DepsProvider, InjectorProvider, GoPayComponentProvider, HasActivityInjector {
    private lateinit var baseUrl: String
    private lateinit var context: Context
    private lateinit var daggerComponents: AppComponents
    private lateinit var launcher: OrderServiceHost

    override fun getLauncher(): OrderServiceHost = launcher


    fun initialize(
        launcher: Launcher,
        context: Context
    ) {
        unregisterEventBusComponents()
        this.launcher = launcher
        this.context = context
        this.baseUrl = launcher.networkComponent.config.baseUrl
        daggerComponents = AppComponents(launcher)

        Logger.info("initializing deps with {$baseUrl}")
        setupComponents(launcher, this)
    }

    private fun unregisterEventBusComponents() {
        if (::daggerComponents.isInitialized) {
            val eventBus = EventBus.getDefault()
            eventBus.unregister(daggerComponents.baseCompatDaggerComponent)
            eventBus.unregister(daggerComponents.pointsCompatDaggerComponent.analyticsSubscriber)
            eventBus.unregister(daggerComponents.payCompatDaggerComponent.goPayAnalyticsSubscriber)
            eventBus.unregister(daggerComponents.payLaterSdkDaggerComponent.analyticsSubscriber)
            eventBus.unregister(daggerComponents.payCompatDaggerComponent.goPayAnalyticsSubscriber)
            eventBus.unregister(daggerComponents.payCompatDaggerComponent.pinAnalyticsSubscriber)
            eventBus.unregister(daggerComponents.chatComponent.chatAnalyticsSubscriber)
            eventBus.unregister(daggerComponents.pointsCompatDaggerComponent.analyticsSubscriber)
            eventBus.unregister(daggerComponents.foodCompatDaggerComponent.preferences)
        }
    }

    private fun setupComponents(sdkDeps: Launcher, deps: DepsProvider) {

        PermissionLiveData.init(sdkDeps, "obrivia://")
        // The home links (obrivia://home, help, history, settings, ...) resolve through this parser.
        sdkDeps.registerParser(HomeDeepLinkParser())
        // The points and deals links (rideapp://gopoints, rideapp://godeals, ...) resolve through this parser.
        sdkDeps.registerParser(PointsDeepLinkParser())
        // The mission links (gojek://mission/new, history, ongoing, {journey_id}) resolve through this parser.
        sdkDeps.registerParser(JourneyDeepLinkParser())
        // The rewards links (gojek://gopoints/myvoucher, gojek://godeals/myvoucher, voucher_bundles, rewards[/bundle/{id}]) resolve through this parser.
        sdkDeps.registerParser(VoucherBundlesDeeplinkParser())
        // The settings tab's profile card and logout row, which SettingsScreen asks the launcher for by name.
        sdkDeps.addWidget(EditProfileWidgetProvider(sdkDeps.authDataSource, IntentFactory(sdkDeps.application)))
        sdkDeps.addWidget(LogoutWidget(sdkDeps.authDataSource, sdkDeps.orderSummaryContract, sdkDeps.networkComponent, sdkDeps.analyticsTracker.eventTracker))

        setupLanguageSettings(sdkDeps)
        setupChAT(sdkDeps)
        setupGoKitEvent(sdkDeps)

        setupGoPay(sdkDeps)

        // Resolved before the app graph is set up
        daggerComponents.payCompatDaggerComponent.session
        AppGraph.init(
            sdkDeps, sdkDeps.application, daggerComponents.baseCompatDaggerComponent,
        )
        FoodTileRegistrar(sdkDeps, deps.rideComponent() as AuthUiRequest)
        FoodDeepLinkInitializer(sdkDeps, deps.foodBaseComponent())
        SendObriviaProduct(sdkDeps,deps.provideSendRewriteDeps() as SendCompatDaggerComponent)

        JsonElementAdapter2(sdkDeps)
        // The legacy SG links (gojek://sggocar, settings, verifyEmail, godeals/myVoucher) resolve through this parser,
        // registered last so that gojek://growth/promo, which it also names, stays with the growth parser.
        sdkDeps.registerParser(SgDeeplinkParser())

    }

    private fun setupGoKitEvent(sdkDeps: Launcher) {
        JsonElementAdapter(sdkDeps)
    }

    private fun setupLanguageSettings(sdkDeps: Launcher) {
        setupGoKitEvent(sdkDeps)
        AuthApp.initialize(
            application = sdkDeps.application,
            baseCompatDaggerComponent = daggerComponents.baseCompatDaggerComponent,
            goPaySdk = daggerComponents.payCompatDaggerComponent.session,
            languageConfig = LanguageConfig(
                languages = listOf(
                    Language.getEnglish(),
                    Language.getVietnamese()
                ),
                selectedLocales = listOf(
                    LanguageSelection("English (EN)", "en"),
                    LanguageSelection(sdkDeps.application.getString(2131886348), "vi")
                ),
            ),
        )
    }

    private fun setupChAT(sdkDeps: Launcher) {
        ChatBootstrap(
            sdkDeps,
            daggerComponents.chatComponent,
        )
    }

    private fun setupGoPay(sdkDeps: Launcher) {
        sdkDeps.registerParser(PayDeepLinkParser())
        val userId = sdkDeps.authDataSource.sessionCache.getUserId()
        OrdersSdk.initOrdersSdk(
            userId,
            sdkDeps.networkComponent.client,
            sdkDeps.authDataSource,
            sdkDeps.analyticsTracker,
            sdkDeps.orderSummaryContract,
            daggerComponents.payCompatDaggerComponent.session,
            sdkDeps.application,
        )
    }

    /**
     * Sets the components up with the launcher already held, when initialize has not run yet.
     */
    override fun initDeps() {
        if (!::daggerComponents.isInitialized) {
            initialize(launcher as Launcher, this)
        }
    }

    override fun goPayInjector(): GoPayInjector {
        return daggerComponents.payCompatDaggerComponent
    }

    // The GoPay screens reach their injector through InjectorProvider.
    override fun getInjector(): GoPayInjector = daggerComponents.payCompatDaggerComponent

    override fun goPayInjector2(): GoPayInjector2 {
        return daggerComponents.payCompatDaggerComponent

    }

    // The PIN screens and the payment widget reach theirs through GoPayComponentProvider.
    override fun component(): GoPayInjector2 = daggerComponents.payCompatDaggerComponent

    override fun chatComponentApi(): ChatComponentApi {
        return daggerComponents.chatComponent.chatComponentApi
    }

    override fun pointsActivityInjector(): PointsActivityInjector {
        return daggerComponents.pointsCompatDaggerComponent
    }

    override fun rideComponent(): BaseRequest {
        return daggerComponents.rideCompatDaggerComponent
    }

    override fun getAuthInfo(): SafetyInjector {
        return daggerComponents.safetyCompatDaggerComponent
    }

    override fun provideSendRewriteDeps(): SendDeps {
        return daggerComponents.sendCompatDaggerComponent
    }


    override fun getPresenter(): SearchCardCallback {
        return daggerComponents.pOISearchCompatDaggerComponent
    }


    override fun appComponent(): AppComponent3 = daggerComponents.baseCompatDaggerComponent

    override fun rewardsScreen(): RewardsScreen = daggerComponents.pointsCompatDaggerComponent

    // AndroidInjection asks the application for this injector; it injects RewardsActivity (no BundleDetailsActivity injector is in the tree).
    override fun activityInjector() = AndroidInjector<Activity> { rewardsScreen().injectRewards(it as RewardsActivity) }

    override fun foodBaseComponent(): ScreenComponent = daggerComponents.foodCompatDaggerComponent


    override fun conversationsMessagesInjector(): ConversationsMessagesInjector = daggerComponents.conversationsUIDaggerComponent
    override fun webActivityComponent(): WebActivityComponent = daggerComponents.webClientComponent

    // The journey screens get their presenters here: the journeys come from the app's Retrofit, the
    // onboarding flag from the GoPay preferences ("gopayPref", which both stores open).
    override fun inject(activity: JourneyHomeActivity) {
        activity.presenter = JourneyHomePresenter(journeyTracker()).apply {
            journeyRepository = journeyRepository()
            journeyConfig = daggerComponents.payCompatDaggerComponent.goPayPreferences
            subscriptions = CompositeSubscription()
            listeners = ArrayList()
        }
    }

    override fun inject(activity: OnboardingActivity) {
        activity.presenter = JourneyScreenDependencies().apply {
            dataSource = daggerComponents.payCompatDaggerComponent.goPinPreferences
            analytics = journeyTracker()
        }
    }

    // The tab fragments' presenters load through loaders of their own only outside the journeys
    // screen, which otherwise hands them its response; each tracks its card clicks.
    override fun inject(fragment: NewJourneysListFragment) {
        fragment.presenter = NewJourneysListSubscriber().apply {
            presenter = NewJourneysLoader().apply { loader = journeyRepository() }
            analytics = journeyTracker()
        }
    }

    override fun inject(fragment: OngoingJourneysListFragment) {
        fragment.presenter = JourneyPresenter2().apply { interactor = OngoingJourneysLoader().apply { loader = journeyRepository() }; analytics = journeyTracker() }
    }

    override fun inject(fragment: HistoryJourneyListFragment) {
        fragment.presenter = HistoryJourneysPresenter().apply { view2 = HistoryJourneysLoader().apply { loader = journeyRepository() }; analytics = journeyTracker() }
    }

    // The detail screens set the shown journey and themselves on their presenters; the presenters
    // track the screen's clicks.
    override fun inject(activity: NewJourneyDetailActivity) {
        activity.presenter = StepCtaHandler2().apply { analytics = journeyTracker() }
    }

    override fun inject(activity: OngoingJourneyDetailActivityV2) {
        activity.presenter = OngoingJourneyDetailPresenter().apply { tracker = journeyTracker() }
    }

    // The journey widget loads the journeys of every service type through a loader of its own.
    override fun inject(widget: JourneyWidget) {
        widget.presenter = JourneyListPresenter().apply {
            request = journeyTracker()
            journeyLoader = NewJourneysRefreshLoader().apply { loader = journeyRepository() }
            journeys = ArrayList()
            filters = emptyList()
            pager = CompositeSubscription()
            title = ""
        }
    }

    // The voucher missions tab loads the journeys itself, through the app's Retrofit.
    override fun inject(fragment: VoucherMissionFragment) {
        fragment.networkService = daggerComponents.baseCompatDaggerComponent.retrofit().create(JourneyNetworkService::class.java)
    }

    // The linked apps screen calls nothing on its presenter (its type is an empty interface), so
    // any instance of that type is all it needs.
    override fun inject(activity: LinkedAppsActivity) {
        activity.presenter = object : FcmTokenRefresher.Placeholder {}
    }

    private fun journeyRepository() = JourneyRepository().apply {
        networkService = daggerComponents.baseCompatDaggerComponent.retrofit().create(JourneyNetworkService::class.java)
    }

    private fun journeyTracker(): JourneyTracker {
        val component = daggerComponents.baseCompatDaggerComponent
        return JourneyTracker(component.gojekPreference().store, component.eventTracker())
    }


}
