package com.obrivia.home.di

import android.annotation.SuppressLint
import android.content.Context
import android.support.multidex.MultiDexApplication

import com.obvaria.app.kilatrewrite.SendCompatDaggerComponent
import com.obvaria.app.kilatrewrite.SendObriviaProduct
import com.obvaria.app.kilatrewrite.deps.SendDeps

import org.greenrobot.eventbus.EventBus

import app.core.AppComponent3
import app.core.AppComponents
import app.core.AppGraph
import app.core.AuthApp
import app.core.AuthInfo
import app.core.BaseRequest
import app.core.ChatBootstrap
import app.core.ChatComponentApi
import app.core.ConversationsMessagesInjector
import app.core.DepsProvider
import app.core.FoodCompatDaggerComponent
import app.core.FoodComponent
import app.core.FoodDeepLinkInitializer
import app.core.FoodTileRegistrar
import app.core.GoPayInjector
import app.core.GoPayInjector2
import app.core.JourneyScreenRouteAlt
import app.core.JsonElementAdapter
import app.core.JsonElementAdapter2
import app.core.Language
import app.core.LanguageConfig
import app.core.LanguageSelection
import app.core.Logger
import app.core.OrderServiceHost
import app.core.PaymentRepository
import app.core.PermissionLiveData
import app.core.PointsActivityInjector
import app.core.RewardsScreen
import app.core.RideCompat
import app.core.SearchCardCallback
import app.core.WebActivityComponent

@SuppressLint("Registered")
open class DaggerDepsHolderImpl : MultiDexApplication(), DepsProvider {
    private lateinit var baseUrl: String
    private lateinit var context: Context
    private lateinit var daggerComponents: AppComponents
    override lateinit var launcher: OrderServiceHost


    fun initialize(
        launcher: JourneyScreenRouteAlt,
        context: Context
    ) {
        unregisterEventBusComponents()
        this.launcher = launcher
        this.context = context
        this.baseUrl = launcher.voucherConfig.config.baseUrl
        daggerComponents = AppComponents(launcher)

        Logger.log("initializing deps with {$baseUrl}")
        setupComponents(launcher, this)
    }

    private fun unregisterEventBusComponents() {
        if (::daggerComponents.isInitialized) {
            val eventBus = EventBus.getDefault()
            eventBus.unregister(daggerComponents.baseCompatDaggerComponent)
            eventBus.unregister(daggerComponents.pointsCompatDaggerComponent.eventSubscriber)
            eventBus.unregister(daggerComponents.payCompatDaggerComponent.goPayAnalyticsSubscriber)
            eventBus.unregister(daggerComponents.payLaterSdkDaggerComponent.analyticsSubscriber)
            eventBus.unregister(daggerComponents.payCompatDaggerComponent.goPayAnalyticsSubscriber)
            eventBus.unregister(daggerComponents.payCompatDaggerComponent.pinAnalyticsSubscriber)
            eventBus.unregister(daggerComponents.chatComponent.subscriber)
            eventBus.unregister(daggerComponents.pointsCompatDaggerComponent.eventSubscriber)
            eventBus.unregister(daggerComponents.foodCompatDaggerComponent.session)
        }
    }

    private fun setupComponents(sdkDeps: JourneyScreenRouteAlt, deps: DepsProvider) {

        PermissionLiveData.init(sdkDeps, "obrivia://")

        setupLanguageSettings(sdkDeps)
        setupChAT(sdkDeps)
        setupGoKitEvent(sdkDeps)

        setupGoPay(sdkDeps)

        // Resolved before the app graph is set up
        daggerComponents.payCompatDaggerComponent.session
        AppGraph.init(
            sdkDeps, sdkDeps.application, daggerComponents.baseCompatDaggerComponent,
        )
        FoodTileRegistrar(sdkDeps, deps.rideCompatDaggerComponent() as RideCompat)
        FoodDeepLinkInitializer(sdkDeps, deps.foodComponent() as FoodCompatDaggerComponent)
        SendObriviaProduct(sdkDeps,deps.provideSendRewriteDeps() as SendCompatDaggerComponent)

        JsonElementAdapter2(sdkDeps)

    }

    private fun setupGoKitEvent(sdkDeps: JourneyScreenRouteAlt) {
        JsonElementAdapter(sdkDeps)
    }

    private fun setupLanguageSettings(sdkDeps: JourneyScreenRouteAlt) {
        setupGoKitEvent(sdkDeps)
        AuthApp.authFacade.init(
            context = sdkDeps.application,
            deps = daggerComponents.baseCompatDaggerComponent,
            userStore = daggerComponents.payCompatDaggerComponent.session,
            languageConfig = LanguageConfig(
                supportedLocale = listOf(
                    Language.english(),
                    Language.vietnamese()
                ),
                selectedLocales = listOf(
                    LanguageSelection("English (EN)", "en"),
                    LanguageSelection(sdkDeps.application.getString(2131886348), "vi")
                ),
            ),
        )
    }

    private fun setupChAT(sdkDeps: JourneyScreenRouteAlt) {
        ChatBootstrap(
            sdkDeps,
            daggerComponents.chatComponent,
        )
    }

    private fun setupGoPay(sdkDeps: JourneyScreenRouteAlt) {
        val userId = sdkDeps.authDataSource.sessionCache.getUserId()
        PaymentRepository.initPayRepository(
            userId,
            sdkDeps.voucherConfig.networkClient,
            sdkDeps.authDataSource,
            sdkDeps.appComponent,
            sdkDeps.orderSummaryContract,
            daggerComponents.payCompatDaggerComponent.session,
            sdkDeps.application,
        )
    }

    override fun goPayInjector(): GoPayInjector {
        return daggerComponents.payCompatDaggerComponent
    }

    override fun goPayInjector2(): GoPayInjector2 {
        return daggerComponents.payCompatDaggerComponent

    }

    override fun chatComponentApi(): ChatComponentApi {
        return daggerComponents.chatComponent.chatComponentApi
    }

    override fun pointsActivityInjector(): PointsActivityInjector {
        return daggerComponents.pointsCompatDaggerComponent
    }

    override fun rideCompatDaggerComponent(): BaseRequest {
        return daggerComponents.rideCompatDaggerComponent
    }

    override fun authInfo(): AuthInfo {
        return daggerComponents.safetyCompatDaggerComponent
    }

    override fun provideSendRewriteDeps(): SendDeps {
        return daggerComponents.sendCompatDaggerComponent
    }


    override fun searchCardCallback(): SearchCardCallback {
        return daggerComponents.pOISearchCompatDaggerComponent
    }


    override fun appComponent(): AppComponent3 = daggerComponents.baseCompatDaggerComponent

    override fun rewardsScreen(): RewardsScreen = daggerComponents.pointsCompatDaggerComponent

    override fun foodBaseComponent(): FoodComponent = daggerComponents.foodCompatDaggerComponent


    override fun conversationsMessagesInjector(): ConversationsMessagesInjector = daggerComponents.conversationsUIDaggerComponent
    override fun webActivityComponent(): WebActivityComponent = daggerComponents.webClientComponent


}
