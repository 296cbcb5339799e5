/*
 * Wraps a ConsumerGoogleMap for an activity and adds RxJava 1 helpers. createSubscriber builds a
 * Subscriber from next and error lambdas through ActionSubscriber. ScheduleTransformer moves
 * subscription work to the io scheduler and delivery to the Android main thread, so it can be
 * applied with compose before subscribing with such a subscriber.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.obvaria.asphalt.location.isLocationPermissionAvailable
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OtwMapper2(
    private val activity: Activity,
    val googleMap: ConsumerGoogleMap,
    private val mapType: Int
) {
    // 80dp in pixels, truncated before rounding
    val iconSize = Math.round((Resources.getSystem().displayMetrics.densityDpi / 160f * 80f).toInt().toFloat())

    /**
     * The my-location layer is switched on only after the permission check passes, so the map is
     * never asked to show location without permission; otherwise it is left as it was.
     */
    fun enableBlueDot(context: Context) {
        if (isLocationPermissionAvailable(context)) {
            googleMap.isMyLocationEnabled = true
        }
    }

    companion object {
        fun createSubscriber(
            next: (Any) -> Unit,
            error: (Throwable) -> Unit
        ): Subscriber<Any> {
            // The arguments are passed as error, complete, next to match the constructor order,
            // and completion is a no-op, so a stream that ends normally gives the caller no
            // signal.
            return ActionSubscriber(error, {}, next)
        }
    }

    /**
     * Forwards each Rx callback to its lambda with no other handling.
     */
    class ActionSubscriber internal constructor(
        private val errorAction: (Throwable) -> Unit,
        private val completeAction: () -> Unit,
        private val nextAction: (Any) -> Unit
    ) : Subscriber<Any>() {
        override fun onError(e: Throwable) = errorAction(e)
        override fun onCompleted() = completeAction()
        override fun onNext(response: Any) = nextAction(response)
    }

    // Subscribes in the background and delivers results on the main thread
    object ScheduleTransformer : Observable.Transformer<Any, Any> {
        override fun call(upstream: Observable<Any>): Observable<Any> {
            return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
