package app.core

import rx.subscriptions.CompositeSubscription

/**
 * Base of the food screens' presenters (M is the model the view renders, V the view). Attaching a
 * view stores it and subscribes; detaching unsubscribes everything.
 */
abstract class BasePresenter<M, V : Any> {

    lateinit var view: V

    /** Subscriptions that live while a view is attached. */
    @JvmField
    val subscriptions = CompositeSubscription()

    fun view(): V = view

    open fun attach(view: V) {
        this.view = view
        subscribe()
    }

    open fun detach() {
        unsubscribe()
    }

    /** Starts the work of the attached view. */
    open fun subscribe() {
    }

    open fun unsubscribe() {
        unsubscribeAll()
    }

    open fun unsubscribeAll() {
        subscriptions.clear()
    }
}
