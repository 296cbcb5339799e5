/*
 * A Runnable that sets the welcome title and description views of the chat activity to GONE,
 * freeing their layout space.
 */
package com.obvaria.chatassistant

import android.view.View
import android.widget.TextView

import com.obrivia.app.R

internal class HideWelcomeTextRunnable(val activity: ChatAssistantHomeActivity) : Runnable {
    override fun run() {
        activity.findViewById<TextView>(R.id.hi_title).visibility = View.GONE
        activity.findViewById<TextView>(R.id.hi_description).visibility = View.GONE
    }
}
