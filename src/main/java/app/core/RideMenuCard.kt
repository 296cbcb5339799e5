/*
 * Shows a full-screen grid menu for a ride whose items open other screens of the app, and tells up
 * to two optional listeners when it closes. The constructor inflates the layout and wires the grid
 * and its click handling through setupMenu. It then wraps the ready view in a FullScreenCard, so
 * setupMenu must run first. A dismissal by the user and a call to dismiss both notify
 * dismissListener first and then callbacks.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.app.ride.menuflow.MenuItem
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.gopay.sdk.widget.paymentMethods.settings.GoPayPaymentWidgetSettingsActivity
import com.obvaria.orders.ui.history.HistoryOrdersActivity
import com.obrivia.app.R

class RideMenuCard(
    activity: Activity,
    private val tripInProgress: Boolean,
    private val firebaseRemoteConfigService: RemoteConfigService,
) {
    val card: FullScreenCard
    var dismissListener: DismissListener? = null
    var callbacks: Callbacks? = null

    init {
        val menuView =
                LayoutInflater.from(activity).inflate(R.layout.menu_ride_bottom_sheet,
                        activity.findViewById<ViewGroup>(android.R.id.content), false)
        setupMenu(activity, menuView)
        card = FullScreenCard(activity, menuView, null, true)
        // The lambda reads both fields when the dismissal happens, so listeners assigned after
        // construction are still called.
        card.userDismissListener = { dismissListener?.onDismiss(); callbacks?.onDismissed() }
    }

    fun show() = card.show()

    /** Closes the menu the way a tap outside it does. */
    fun dismiss() {
        card.dismiss()
        dismissListener?.onDismiss()
        callbacks?.onDismissed()
    }

    /**
     * Returns the navigation as a deferred lambda so guardedNavigate can decide whether it runs;
     * the widget-enabled flag is computed only when the lambda runs.
     */
    private fun createSettingsAction(activity: Activity): () -> Unit {
        return {
            activity.startActivity(GoPayPaymentWidgetSettingsActivity.createIntent(activity,
                    RegexUtil.isGoPayWidgetEnabled(MapPinResources.getAppType(activity).name, firebaseRemoteConfigService)))
        }
    }

    // Runs the navigation only when allowed by the flag, otherwise tells the user to wait for the trip to end.
    private fun guardedNavigate(
        context: Context,
        navigate: () -> Unit,
    ) {
        if (tripInProgress) navigate()
        else {
            Toast.makeText(
                context,
                "Hold ittt; please wait until your trip is complete if you want to visit this menu",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun setupMenu(
        activity: Activity,
        menu: View,
    ) {
        val recyclerView = menu.findViewById<RecyclerView>(R.id.rv_grid)
        // Four columns, vertical scrolling.
        recyclerView.layoutManager =
                GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(ItemSpacingDecoration(activity, activity.resources.getDimensionPixelSize(R.dimen.dimen_8dp)))
        // List order is grid order: with four columns, ACCOUNT through MY_VOUCHERS fill the first
        // row and PAYMENTS sits alone on the second.
        val adapter = MenuAdapter(
            listOf(
                    MenuItem.ACCOUNT,
                    MenuItem.ORDERS_HISTORY,
                    MenuItem.HELP,
                    MenuItem.MY_VOUCHERS,
                    MenuItem.PAYMENTS
            )
        )
        adapter.onItemClick = { item: MenuItem ->
            when (item) {
                MenuItem.ORDERS_HISTORY -> activity.startActivity(
                    Intent(
                        activity,
                        HistoryOrdersActivity::class.java
                    )
                )
                MenuItem.ACCOUNT -> {
                    // The implicit action is limited to this app's package, so only an activity in
                    // the same app can resolve it.
                    val settingsIntent = Intent("GO_APP_SETTINGS")
                    settingsIntent.setPackage(activity.packageName)
                    activity.startActivity(settingsIntent)
                }
                // PAYMENTS and MY_VOUCHERS go through guardedNavigate; the other items start their
                // screens right away.
                MenuItem.PAYMENTS -> guardedNavigate(activity, createSettingsAction(activity))
                MenuItem.HELP -> activity.startActivity(
                    HelpIntents.Companion.createHelpIntent(
                        activity,
                        "",
                        true,
                        "Help Tab"
                    )
                )
                MenuItem.MY_VOUCHERS -> guardedNavigate(activity) {
                    activity.startActivity(
                        RegexUtil.intentForClass(activity, "com.obvaria.rewards.vouchers.MyVoucherActivity")
                    )
                }
                else -> {}
            }
        }
        recyclerView.adapter = adapter
    }

    interface DismissListener {
        fun onDismiss()
    }

    /** The host's view of the menu: closed, or asked to look the location up again. */
    interface Callbacks {
        fun onDismissed()
        fun onLocationReset()
    }
}
