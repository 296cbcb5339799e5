package app.core

import rx.Subscriber

/**
 * Builds an rx Subscriber from a success and an error callback; completion is ignored.
 */
fun <T> createSubscriber(success: (T) -> Unit, error: (Throwable) -> Unit): Subscriber<T> = object : Subscriber<T>() {
    override fun onNext(t: T) = success(t)

    override fun onError(e: Throwable) = error(e)

    override fun onCompleted() = Unit
}

object SubscriberFactory {
    fun <T> createSubscriber(success: (T) -> Unit, error: (Throwable) -> Unit): Subscriber<T> = app.core.createSubscriber(success, error)
}
