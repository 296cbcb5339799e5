package com.obvaria.chatassistant

import app.core.u422

/**
 * Bottom views are inflated only after the transition reports through its fourth callback.
 */
internal class TransitionEndListener(val activity: ChatAssistantHomeActivity) : u422.u1c3 {
    override fun ˎ(transition: u422) {
    }

    override fun ˊ(transition: u422) {
    }

    override fun ˏ(transition: u422) {
    }

    override fun ॱ(transition: u422) {
        activity.inflateBottomViews()
    }

}
