/*
 * Sends a deep link on to one points or voucher screen and then closes itself. onCreate injects
 * dependencies, copies every incoming extra into a new intent, records a source, then picks a
 * target class or action from the integer screen-type extra. Some cases also build a prerequisite
 * intent that is started beneath the target, so that pressing back leads to points home or the
 * redesigned deals page. Both intents are limited to this app's package.
 */
package com.obvaria.app.points.deeplink

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import app.core.DepsProvider
import app.core.LocalizedStringProvider
import app.core.SegmentationDelegate
import com.obvaria.app.points.expiry.PointsExpiryActivity
import com.obvaria.app.points.game.GameActivity
import com.obvaria.app.points.leaderboard.LeaderBoardActivity
import com.obvaria.app.points.redesign.home.PointsHomeActivity
import com.obvaria.rewards.details.VoucherDetailsV2Activity
import com.obvaria.rewards.vouchers.MyVoucherActivity
import javax.inject.Inject

class PointsRouterActivity : AppCompatActivity() {

    /**
     * These implicit actions are resolved only inside this package, because setPackage is applied
     * before the activity is launched.
     */
    private val searchAction = "gojek.godeals.search"
    private val carouselAction = "gojek.godeals.carousal"

    /**
     * Read only in case 15, for a remote boolean flag.
     */
    @Inject
    lateinit var firebaseRemoteConfigService: LocalizedStringProvider

    private lateinit var pointsDependency: SegmentationDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as DepsProvider).pointsActivityInjector().injectRouterActivity(this)

        pointsDependency = (applicationContext as DepsProvider).appComponent().launcher().orderSummaryContract.bottomSheet

        // A missing extra defaults to 0, which routes to points home.
        val targetActivity = intent.getIntExtra("PointsDeepLinkIntentKeys.SCREEN_TYPE", 0)
        val routerIntent = Intent()
        var prerequisiteIntent: Intent? = null
        // Every incoming extra, including the screen type and voucher_batch_id, is forwarded to
        // the target.
        intent.extras?.let {
            routerIntent.putExtras(it)
        }
        // Order of precedence: an explicit source extra, then "Shuffle" when the link brings its
        // own back stack, otherwise "Deep Linking".
        val source: String = when {
            intent.hasExtra("source") -> intent.getStringExtra("source")
            intent.hasCustomBackStack -> "Shuffle"
            else -> "Deep Linking"
        }
        // This replaces any "source" value copied from the incoming extras.
        routerIntent.putExtra("source", source)

        when (targetActivity) {
            0 -> {
                routerIntent.setClass(this@PointsRouterActivity, PointsHomeActivity::class.java)
            }

            1 -> routerIntent.setClass(this@PointsRouterActivity, MyVoucherActivity::class.java)

            2 -> {
                // With false, the target has PointsHomeActivity beneath it, so back from the game
                // returns to points home.
                prerequisiteIntent = buildNavigationIntent(false)
                routerIntent.setClass(this@PointsRouterActivity, GameActivity::class.java)
            }

            3 -> {
                // Cases 3 and 8 add the deals page beneath only when the link has its own back
                // stack; cases 4, 9 and 11 add a page only when it does not.
                if (intent.hasCustomBackStack) {
                    prerequisiteIntent = Intent().apply { action = "gojek.godeal.redesign" }
                }
                routerIntent.putExtra("voucher_type", 1010)
                // The id is read from voucher_batch_id and stored as voucher_id; it is null when
                // the extra is absent.
                routerIntent.putExtra("voucher_id", intent.getStringExtra("voucher_batch_id"))
                routerIntent.setClass(this@PointsRouterActivity, VoucherDetailsV2Activity::class.java)
            }

            4 -> {
                if (!intent.hasCustomBackStack) {
                    prerequisiteIntent = buildNavigationIntent(true)
                }
                // No class is set, so the system resolves carouselAction within the package.
                routerIntent.setAction(carouselAction)
                routerIntent.putExtra("group_id", intent.getStringExtra("group_id"))
            }

            5 -> {
                prerequisiteIntent = buildNavigationIntent(false)
                routerIntent.setClass(this@PointsRouterActivity, LeaderBoardActivity::class.java)
            }
            // Codes 6 and 10 share one path, with the redesigned deals page always beneath search.
            6, 10 -> {
                prerequisiteIntent = Intent().apply { action = "gojek.godeal.redesign" }
                routerIntent.setAction(searchAction)
                routerIntent.putExtra("search_term", intent.getStringExtra("search_term"))
            }

            // Code 7 opens the deals page directly, with nothing beneath it.
            7 -> {
                routerIntent.setAction("gojek.godeal.redesign")
            }

            8 -> {
                if (intent.hasCustomBackStack) {
                    prerequisiteIntent = Intent().apply { action = "gojek.godeal.redesign" }
                }
                routerIntent.putExtra("voucher_type", 1030)
                routerIntent.putExtra("voucher_id", intent.getStringExtra("voucher_batch_id"))
                routerIntent.setClass(this@PointsRouterActivity, VoucherDetailsV2Activity::class.java)
            }

            9 -> {
                if (!intent.hasCustomBackStack) {
                    prerequisiteIntent = buildNavigationIntent(true)
                }
                routerIntent.putExtra("group_id", intent.getStringExtra("group_id"))
                routerIntent.setAction(carouselAction)
            }

            11 -> {
                if (!intent.hasCustomBackStack) {
                    prerequisiteIntent = buildNavigationIntent(true)
                }
                routerIntent.putExtra("voucher_type", 1010)
                routerIntent.putExtra("voucher_id", intent.getStringExtra("voucher_batch_id"))
                routerIntent.setClass(this@PointsRouterActivity, VoucherDetailsV2Activity::class.java)
            }

            // Code 14 never gets a prerequisite screen.
            14 -> {
                routerIntent.putExtra("voucher_type", 1040)
                routerIntent.putExtra("voucher_id", intent.getStringExtra("voucher_batch_id"))
                routerIntent.setClass(this@PointsRouterActivity, VoucherDetailsV2Activity::class.java)
            }

            15 -> {
                // The flag defaults to false, so points home is the target when the value is not
                // set.
                if (firebaseRemoteConfigService.provider.getBoolean("points_expiry_enabled", false)) {
                    prerequisiteIntent = buildNavigationIntent(false)
                    routerIntent.setClass(this@PointsRouterActivity, PointsExpiryActivity::class.java)
                } else {
                    routerIntent.setClass(this@PointsRouterActivity, PointsHomeActivity::class.java)
                }
            }

            else -> routerIntent.setClass(this@PointsRouterActivity, GameActivity::class.java)
        }
        routerIntent.setPackage(packageName)

        // startActivities pushes the prerequisite first, so the target ends up on top.
        if (prerequisiteIntent != null) {
            prerequisiteIntent.setPackage(packageName)
            startActivities(arrayOf(prerequisiteIntent, routerIntent))
        } else {
            startActivity(routerIntent)
        }
        // The router closes so it does not stay in the back stack.
        finish()
    }

    /**
     * true gives an implicit redesign action; false gives an explicit PointsHomeActivity intent.
     */
    private fun buildNavigationIntent(redesignedPage: Boolean) = Intent().apply {
        if (redesignedPage) {
            action = "gojek.godeal.redesign"
        } else {
            setClass(this@PointsRouterActivity, PointsHomeActivity::class.java)
        }
    }


}

// Set when the deep link was opened with its own navigation stack: the dispatcher's boolean, or the
// link's text that the intent resolver writes over it.
private val Intent.hasCustomBackStack: Boolean
    get() = extras?.get("dp_nav_stack").toString().toBoolean()
