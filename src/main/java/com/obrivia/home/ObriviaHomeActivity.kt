/*
 * Hosts the main tabbed screen. It initialises app dependencies and the order services, fills a
 * fragment container with whichever journey widget is added, and routes redirection deeplinks to
 * tabs or other screens. At most one snap card is shown over a backdrop at a time. currentDialog
 * holds that card, and hasCard, addCard, a backdrop tap and the back key are the paths that set or
 * clear it. Lifecycle callbacks start and stop the tab status presenter, the current widget and
 * the ratings handler, and forward activity results to the current widget.
 */
package com.obrivia.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import com.appsflyer.AppsFlyerLib
import com.obvaria.app.locationpicker.LocationAwareBaseActivity
import com.obvaria.orders.dfs.RatingsHandler
import com.obrivia.app.R
import app.core.ActivityResultListener
import app.core.DepsProvider
import app.core.EventTracker
import app.core.HomeScreen
import app.core.ServiceItem
import app.core.IntentFactory
import app.core.BannerContainer
import app.core.JourneyWidget2
import app.core.Logger
import app.core.MainTabsController
import app.core.MapTrackerEvent
import app.core.OrderServiceRegistry
import app.core.OrdersSdk
import app.core.SnapCardHost
import app.core.SnapCardStateListener

