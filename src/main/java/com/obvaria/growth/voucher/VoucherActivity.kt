/*
 * Hosts a voucher screen. onCreate takes the launcher from the application context, reads the
 * optional source and code extras, and adds a VoucherView to the home container. The view is built
 * with the launcher's network client, analytics tracker and the listener. The view reports back
 * through that listener: a successful voucher leaves the screen, and a failed one resolves the
 * deep link into an intent and hands over to it. launcher is set in onCreate, before the listener
 * can run.
 */
package com.obvaria.growth.voucher

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.RelativeLayout
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obrivia.app.R
import app.core.OrderServiceHost
import app.core.LauncherProvider
import app.core.Logger
import app.core.DeepLinkListener
import app.core.VoucherView

class VoucherActivity : AppCompatActivity {

    constructor() : super()

    lateinit var launcher: OrderServiceHost

    private val listener: DeepLinkListener = object : DeepLinkListener {
        override fun onVoucherFailed(deepLink: String) {
            // When the link contains the staging marker, every "staging" substring is removed
            // before the link is resolved.
            val dl = if (deepLink.contains("gojekstaging")) {
                deepLink.replace("staging", "")
            } else {
                deepLink
            }
            val intents = launcher.dispatcher.resolveIntents("ApplyVoucher",
                this@VoucherActivity,
                dl, Bundle())
            // When no intent resolves, nothing happens and this screen stays open.
            if (intents != null) {
                val intent = intents.first()
                // Links with this prefix are pinned to this app's package, so the intent opens
                // inside this app instead of another one.
                if (dl.startsWith("gojek")) {
                    intent.`package` = application.packageName
                }
                startActivity(intent)
                // Finishing after the hand-off keeps the voucher screen out of the back stack.
                finish()
            }
        }

        override fun onVoucherApplied() {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher)
        val providerApplicationContext = applicationContext
        // The cast throws ClassCastException if the application context does not implement
        // LauncherProvider.
        launcher = (providerApplicationContext as LauncherProvider).launcher

        val source = if (intent.hasExtra(SOURCE_KEY)) {
            // apply logs the tag as a side effect and returns the extra unchanged.
            intent.getStringExtra(SOURCE_KEY).apply {
                Logger.log("Source tag is : " + this!!)
            }
        } else {
            null
        }
        val code = if (intent.hasExtra(CODE_KEY)) {
            intent.getStringExtra(CODE_KEY)
        } else {
            null
        }

        val container = findViewById<RelativeLayout>(R.id.home_container)
        VoucherView(
            container, launcher.networkComponent.client, launcher.analyticsTracker.tracker,
            listener, source, code
        ).let {
            container.addView(it.view)
        }
    }

    /**
     * The keyboard is hidden before the normal back handling closes the screen.
     */
    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    companion object {
        private var SOURCE_KEY = "source"
        private var CODE_KEY = "code"
    }
}
