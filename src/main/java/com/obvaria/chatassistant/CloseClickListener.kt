/*
 * A click listener that finishes the given chat activity, whatever view was clicked.
 */
package com.obvaria.chatassistant

import android.view.View

internal class CloseClickListener(val activity: ChatAssistantHomeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
