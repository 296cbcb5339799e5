/*
 * Adapts the location availability resolver to an rx Single. Each result the resolver emits goes
 * to onSuccess while the subscriber is still subscribed, and an exception thrown while subscribing
 * goes to onError.
 */
package app.core

import rx.Single
import rx.SingleSubscriber

internal class LocationOnSubscribe<T>(
    private val service: FoodLocationService
) : Single.OnSubscribe<T> {
    override fun call(subscriber: SingleSubscriber<in T>) {
        val singleSubscriber = subscriber
        try {
            service.locationComponent.availabilityResolver.subscribe { locationResult ->
                if (!singleSubscriber.isUnsubscribed) {
                    // Unchecked cast: a mismatched T surfaces later at the consumer, not here.
                    @Suppress("UNCHECKED_CAST")
                    singleSubscriber.onSuccess(locationResult as T)
                }
            }
        } catch (e: Exception) {
            singleSubscriber.onError(e)
        }
    }
}
