package app.core

import rx.Emitter
import rx.functions.Action1

// Routes the adapter's user actions into the emitter
class EmitterAction(private val adapter: CuisineAdapter)
    : Action1<Emitter<UserAction>> {

    override fun call(emitter: Emitter<UserAction>) {
        // Each call replaces the listener, so only the latest emitter receives actions.
        adapter.actionListener = {
            emitter.onNext(it)
        }
    }
}
