/*
 * Forwards back-arrow clicks to the current screen's onStart when a screen is shown.
 */
package com.obvaria.app.authui.login

import android.view.View

internal class BackButtonListener(private val activity: AuthenticationActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        AuthenticationActivity.getScreen(activity)?.let { it.onStart(activity.authData, activity.actionCreator) }
    }
}
