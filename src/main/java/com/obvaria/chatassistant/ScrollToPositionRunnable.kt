/*
 * A Runnable that scrolls the chat RecyclerView to the stored position; the cast throws
 * ClassCastException if the layout manager is not a LinearLayoutManager.
 */
package com.obvaria.chatassistant

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.obrivia.app.R

internal class ScrollToPositionRunnable(val activity: ChatAssistantHomeActivity, val position: Int) : Runnable {
    override fun run() {
        (activity.findViewById<RecyclerView>(R.id.chatRecyclerView).layoutManager as LinearLayoutManager)
            .scrollToPosition(position)
    }
}
