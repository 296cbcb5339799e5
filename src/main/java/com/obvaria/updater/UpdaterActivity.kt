/*
 * Shows an app-update prompt, but only when UpdaterPreferences says one should be shown; otherwise
 * it sends the user home. onCreate reads the stored status code and message, sets up an optional
 * or forced layout, and connects the two buttons to the companion handlers. Those handlers log the
 * user's choice through trackUserResponse and then either open a store page or go through
 * onBackPressed, which picks the next screen from the status and the login state.
 */
package com.obvaria.updater

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TableRow
import android.widget.TextView
import app.core.AnalyticsEvent2
import app.core.LauncherProvider
import app.core.AuthOnBoardingNavigator
import app.core.CharArrayTransform
import app.core.ColorResolver
import app.core.EventTracker
import app.core.HomeIntents
import app.core.IntentFactory
import app.core.OrderServiceHost
import com.obvaria.app.initgps.R
import com.obvaria.asphalt.buttons.AsphaltButton
import java.util.Locale

class UpdaterActivity : AppCompatActivity() {

    companion object {
        // Key used by decodeString
        private const val STRING_KEY = 4376497235092310752L

        /**
         * Lowercases the name and tests the substrings in order, so the first match wins. A name
         * containing both the second and third substrings resolves to the second package. Anything
         * else gives an empty string.
         */
        private fun resolvePackageName(updateSource: String): String {
            return when {
                updateSource.lowercase(Locale.getDefault())
                    .contains("viet") -> "com.obrivia.app"
                updateSource.lowercase(Locale.getDefault())
                    .contains("bike") -> "com.gobike.app"
                updateSource.lowercase(Locale.getDefault())
                    .contains("get") -> "com.get.app"
                else -> ""
            }
        }

        @JvmStatic
        fun onDismissClicked(context: UpdaterActivity) {
            // Logging comes first because onBackPressed may finish the activity. Dismissing then
            // follows the same routing as the back key.
            context.trackUserResponse("Dismissed")
            context.onBackPressed()
        }


        @JvmStatic
        fun onUpdateClicked(context: UpdaterActivity) {
            context.trackUserResponse("Approved")
            // The first attempt uses a market: URI. If no activity can handle it, the catch block
            // opens a second ACTION_VIEW URI for the same resolved package.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=${
                                resolvePackageName(
                                    context.launcher
                                        .application.packageName
                                )
                            }"
                        )
                    )
                )
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "${decodeString(charArrayOf()).intern()}${
                                resolvePackageName(
                                    context.launcher
                                        .application.packageName
                                )
                            }"
                        )
                    )
                )
            }
        }

        // Decodes an encoded string literal; the first four chars form the XOR mask
        private fun decodeString(encoded: CharArray): String {
            // The transformed array holds a 4-char mask followed by the payload, so decoding
            // starts at index 4.
            val chars = CharArrayTransform.transform(STRING_KEY, encoded)
            var i = 4
            while (i < chars.size) {
                // Each char is XORed with the mask char at i % 4 and with (i - 4) times the key.
                // For example, i = 5 uses mask char 1 and an extra term of one key, and i = 8
                // reuses mask char 0 with four keys.
                chars[i] = (chars[i].code.toLong() xor chars[i % 4].code.toLong() xor ((i - 4) * STRING_KEY))
                    .toInt().toChar()
                i++
            }
            // Drops the 4 mask chars, so the result is 4 shorter than the transformed array.
            return String(chars, 4, chars.size - 4)
        }
    }

    private lateinit var eventTracker: EventTracker
    private lateinit var updaterPreferences: UpdaterPreferences
    /**
     * Set in onCreate. The companion handlers also read it, so they must not run before onCreate.
     */
    private lateinit var launcher: OrderServiceHost
    /**
     * Stays empty if onCreate leaves early, and is sent with every tracked response.
     */
    private var updateTypeLabel: String = ""
    private var updateStatus = UpdateStatus.UPDATE_AVAILABLE.getStatusCode()
    /**
     * A cached null is treated as a miss, so a view that is not found is looked up again on each
     * call.
     */
    private val viewCache = HashMap<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcher = (applicationContext as LauncherProvider).launcher
        eventTracker = launcher.analyticsTracker.eventTracker
        updaterPreferences = UpdaterPreferences(this)
        setContentView(2131492963)
        lateinit var asphaltButton: AsphaltButton
        lateinit var title: TextView
        // Clearing translucent status and then, on Lollipop and later, setting the bar-backgrounds
        // flag is what lets the statusBarColor below take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ColorResolver.resolveColor(
                this@UpdaterActivity, R.color.asphalt_black_10
            )
        }

        // When no update should be shown, the activity goes home and finishes without binding
        // views or listeners.
        if (!updaterPreferences.isUpdateShown()) {
            startActivity(HomeIntents.createHomeIntent(this, null))
            finish()
        } else {
            // Any stored code other than UPDATE_AVAILABLE, including the -1 default when the key
            // is absent, selects the forced layout.
            updateStatus = updaterPreferences.preferences.getInt(updaterPreferences.keyUpdaterCode, -1)
            if (updateStatus != UpdateStatus.UPDATE_AVAILABLE.getStatusCode()) {
                updateTypeLabel = "Force Update"
                asphaltButton = findViewCached(com.obrivia.app.R.id.updater_not_now) as AsphaltButton
                asphaltButton.visibility = View.GONE
                asphaltButton = findViewCached(com.obrivia.app.R.id.updater_update_now) as AsphaltButton
                // With "not now" hidden, the update button is stretched to fill the table row.
                asphaltButton.layoutParams =
                    TableRow.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                title = findViewCached(com.obrivia.app.R.id.updater_title) as TextView
                title.text = getString(2131889318)
            } else {
                updateTypeLabel = "Optional Update"
                title = findViewCached(com.obrivia.app.R.id.updater_title) as TextView
                title.text = resources.getString(2131889320)
            }
            (findViewCached(
                com.obrivia.app.R.id.updater_message
            ) as TextView).text =
                updaterPreferences.preferences.getString(updaterPreferences.keyUpdaterMessage, "")
            (findViewCached(com.obrivia.app.R.id.updater_not_now) as AsphaltButton).setOnClickListener {
                onDismissClicked(
                    this@UpdaterActivity
                )
            }
            (findViewCached(com.obrivia.app.R.id.updater_update_now) as AsphaltButton).setOnClickListener {
                onUpdateClicked(
                    this@UpdaterActivity
                )
            }
        }
    }

    override fun onBackPressed() {
        // Only an exact FORCE_UPDATE code uses the default back behaviour. Every other code routes
        // to home when logged in, or to onboarding that wraps the home intent.
        if (updateStatus == UpdateStatus.FORCE_UPDATE.getStatusCode()) {
            super.onBackPressed()
        } else {
            if (launcher.authDataSource.sessionCache.isLoggedIn) {
                startActivity(HomeIntents.createHomeIntent(this, null))
                finish()
            } else {
                startActivity(
                    AuthOnBoardingNavigator.Companion.createIntent(
                        IntentFactory(this).context as Activity,
                        HomeIntents.createHomeIntent(this, null)
                    )
                )
                finish()
            }
        }
    }


    private fun trackUserResponse(userAction: String) {
        // LinkedHashMap keeps the two payload keys in insertion order.
        val payloadArray: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        payloadArray["UpdateType"] = updateTypeLabel
        payloadArray["UserResponse"] = userAction
        eventTracker.track(AnalyticsEvent2("App Update User Response", payloadArray))
    }

    private fun findViewCached(viewId: Int): View? {
        val value: View? = viewCache[viewId]
        if (value == null) {
            val resolvedView: View? = findViewById(viewId)
            viewCache[viewId] = resolvedView
            return resolvedView
        }
        return value
    }
}
