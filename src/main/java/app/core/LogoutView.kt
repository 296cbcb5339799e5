/*
 * Provides the logout row as a journey widget: getView inflates it and wires its click, and a tap
 * either shows an offline error dialog or starts a server logout. Whether that server call
 * succeeds or fails, performLogout wipes the stored session and profile preferences, refreshes and
 * resets the injected config and network components, and restarts the app at the splash screen in
 * a new task. The view fields are filled only by getView, so the click handling depends on getView
 * having run first.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.obrivia.app.R
import kotlinx.android.synthetic.main.logout_view.view.*

class LogoutView(private val coreAuth: CoreAuthService, private val configComponent: OrderSummaryContract2, private val networkComponent: NetworkComponent, private val tracker: AppModule2, private val container: ViewGroup) : JourneyWidget2 {

    private var rootView: View? = null
    private var logoutContainer: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    private var logoutLabel: TextView? = null

    // Each call re-inflates the layout and overwrites the cached view fields; the click listener
    // sits on the inflated root, and the `!!` throws if the layout has no logout_container.
    override fun getView(): View {
        rootView = container.inflate(R.layout.logout_view)
        logoutContainer = rootView?.logout_container
        progressBar = rootView?.progress_bar
        logoutLabel = rootView?.logout_view
        rootView?.setOnClickListener { handleLogoutClick() }
        return logoutContainer!!
    }

    override fun start() {
    }

    override fun stop() {
    }

    private fun handleLogoutClick() {
        // A null progressBar means getView never ran, so the tap is ignored.
        if (progressBar != null) {
            val context = container.context
            if (context.isNetworkConnected()) {
                // Swaps the label for a spinner and disables the row, blocking repeat taps while
                // the logout request is pending; performLogout restores all three.
                progressBar?.visibility = View.VISIBLE
                logoutLabel?.visibility = View.GONE
                rootView?.isEnabled = false
                // Local logout runs whether the server call succeeds or fails
                coreAuth.logout()
                        .subscribeWith(
                            onNext = { performLogout() },
                            onError = { performLogout() }
                        )
            } else {
                // Offline: only an error dialog is shown, and no session state is touched.
                val title = container.context.getString(R.string.title_error)
                val message = container.context.getString(R.string.no_internet_connection)
                val host = android.support.v7.app.AlertDialog.Builder(container.context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                host.show()
            }
        }
    }


    private fun performLogout() {
        tracker.track(AnalyticsEvent2("User", emptyMap<String, Any>()))
        // The run block's result is the preferences from getPreferences, which gets wrapped in a
        // LanguageResolver; the apply block then clears values through that object's preferences.
        Analytics.run {
            val context = container.context
            val appCon = context.applicationContext
            init(appCon)
            getPreferences("GojekPref", appCon)
        }
                .let { LanguageResolver(it, coreAuth) }
                .apply {
                    configComponent.refresh()
                    networkComponent.reset()
                    // Clears identity, verification, credentials and tokens, social-connect flags
                    // and balances, by writing null, false or 0, or by removing the key.
                    preferences.putString("id", null)
                    preferences.putString("name", null)
                    preferences.putString("phone", null)
                    preferences.putString("email", null)
                    preferences.putString("history", null)
                    preferences.putBoolean("verified", false)
                    preferences.putString("verificationCode", null)
                    preferences.remove("emailVerified")
                    preferences.remove("emailVerificationTrigerredAt")
                    preferences.putString("password", null)
                    preferences.putLong("token", 0)
                    preferences.putString("accessToken", null)
                    preferences.putString("refreshToken", null)
                    preferences.putBoolean("isForcedLogin", false)
                    preferences.putBoolean("fbConnectStatus", false)
                    preferences.putBoolean("fbAutoShareStatus", false)
                    preferences.putLong("fbLastConnect", 0)
                    preferences.putLong("tokens_balance", 0)
                    preferences.putLong("points_balance", 0)
                    preferences.remove("are_notifications_enabled")
                    preferences.remove("notification_blocked_date")
                    preferences.putBoolean("pref_x1_initiated", false)
                    preferences.putBoolean("pref_x2_initiated", false)
                    preferences.remove("last_profile_update_successful_at")

                    preferences.remove("chatId")
                    preferences.remove("chatToken")
                    preferences.remove("clevertap_gcm_registration_done")
                    preferences.remove("cached_card_json")
                }

        // Restores the row's normal state, as the request was started from a disabled, spinning
        // row.
        progressBar?.visibility = View.GONE
        logoutLabel?.visibility = View.VISIBLE
        rootView?.isEnabled = true
        // If no activity can be found from the container, the preferences are still cleared but no
        // navigation happens.
        container.getActivity()?.let { activity ->
            activity.setResult(Activity.RESULT_CANCELED)
            // Sets the cancelled result first, then closes this activity and those below it in the
            // task with the same affinity, then starts the splash with FLAG_ACTIVITY_NEW_TASK.
            activity.finishAffinity()
            val splashIntent = SplashIntents.createSplashIntent(activity, null)
            splashIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(splashIntent)
        }
    }
}
