package app.core

import com.obvaria.app.kilatrewrite.deps.SendRewriteDepsProvider
import com.obvaria.app.ridesafety.deps.SafetyDepsProvider

/**
 * What the application object hands out: the launcher (through [LauncherProvider]), the safety
 * injector (through [SafetyDepsProvider]) and one injector per feature, each backed by a
 * component that AppComponents builds on first use.
 */
interface DepsProvider : LauncherProvider, SendRewriteDepsProvider, SafetyDepsProvider, PresenterHolder, ChatComponentProvider, CacheHolder, com.obvaria.food.deps.GoFoodDepsProvider, WebActivityComponentProvider, com.obvaria.linkedapps.deps.LinkedAppsDepsProvider, com.obvaria.journey.deps.JourneyDepsProvider, com.obvaria.vouchers.deps.VoucherMissionDepsProvider {
    /** Sets the feature components up if that has not happened yet. */
    fun initDeps()

    fun goPayInjector(): GoPayInjector

    fun goPayInjector2(): GoPayInjector2

    override fun chatComponentApi(): ChatComponentApi

    fun pointsActivityInjector(): PointsActivityInjector

    fun rideComponent(): BaseRequest

    fun appComponent(): AppComponent3

    fun rewardsScreen(): RewardsScreen

    override fun foodBaseComponent(): ScreenComponent

    override fun conversationsMessagesInjector(): ConversationsMessagesInjector

    override fun webActivityComponent(): WebActivityComponent
}
