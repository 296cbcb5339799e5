/*
 * Builds an order summary from fresh order data, merging in the rating and tip from an optional
 * order JSON or from a rating stored in the orders database. OrderSummaryDataListener receives
 * data-change events and runs this merge. The merge finishes on the database thread and stores the
 * new summary on the controller. It then reports the summary to the callback on the activity's
 * lifecycle scope.
 */
package app.core

import android.support.v7.app.AppCompatActivity
import com.obvaria.launchpad.launcher.OrderSummaryData
import com.obvaria.launchpad.launcher.PaymentDetail
import com.obvaria.launchpad.launcher.PaymentDetailType
import kotlinx.coroutines.launch
import org.json.JSONObject

class OrderSummaryController(
  val activity: AppCompatActivity,
  var orderSummary: OrderSummary?,
  val ordersHandler: OrderSummaryProvider,
  val orderObject: JSONObject?,
  val orderNumber: String,
  val featureFlags: TippingExperimentConfig
) {

  /**
   * Without an order JSON, rating and tip start at zero and only a stored rating can supply them.
   */
  constructor(
    activity: AppCompatActivity,
    orderSummary: OrderSummary?,
    ordersHandler: OrderSummaryProvider,
    orderNumber: String,
    featureFlags: TippingExperimentConfig
  ) : this(activity, orderSummary, ordersHandler, null, orderNumber, featureFlags)

  companion object {
    private fun applyRatingAndTip(
      controller: OrderSummaryController,
      data: OrderSummaryData,
      json: JSONObject?,
      callback: OrderSummaryCallback2
    ) {
      var rating = 0
      // The tip is read only when "rate" is present, not JSON null (whose text is "null") and
      // non-zero. For example, {"rate":4.0,"tipAmount":2.5} gives rating 4 and tip 2.5, while a
      // rate of 0.0 leaves the tip at 0.0.
      var tip = json?.run {
        var result = 0.0
        if (has("rate")) {
          if (get("rate").toString() != "null") {
            (get("rate") as Double?)?.toInt()?.let {
              if (it != 0) {
                rating = it
                data.rating = rating
                if (has("tipAmount")) {
                  if (get("tipAmount").toString() != "null") {
                    result = (get("tipAmount") as Double?)?.toDouble() ?: 0.0
                  }
                }
              }
            }
          }
        }
        result
      } ?: 0.0
      OrdersDatabaseRunner.runWithOrdersDb {
        with(OrdersSdk.ordersDatabase) {
          // A stored rating row overrides the JSON for both rating and tip, though a stored rating
          // of zero is not copied into the data.
          routeDao.getRating(data.orderNumber)?.run {
            rating = this.rating
            tip = tipAmount.toDouble()
          }
          if (rating > 0) {
            data.rating = rating
          }
          val orderSummary = OrderSummary(
            data,
            controller.ordersHandler.getOrderSummaryListeners(controller.activity, data),
            controller.ordersHandler.getOrderSummaryResources()
          )
          controller.orderSummary = orderSummary
          // Adds the tip as a payment detail unless a non-zero tip is already listed
          data.paymentDetails.firstOrNull {
            it.paymentDetail == PaymentDetailType.TIP && it.amount != 0.0
          } ?: run {
            data.paymentDetails.add(PaymentDetail(PaymentDetailType.TIP, tip))
            // The tip is added to both totals even when it is zero, which still lists a
            // zero-amount tip row; a total of 50.0 with a tip of 2.5 becomes 52.5.
            data.totalAmount += tip
            data.goPayAmount += tip
          }
          controller.activity.lifecycleScope.launch {
            callback.onItemSelected(orderSummary)
          }
        }
      }
    }
  }

  class OrderSummaryDataListener(
    private val orderController: OrderSummaryController,
    private val callback: OrderSummaryCallback2
  ) : OrderSummaryListener {
    override fun onDataChanged(orderSummaryData: OrderSummaryData) {
      applyRatingAndTip(
        orderController,
        orderSummaryData,
        orderController.orderObject,
        callback
      )
    }

    override fun onDismiss() {
      callback.onDismiss()
    }
  }
}
