package com.obvaria.chatassistant

import android.view.View
import android.widget.ImageView

import app.core.u422

import com.obrivia.app.R

/**
 * Only the fourth callback acts; the other three are left empty.
 */
internal class ShowControlsTransitionListener(val activity: ChatAssistantHomeActivity) : u422.u1c3 {
    override fun ˎ(transition: u422) {
    }

    override fun ˊ(transition: u422) {
    }

    override fun ˏ(transition: u422) {
    }

    override fun ॱ(transition: u422) {
        // The mic and close controls appear only once the transition reports through this
        // callback.
        activity.findViewById<ImageView>(R.id.mic).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.close).visibility = View.VISIBLE
    }
}
