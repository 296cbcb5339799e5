/*
 * A transition listener that makes the mic and close image views visible once a transition ends;
 * its other callbacks do nothing.
 */
package com.obvaria.chatassistant

import android.view.View
import android.widget.ImageView

import android.support.transition.Transition

import com.obrivia.app.R

internal class ShowControlsTransitionListener(val activity: ChatAssistantHomeActivity) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }
    override fun onTransitionResume(transition: Transition) {
    }

    /**
     * Visibility is set directly, with no fade, so both controls appear at once after the
     * transition finishes.
     */
    override fun onTransitionEnd(transition: Transition) {
        activity.findViewById<ImageView>(R.id.mic).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.close).visibility = View.VISIBLE
    }
}
