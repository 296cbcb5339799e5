/*
 * Bridges menu selections from HomePage into an Rx stream by forwarding each callback action to
 * the subscriber's emitter.
 */
package com.obvaria.food.ui.home

import app.core.UserAction
import rx.Emitter
import rx.functions.Action1

internal class EmitterAction(private val page: HomePage) : Action1<Emitter<UserAction>> {
    override fun call(e: Emitter<UserAction>?) {
        page.setActionCallback({
            e!!.onNext(it)
        })
    }
}
