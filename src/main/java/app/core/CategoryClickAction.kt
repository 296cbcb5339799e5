package app.core

import rx.Emitter
import rx.functions.Action1

/** Emits each category the adapter reports as tapped. */
class CategoryClickAction(private val adapter: CategoryAdapter) : Action1<Emitter<ShuffleUserAction>> {
    override fun call(emitter: Emitter<ShuffleUserAction>) {
        adapter.setActionListener { emitter.onNext(it) }
    }
}
