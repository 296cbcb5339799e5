/*
 * Hands each emitter it receives to the view, replacing the previous one.
 */
package app.core

import rx.Emitter
import rx.functions.Action1

class EmitterSetter(private val homeView: FoodHomeView) : Action1<Emitter<UserAction>> {

    override fun call(actionEmitter: Emitter<UserAction>) {
        homeView.emitter = actionEmitter
    }
}
