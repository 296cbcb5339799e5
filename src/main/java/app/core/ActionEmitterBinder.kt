package app.core

import rx.Emitter
import rx.functions.Action1

// Forwards every action of the adapter to the emitter.
internal class ActionEmitterBinder(private val adapter: CategoryAdapter) : Action1<Emitter<ShuffleUserAction>> {
    /**
     * Each call replaces the adapter's single listener, so only the latest emitter receives
     * actions.
     */
    override fun call(emitter: Emitter<ShuffleUserAction>) {
        adapter.setActionListener { emitter.onNext(it) }
    }
}
