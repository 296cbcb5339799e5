/*
 * A transition listener whose only action is asking the activity to show its wave animation once
 * the transition ends; start, cancel, pause and resume are ignored.
 */
package com.obvaria.chatassistant

import android.support.transition.Transition

internal class WaveAnimationTransitionListener(val activity: ChatAssistantHomeActivity) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }
    override fun onTransitionResume(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        // The wave animation starts only after the transition finishes.
        activity.showWaveAnimation()
    }

}
