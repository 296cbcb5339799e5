/*
 * Looks up bookings awaiting a rating and hands the first one with a known service type to the
 * matching OrderService to open its rating. fetchUnratedBookings runs the request on the IO
 * scheduler and delivers the result on the Android main thread to UnratedBookingsCallback. The
 * subscription is kept in ratingState, and errors go to NoOpCallback and are dropped.
 */
package app.core

import rx.functions.Action1

import android.app.Activity
import com.obvaria.launchpad.launcher.UnratedBooking
import com.obvaria.orders.dfs.RatingService
import com.obvaria.orders.dfs.UnratedBookings
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class OrderRatingManager(
    private val activity: Activity,
    private val orderHandlers: Map<Int, OrderService>,
    internal val networkClient: NetworkClient
) {

    /**
     * Created on first access from networkClient, so no service is built until a fetch starts.
     */
    val ratingService: RatingService by lazy {
        networkClient.create(RatingService::class.java)
    }

    /**
     * Holds the fetch subscriptions; unsubscribing it cancels pending deliveries to the callback.
     */
    internal val ratingState = CompositeSubscription()

    /**
     * Fetches the unrated bookings and opens the rating of the first one a handler serves.
     */
    fun fetchUnratedBookings() {
        ratingState.add(ratingService.getLegacyUnratedBookings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnratedBookingsCallback(this), { NoOpCallback.call(it) }))
    }

    internal class UnratedBookingsCallback<T>(private val orderRatingManager: OrderRatingManager) : Action1<T> {
        override fun call(response: T) {
            // The cast throws ClassCastException if anything other than UnratedBookings is
            // emitted; a null bookings list does nothing.
            val value = response as UnratedBookings
            value.bookings?.let {
                for (v in 0 until it.size) {
                    val service = it[v] as UnratedBooking
                    val service2 = orderRatingManager.orderHandlers[service.serviceType]
                    // Bookings whose serviceType has no handler are skipped, and the return after
                    // the first match opens at most one rating per response.
                    if (service2 != null) {
                        service2.openRating(orderRatingManager.activity, service)
                        return
                    }
                }
            }
        }
    }

    /**
     * Error consumer that ignores the throwable, so a failed fetch shows nothing.
     */
    object NoOpCallback : Action1<Any?> {
        override fun call(t: Any?) {}
    }
}
