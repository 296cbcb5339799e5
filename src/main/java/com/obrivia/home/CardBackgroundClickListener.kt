/*
 * Hides the tapped card backdrop and tells the activity's current dialog that it was expanded.
 */
package com.obrivia.home

import android.view.View

internal class CardBackgroundClickListener(private val activity: ObriviaHomeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        v.visibility = View.GONE
        activity.currentDialog?.onExpanded()
    }
}
