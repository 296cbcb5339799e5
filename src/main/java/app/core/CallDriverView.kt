/*
 * Wraps a driver call button: it can disable the button, and it can show a failure dialog that
 * first records a call-unavailable analytics event. The nested click handler logs a "Call Clicked"
 * event and then notifies the registered listener. That event is built from the tracker's service
 * type, order number and order status. callOtwButton must be assigned before disableCallButton
 * runs. If listener stays null, clicks are only logged.
 */
package app.core

import android.app.Activity
import com.obvaria.app.points.events.LastPeopleEvents
import com.obvaria.app.ride.orderstatus.OrderStatus
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.theming.Illustration
import org.json.JSONObject

class CallDriverView(
    val activity: Activity,
    private val analyticsTracker: AnalyticsTracker2) {

  lateinit var callOtwButton: CallButton2
  var listener: Callback? = null

  fun disableCallButton() {
    callOtwButton.disable()
    callOtwButton.setClickable(false)
  }

  fun showFailureDialog() {
    // The event is tracked before the dialog is built, so each call to this method counts once
    // even if the dialog is dismissed.
    analyticsTracker.trackCallUnavailable()

    SingleActionDialogCard(
         activity,
         activity.getString(R.string.call_failure_dialog_heading),
         activity.getString(R.string.call_failure_dialog_description),
        Illustration.COMMON_SPOT_HERO_SOMETHING_WRONG,
        "Ok"
    ).show()
  }

  class CallClickHandler(private val otwView: CallDriverView): CallButton2.ClickListener {
    override fun onClick() {
      val analyticsTracker = otwView.analyticsTracker
      val eventProperties: JSONObject = JSONObject()
      eventProperties.put("ServiceType", analyticsTracker.getServiceTypeName(analyticsTracker.serviceType))
      eventProperties.put("OrderNumber", analyticsTracker.orderNumber)

      val orderStatus = analyticsTracker.orderStatus
      // DRIVER_ASSIGNED maps to "OTW To Pickup" and PICKUP_DONE maps to "OTW To Destination". Any
      // other status, or a null one, stores null, and org.json's put with a null value removes the
      // key.
      if (orderStatus != null)
        when (orderStatus) {
          OrderStatus.DRIVER_ASSIGNED -> {
            eventProperties.put("OrderStatus", "OTW To Pickup")
          }
          OrderStatus.PICKUP_DONE -> {
            eventProperties.put("OrderStatus", "OTW To Destination")
          }
          else -> {
            eventProperties.put("OrderStatus", null)
          }
        }
      else
        eventProperties.put("OrderStatus", null)
      eventProperties.put("OTW Flow", "BookingDetails")
      val eventTracker = analyticsTracker.eventTracker
      GoRideAnalytics()
      eventTracker.logEvent("Call Clicked", eventProperties,LastPeopleEvents("Call Clicked",analyticsTracker.getServiceTypeName(analyticsTracker.serviceType)))
      // The listener is notified only after the event has been logged.
      otwView.listener?.onCall()
    }
  }

  interface Callback {
    fun onCall()
  }
}
