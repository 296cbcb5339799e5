/*
 * Fetches an order's status on an IO thread and handles the result on the main thread, with a
 * progress indicator shown while the request runs. A completed order is passed to
 * callbacks.onError with the response's order number. Failures are sorted by API error type. The
 * network, server and unknown cases show dialogs whose actions either finish the activity or call
 * fetchOrderStatus again with the same order number. Each request is added to the
 * CompositeSubscription passed in.
 */
package app.core

import android.app.Activity
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.orderstatus.OrderStatus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class OrderStatusPresenter(private val compositeSubscription: CompositeSubscription,
                           private val rideAPI: RideAPI,
                           private val activity: Activity,
                           private val callbacks: EditDestinationFareCard.EditDestinationCallbacks) {

  fun fetchOrderStatus(orderNumber: String) {
    // doOnTerminate runs on both success and error, so progress is hidden either way. Each retry
    // adds another subscription.
    compositeSubscription.add(rideAPI.getOrderStatus(orderNumber)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { activity.showProgress() }
        .doOnTerminate { activity.hideProgress() }
        .subscribe({
          val response: OrderStatusResponse = it
          // Only the ORDER_COMPLETED value triggers the callback; any other status leaves the
          // screen unchanged.
          if (response.orderStatus == OrderStatus.ORDER_COMPLETED.value) {
            callbacks.onError(response.orderNumber)
          }
        }, { handleError(it, orderNumber) }))
  }

  private fun handleError(t: Throwable, orderNumber: String) {
    val error = t.toApiError()
    when (error) {
      is ApiError.Empty -> {
        afu.org.checkerframework.checker.regex.RegexUtil.showSomethingWentWrongToast(activity)
      }
      // API errors are rethrown from the error handler rather than shown.
      is ApiError.Errors -> {
        throw t
      }
      is ApiError.NoConnection, is ApiError.ServerError -> {
        // The first action finishes the activity and the second starts a fresh request for the
        // same order.
        CommonErrorDialogs.createNoNetworkDialog(activity,
                { activity.finish() },
                { fetchOrderStatus(orderNumber) }).show()
      }
      is ApiError.Unknown -> {
        CommonErrorDialogs.createServerErrorDialog(activity,
                { activity.finish() },
                { fetchOrderStatus(orderNumber) }).show()
      }
    }
  }
}
