package com.obvaria.food.ui.components.destinationLocation

import app.core.UserAction
import rx.Emitter
import rx.functions.Action1

class DeliverySelectorEmitter(private val container: DeliverySelectorContainer) : Action1<Any?> {

    override fun call(t: Any?) {
        val emitter = t as Emitter<UserAction>
        // Each call replaces the container's listener, so only the most recent subscriber's
        // emitter receives actions.
        DeliverySelectorContainer.setActionListener(container) { emitter.onNext(it) }
    }
}
