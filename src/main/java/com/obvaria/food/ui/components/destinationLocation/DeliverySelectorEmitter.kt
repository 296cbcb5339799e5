/*
 * Bridges the container to Rx: each call installs a listener forwarding every UserAction to the
 * emitter, replacing the previous one.
 */
package com.obvaria.food.ui.components.destinationLocation

import app.core.UserAction
import rx.Emitter
import rx.functions.Action1

class DeliverySelectorEmitter(private val container: DeliverySelectorContainer) : Action1<Emitter<UserAction>> {

    override fun call(emitter: Emitter<UserAction>) {
        DeliverySelectorContainer.setActionListener(container) { emitter.onNext(it) }
    }
}
