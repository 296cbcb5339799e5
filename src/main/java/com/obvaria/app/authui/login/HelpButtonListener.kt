/*
 * Forwards help-button clicks to the current screen's onStop when a screen is shown.
 */
package com.obvaria.app.authui.login

import android.view.View

internal class HelpButtonListener(private val activity: AuthenticationActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        AuthenticationActivity.getScreen(activity)?.let { it.onStop(activity.authData, activity.actionCreator) }
    }
}