class ObriviaHomeActivity : LocationAwareBaseActivity(),
    BannerContainer,
    SnapCardHost {

    /**
     * Built on first use, which is in onCreate after setContentView, so tabs_container can be
     * found.
     */
    private val tabs: MainTabsController by lazy {
        MainTabsController(
            this@ObriviaHomeActivity,
            findViewById<ViewGroup>(R.id.tabs_container)!!,
            this@ObriviaHomeActivity,
            launcher
        )
    }

    /**
     * Lazily created, so launcher is read only when ratings are first needed.
     */
    private val ratingHandler : RatingsHandler by lazy {
        OrdersSdk.createRatingsHandler(
            this, this,
            launcher ,
            launcher
        )
    }

    /**
     * One instance is reused for every card that hasCard shows.
     */
    private val fadeInAnimation: AlphaAnimation by lazy {
        createFadeInAnimation()
    }

    internal lateinit var eventTracker: EventTracker

    private var currentFeature: JourneyWidget2? = null
    /**
     * Non-null only while a card owns the backdrop; hasCard refuses any further card until this is
     * cleared.
     */
    internal var currentDialog: SnapCardStateListener? = null

    private lateinit var fragmentContainer: ViewGroup
    private lateinit var tabsContainer: ViewGroup

    private lateinit var cardBackground: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        locationPromptShown = false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.obrivia_activity_home)
        Logger.info(launcher.toString())
        (application as DepsProvider).initDeps()

        // These launcher reads come after initDeps has been called on the application.
        eventTracker = launcher.analyticsTracker.eventTracker
        val client = launcher.networkComponent.client
        val inboxHandlers: List<ServiceItem> = launcher.serviceItems
        val intentResolver = launcher.dispatcher
        OrderServiceRegistry.init(client, inboxHandlers, launcher.analyticsTracker.eventTracker, intentResolver)

        fragmentContainer = findViewById<ViewGroup>(R.id.frag_container)!!

        tabsContainer = findViewById<ViewGroup>(R.id.tabs_container)!!
        // Statuses are loaded before the tabs layout is attached to the container.
        with(tabsContainer as FrameLayout) {
            tabs.statusPresenter.loadStatuses()
            addView(tabs.tabsLayout)
        }

        cardBackground = findViewById<FrameLayout>(R.id.bg_cards)!!
        // The backdrop starts hidden; hasCard reveals it, while a tap, addCard or the back key
        // hides it again.
        cardBackground.visibility = View.GONE
        cardBackground.setOnClickListener(CardBackgroundClickListener(this))

        // Asks for the location permission, or starts locating when it is already granted
        requestLocation()

        AppsFlyerLib.getInstance().registerConversionListener(application, ConversionDataListener(this))

        // Below API 23, permissions are granted at install, so the flag is true; otherwise it
        // reflects the runtime READ_CONTACTS grant.
        val analyticsEventVal = mutableMapOf(Pair("phonebook_permission",
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED))
        launcher.analyticsTracker.eventTracker.track(MapTrackerEvent(analyticsEventVal))
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        if (newIntent == null) return
        newIntent.getStringExtra("redirection_deeplink")?.run {
            when (this) {
                "obrivia://home", "home", "obrivia://gocore/home" -> {
                    newIntent.removeExtra("redirection_deeplink")
                    tabs.homeTab.select()
                }
                "obrivia://help", "help", "obrivia://gocore/help" -> {
                    newIntent.removeExtra("redirection_deeplink")
                    tabs.helpTab.select()

                }
                "obrivia://history", "history", "obrivia://gocore/history" -> {
                    newIntent.removeExtra("redirection_deeplink")
                    tabs.ordersTab.select()
                }
                "settings", "obrivia://settings", "obrivia://gocore/settings" -> {
                    newIntent.removeExtra("redirection_deeplink")
                    tabs.accountTab.select()
                }
                "settings/language", "obrivia://settings/language", "obrivia://gocore/settings/language" -> {
                    newIntent.removeExtra("redirection_deeplink")
                    startActivity(IntentFactory(this@ObriviaHomeActivity).createChangeLanguageIntent())
                }
                "settings/profile", "obrivia://settings/profile", "obrivia://gocore/settings/profile" -> {
                    newIntent.removeExtra("redirection_deeplink")
                    startActivity(IntentFactory(this@ObriviaHomeActivity).createEditProfileIntent())
                }
                else -> {
                    // Any other value goes to the launcher dispatcher; a value it cannot resolve
                    // is dropped.
                    handleDeeplinkIntent(newIntent)
                }
            }
        }
    }

    /**
     * Returns true only when a redirection extra exists and the dispatcher resolves it to intents,
     * which are all started. The extra is removed even when resolution returns null.
     */
    private fun handleDeeplinkIntent(newIntent: Intent): Boolean {
        newIntent.getStringExtra("redirection_deeplink")?.let {
            newIntent.removeExtra("redirection_deeplink")
            val intents = launcher.dispatcher.resolveIntents(
                "App Launch",
                this,
                it,
                newIntent.extras ?: Bundle()
            )
            if (intents != null) {
                startActivities(intents.toTypedArray())
                return true
            }
        }
        return false
    }

    /**
     * Only the first resolved intent is started, unlike handleDeeplinkIntent, which starts the
     * whole list; an unresolved link does nothing.
     */
    internal fun openDeeplink(deeplink: String) {
        val intents = launcher.dispatcher.resolveIntents("Home", this, deeplink, Bundle())
        val intent = intents?.let { it.firstOrNull() }
        if (intent != null) {
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        tabs.statusPresenter.onStart()
        currentFeature?.start()
        // The activity's own intent is checked on every resume, and the result is passed as the
        // first argument to fetchUnratedOrders.
        val newOrderAdded = handleDeeplinkIntent(intent)
        ratingHandler.fetchUnratedOrders(newOrderAdded, true)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only widgets that implement ActivityResultListener receive results.
        if (currentFeature is ActivityResultListener) {
            (currentFeature as ActivityResultListener).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The previous widget is stopped before its view is removed, and the new one starts after it
     * is attached; a HomeScreen also triggers a ratings refresh.
     */
    override fun addView(feature: JourneyWidget2) {
        currentFeature?.stop()
        fragmentContainer.removeAllViews()
        fragmentContainer.addView(feature.view)
        currentFeature = feature
        currentFeature?.start()

        if (currentFeature is HomeScreen) {
            ratingHandler.refresh()
        }
    }

    override fun getContainer(): ViewGroup {
        return fragmentContainer
    }

    /**
     * The presenter and ratings handler are released before the base activity is destroyed.
     */
    override fun onDestroy() {
        tabs.statusPresenter.onStop()
        ratingHandler.releaseRating()
        super.onDestroy()

    }

    /**
     * Grants the backdrop only when no card is held and the presenter's currentIndex is 0. For
     * example, with index 2 it returns false and nothing changes. On success, the card is told it
     * is dismissed and the backdrop fades in.
     */
    override fun hasCard(dialogFeature: SnapCardStateListener): Boolean {
        return if (currentDialog != null) {
            false
        } else if (tabs.statusPresenter.currentIndex != 0) {
            false
        } else {
            currentDialog = dialogFeature
            currentDialog?.onDismissed()
            cardBackground.setAnimation(fadeInAnimation)
            cardBackground.visibility = View.VISIBLE
            true
        }
    }

    /**
     * Always tells the card it is expanded, but clears the backdrop and currentDialog only when
     * that same card holds them.
     */
    override fun addCard(dialogFeature: SnapCardStateListener) {
        dialogFeature.onExpanded()
        if (currentDialog == dialogFeature) {
            cardBackground.visibility = View.GONE
            currentDialog = null
        }
    }

    override fun onBackPressed() {
        // A card that is held but not visible lets the back press fall through to the default
        // handling and stays in currentDialog.
        val dialog = currentDialog
        if (dialog != null && dialog.isVisible) {
            cardBackground.visibility = View.GONE
            currentDialog?.onExpanded()
            currentDialog = null
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private fun createFadeInAnimation(): AlphaAnimation {
            // Fades the alpha from 0 to 1 over 300 ms.
            val anim = AlphaAnimation(0f, 1f)
            anim.setAnimationListener(FadeInAnimationListener())
            anim.duration = 300
            return anim
        }
    }
}
