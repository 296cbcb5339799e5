/*
 * A transition listener whose only action is asking the activity to inflate its bottom views once
 * the transition ends; start, cancel, pause and resume are ignored.
 */
package com.obvaria.chatassistant

import android.support.transition.Transition

internal class TransitionEndListener(val activity: ChatAssistantHomeActivity) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }
    override fun onTransitionResume(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        // Inflation waits for the end callback, so the bottom views are added only after the
        // transition finishes.
        activity.inflateBottomViews()
    }

}
