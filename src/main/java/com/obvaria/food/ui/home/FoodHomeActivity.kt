/*
 * Hosts the food home screen and its navigation graph. On creation it injects dependencies, resets
 * every POI selection source to the default location, clears a per-session coach-mark flag,
 * handles any deep link, then sets the layout and installs a custom navigator and graph on the nav
 * host fragment. New intents go through the same deep-link handling, and their parsed params are
 * pushed to each HomePage child fragment. Back presses are offered to the voucher bar, the
 * location toolbar and the child fragments in that order before the default behavior runs.
 */
package com.obvaria.food.ui.home

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.navigation.NavController
import androidx.navigation.NavHost
import androidx.navigation.NavInflater
import app.core.NavOptions
import app.core.navigate
import androidx.navigation.findNavController
import app.core.BackHandler
import app.core.DeliveryLocationToolbar
import app.core.DestinationLocationController
import app.core.DestinationLocationDefaults
import app.core.FoodPreference
import app.core.HomeNavigator
import com.obvaria.food.deeplink.DeepLinkFlag
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.FoodRedesignActivity
import com.obvaria.food.ui.components.voucher.VoucherBar
import com.obrivia.app.R
import javax.inject.Inject

class FoodHomeActivity : FoodRedesignActivity() {

    @Inject
    lateinit var poiWorkflow: DestinationLocationController

    @Inject
    lateinit var foodPreference: FoodPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as GoFoodDepsProvider)
            .foodBaseComponent()
            .foodHomeComponent(FoodHomeModule())
            .injectFoodHomeActivity(this)
        // Each creation starts every selection source from the default location, discarding
        // earlier picks.
        PoiSelectionSource.values().forEach {
            poiWorkflow.store.selectLocation(it, DestinationLocationDefaults.getDefaultLocation())
        }
        foodPreference.setBoolean("has_seen_location_picker_coach_mark_in_this_session", false)
        // Deep-link handling only posts a delayed task, so it can run before the layout and graph
        // below exist.
        intent?.apply {
            handleDeepLink(this)
        }
        setContentView()
        setupNavigation()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent matters because the posted deep-link task reads and resets the
        // activity's current intent, not this parameter.
        setIntent(intent)
        intent?.apply {
            handleDeepLink(this)
            supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)
                ?.childFragmentManager
                ?.fragments
                ?.filterIsInstance<HomePage>()
                ?.forEach {
                    // Each HomePage among the nav host's children receives params parsed from the
                    // new intent.
                    it.presenter.updateParams(RegexUtil.getFoodHomeParams(this))
                }
        }
    }

    /**
     * An intent without a destination extra, or with a flag that maps to no page, leaves
     * navigation untouched.
     */
    private fun handleDeepLink(intent: Intent) {
        (intent.getSerializableExtra("destination") as DeepLinkFlag?)?.apply {
            destinationIdFor(this)?.apply {
                // Navigate once the home graph is set up, unless the destination is already shown
                Handler().postDelayed(
                    {
                        // A null current destination counts as different, so navigation still
                        // happens when nothing is shown yet.
                        peekDestinationId(this@FoodHomeActivity).let { currentId ->
                            if (currentId == null || currentId != this) {
                                // The activity's current extras are passed as the destination's
                                // arguments, and the back stack is not cleared.
                                navControllerOf(this@FoodHomeActivity).navigate(
                                    this,
                                    this@FoodHomeActivity.intent.extras,
                                    NavOptions.Builder()
                                        .setClearTask(false)
                                        .build()
                                )
                            }
                        }
                        // The reset runs whether or not navigation happened, and it acts on
                        // whatever intent the activity holds when the task fires.
                        resetIntent(this@FoodHomeActivity.intent)
                    },
                    200
                )
            }
        }
    }

    /**
     * Only CUISINE_LIST and RATING have pages here; every other flag yields null.
     */
    private fun destinationIdFor(flag: DeepLinkFlag): Int? =
        when (flag) {
            DeepLinkFlag.CUISINE_LIST -> R.id.cuisinePage
            DeepLinkFlag.RATING -> R.id.ratingPage
            else -> null
        }

    private fun setContentView() {
        setContentView(2131493225)

        setSupportActionBar(findViewById<DeliveryLocationToolbar>(R.id.toolbar))
        configureActionBar()
    }

    /**
     * The custom navigator is added before the graph is inflated because NavInflater resolves each
     * destination through the provider's navigators; the !! calls throw if the nav host fragment
     * is absent.
     */
    private fun setupNavigation() {
        navController
            .run {
                navigatorProvider.addNavigator(
                    HomeNavigator(
                        this@FoodHomeActivity,
                        this@FoodHomeActivity.supportFragmentManager
                            .findFragmentById(R.id.home_nav_host_fragment)!!
                            .childFragmentManager,
                        this@FoodHomeActivity.supportFragmentManager
                            .findFragmentById(R.id.home_nav_host_fragment)!!.id
                    )
                )
                graph = NavInflater(this@FoodHomeActivity, navigatorProvider)
                    .inflate(2131689473)
            }
    }

    /**
     * Each read looks up the nav host afresh and fails with a cast error if that fragment is not a
     * NavHost.
     */
    private val navController: NavController
        get() {
            return (supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHost)
                .navController
        }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp()

    override fun onBackPressed() {
        // The voucher bar, the location selector and the child fragments may each consume the back press
        val handled = findViewById<VoucherBar>(R.id.voucherBar)?.presenter?.unsubscribeTray() == true ||
            findViewById<DeliveryLocationToolbar>(R.id.toolbar).locationView.run {
                // While the location presenter is active, back either hides the map, when the
                // delivery selector is hidden, or refreshes the presenter, and in both cases
                // counts as consumed.
                if (presenter.isActive) {
                    if (selectorContainer.isDeliverySelectorHidden) {
                        selectorContainer.hideMap()
                    } else {
                        presenter.refresh()
                    }
                    true
                } else {
                    false
                }
            } ||
            supportFragmentManager
                .findFragmentById(R.id.home_nav_host_fragment)!!.childFragmentManager
                .fragments.fold(false) { acc, fragment ->
                    acc || (fragment as? BackHandler)?.handleBackPressed() == true
                }
        // Because the fold uses ||, no further fragment is asked once one returns true; only when
        // no handler consumed the press does the default back behavior run.
        if (!handled) {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * The companion helpers take the activity explicitly, so the posted lambda reads the live
         * controller when it runs.
         */
        private fun peekDestinationId(activity: FoodHomeActivity): Int? =
            navControllerOf(activity).currentDestination?.id

        /**
         * Clearing extras, action, data and flags stops the same deep link from being handled
         * again from this intent.
         */
        private fun resetIntent(intent: Intent) {
            intent.replaceExtras(Bundle())
            intent.action = ""
            intent.data = null
            intent.flags = 0
        }

        private fun navControllerOf(activity: FoodHomeActivity): NavController = activity.navController
    }
}
