/*
 * A runnable that applies a screen's button flags to the authentication activity, setting the back
 * arrow, help icon and continue container each to visible or gone. The activity posts it to the
 * main-thread queue after choosing a screen, so it runs once the current pass returns.
 */
package com.obvaria.app.authui.login

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.obrivia.app.R

internal class VisibilityUpdater(private val activity: AuthenticationActivity,
                                 private val backVisible: Boolean,
                                 private val helpVisible: Boolean,
                                 private val continueVisible: Boolean)
    : Runnable {

    override fun run() {
        activity.findViewById<ImageView>(R.id.auth_back_button).visibility = if (backVisible) View.VISIBLE else View.GONE
        activity.findViewById<ImageView>(R.id.auth_help_button).visibility = if (helpVisible) View.VISIBLE else View.GONE
        activity.findViewById<RelativeLayout>(R.id.auth_continue_button).visibility = if (continueVisible) View.VISIBLE else View.GONE
    }
}
