/*
 * Shows a help screen whose toolbar title and content depend on intent extras. onCreate switches
 * between the error view and the container according to the network state at creation. It derives
 * the title from "intent_np_context" and packs that context, a label-mode flag and the source into
 * a bundle. It builds an NRBookingDetail from the order extras when an order number is present. A
 * WelrolixHelpView receives these values, and its content view is added to the container. Both the
 * toolbar back view and the home menu item hide the soft keyboard and then go back.
 */
package com.obvaria.help

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obrivia.app.R
import app.core.Launcher
import app.core.LauncherProvider
import app.core.isNetworkConnected
import app.core.WelrolixHelpView

class HelpActivity : AppCompatActivity() {

    lateinit private var launcher: Launcher
    private var container: FrameLayout? = null
    private var errorView: View? = null
    private var backView: ImageView? = null
    private var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launcher is read before super.onCreate. The cast to Launcher throws if the provider
        // returns another launcher type.
        launcher = (application as LauncherProvider).launcher as Launcher
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        container = findViewById(R.id.help_container)
        errorView = findViewById(R.id.error_view)
        backView = findViewById(R.id.help_toolbar_back_view)
        titleView = findViewById(R.id.toolbar_title_view)

        // Connectivity is checked only here, so the visibility chosen at creation stays as it is.
        if (isNetworkConnected()) {
            errorView?.visibility = View.GONE
            container?.visibility = View.VISIBLE
        } else {
            errorView?.visibility = View.VISIBLE
            container?.visibility = View.GONE
        }
        val npContext = intent.getStringExtra("intent_np_context")
        // Branches are checked in order. "Service:Food" becomes "Food", "Login:GO-LOGIN" becomes
        // "Login", "Login:GO-SIGNUP" becomes "Sign up", and null, empty or any other value becomes
        // "Help".
        val title = if (npContext.isNullOrEmpty()) {
            "Help"
        } else if (npContext.contains("Service:")) {
            npContext.replace(Regex("Service:"), "")
        } else if (npContext.contains("Login:GO-LOGIN")) {
            npContext.replace(":GO-LOGIN", "")
        } else if (npContext.contains("Login:GO-SIGNUP")) {
            "Sign up"
        } else {
            "Help"
        }
        titleView?.text = title
        backView?.setOnClickListener {
            hideKeyboard(this@HelpActivity)
        }
        val intent1 = intent
        val npContext1 = intent1.getStringExtra("intent_np_context")
        val npBundle = Bundle()

        with(npBundle) {
            putString("intent_np_context", npContext1)
            // Label mode is on when the context is null, empty or only whitespace. A
            // whitespace-only context still gets the title "Help" through the final branch above.
            if (npContext1.isNullOrBlank()) {
                putBoolean("intent_np_label_mode", true)
            } else {
                putBoolean("intent_np_label_mode", false)
            }
            putString("intent_source", intent1.getStringExtra("intent_source"))
        }

        var bookingDetail = NRBookingDetail()
        // The order fields come from the intent extras; without an order number the
        // empty booking detail is used.
        if (intent1.hasExtra("intent_order_number") &&
                !intent1.getStringExtra("intent_order_number").isNullOrBlank()) {
            // The total amount defaults to 0 when its extra is absent. The other order fields are
            // null when their extras are missing.
            bookingDetail = NRBookingDetail(intent1.getStringExtra("intent_order_number"),
                    intent1.getStringExtra("intent_order_service_type"),
                    intent1.getStringExtra("intent_order_payment_type"),
                    intent1.getLongExtra("intent_order_total_amount", 0L),
                    intent1.getStringExtra("intent_order_driver_id"),
                    intent1.getStringExtra("intent_order_driver_name"),
                    intent1.getStringExtra("intent_order_driver_phone"))
        }
        // If the container view is not found, no help view is created or added.
        container?.let {
            WelrolixHelpView(
                    this, launcher, it, npBundle, bookingDetail).apply {
                initWelrolix()
                // Throws if initWelrolix leaves contentView null.
                it.addView(contentView!!)
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // android.R.id.home is the toolbar's up button.
            item.itemId == android.R.id.home -> {
                // hide keyboard when back button is clicked on toolbar
                val imm: InputMethodManager = getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)

                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only delegates to the superclass, so no extra state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    companion object {

        /**
         * Despite its name, this also calls onBackPressed, so calling it always leaves the screen
         * after hiding the keyboard.
         */
        @JvmStatic
        fun hideKeyboard(help: HelpActivity) {
            val imm: InputMethodManager = help.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(help.window.decorView.windowToken, 0)
            help.onBackPressed()
        }
    }
}
