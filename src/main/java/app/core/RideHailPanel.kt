/*
 * Drives the bottom card shown while a hail order is active, inflating its layout once on first
 * use into the activity's content container and wrapping it in a SnapCard. Map work goes through
 * the marker controller taken from the LocationMapper: it is shown for an order status and reset
 * on dismissal or cancellation. The hail-location image loads asynchronously, and a failed load
 * offers a retry that runs the same binding again. Cancelling goes through CancelOrderFlow: a
 * click installs a listener and then shows the flow, and the listener's callbacks send analytics,
 * reset the map, dismiss the card and call back to the owner.
 */
package app.core

import android.app.Activity
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ridesendcommon.cancelationreason.CancelReason
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.snapcard.SnapCard
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R
import rx.functions.Action1

class RideHailPanel(val activity: Activity,
                    private val cancelOrderFlow: CancelOrderFlow,
                    private val analyticsTracker: AnalyticsTracker2,
                    val priceFormatter: FareFormatter,
                    mapper: LocationMapper,
                    remoteConfigDelegate: RemoteConfigDelegate,
                    private val fabLocationBtn: FloatingActionButton,
                    private val cancelCallback: () -> Unit) {

    /**
     * Lazy, so the layout is inflated on first access, which is while snapCard is built; the
     * parent supplies layout parameters only, since attachToRoot is false.
     */
    val rootView: View by lazy {
        LayoutInflater.from(activity).inflate(2131493945,
                activity.findViewById<FrameLayout>(R.id.ride_activity_content_container),
                false)
    }
    private val hailDriverMapper: RideRouteMapController = mapper.markerController
    val isGoPayWidget: Boolean by remoteConfigDelegate.getBoolean("feature_v2_gopay_widget")

    var cancelling = false

    val snapCard = SnapCard(activity,
            rootView,
            alwaysShowLast = true)

    /**
     * Declared above the init block, because properties and init blocks run in declaration order
     * and the block reads this adapter.
     */
    var walkingAdapter = WalkingDirectionAdapter(emptyList())

    init {
        val walkingDirections: RecyclerView = rootView.findViewById(R.id.rv_walking_directions)
        walkingDirections.adapter = walkingAdapter
    }

    private fun updateForOrderStatus(orderStatusResponse: OrderStatusResponse) {
        fabLocationBtn.hide()
        hailDriverMapper.showMyLocation(activity)
        hailDriverMapper.showManagedQueueLocation(orderStatusResponse)
        hailDriverMapper.observeMapEvents(orderStatusResponse)
    }

    /**
     * Nested rather than inner, so it holds its panel explicitly. When invoked, it hides the
     * loading shimmer, points the map at the order's managed queue and sets cancelling.
     */
    class CancelOrderAction(private val owner: RideHailPanel,
                            private val orderStatusResponse: OrderStatusResponse) : () -> Unit {
        override fun invoke() {
            owner.hideLoadingShimmer()
            owner.updateForOrderStatus(orderStatusResponse)
            owner.cancelling = true
        }
    }

    // Clears the map once the card is gone, then runs the given action.
    fun dismiss(f: () -> Unit = {}) {
        snapCard.dismiss {
            hailDriverMapper.reset()
            f()
        }
    }

    fun bindHailLocationImage(orderStatusResponse: OrderStatusResponse) {
        val hailLocationUrl = orderStatusResponse.managedQueueDetails?.imageUrl
        // With no image URL, both the image container and the separator are hidden, and no load
        // starts.
        if (hailLocationUrl.isNullOrBlank()) {
            rootView.findViewById<FrameLayout>(R.id.fl_hail_loc_img_container).visibility = View.GONE
            rootView.findViewById<View>(R.id.cl_seperator_container).visibility = View.GONE
            return
        }
        val hailLocationImage: ImageView = rootView.findViewById(R.id.iv_hail_location)
        // The subscriber gets a success flag for the load, while a thrown error goes to the shared
        // ErrorLogger instead. Either result hides the image shimmer.
        ImageLoader.loadImage(hailLocationImage, hailLocationUrl, -1, -1, null, null, 30).subscribe(Action1<Boolean> { success ->
            val locationImage: ImageView = rootView.findViewById(R.id.iv_hail_location)
            val imageShimmer: AsphaltShimmer = rootView.findViewById(R.id.loading_iv_container)
            val retryText: TextView = rootView.findViewById(R.id.tv_retry)
            if (success) {
                locationImage.visibility = View.VISIBLE
                imageShimmer.visibility = View.GONE
                retryText.visibility = View.GONE
            } else {
                locationImage.visibility = View.GONE
                imageShimmer.visibility = View.GONE
                retryText.visibility = View.VISIBLE
                // A retry calls this method again with the same response, so each failure sets a
                // fresh listener and starts a new load.
                retryText.setOnClickListener { bindHailLocationImage(orderStatusResponse) }
                retryText.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourcesCompat.getDrawable(activity.resources, 2131233094, rootView.context.theme), null, null)
            }
        }, ErrorLogger.ERROR_HANDLER)
    }

    private fun hideLoadingShimmer() {
        rootView.findViewById<AsphaltShimmer>(R.id.loading_container).visibility = View.GONE
    }

    fun showCashPayment() {
        // Selects whichever child of the switcher contains the cash layout. The GoPay variant
        // below works the same way.
        rootView.findViewById<ViewSwitcher>(R.id.vs_payment_switcher).displayedChild = rootView.findViewById<ViewSwitcher>(R.id.vs_payment_switcher).indexOfChild(rootView.findViewById<ViewSwitcher>(R.id.vs_payment_switcher).findViewById<View>(R.id.layout_hail_payment_cash))
    }

    fun showGopayPayment() {
        rootView.findViewById<ViewSwitcher>(R.id.vs_payment_switcher).displayedChild = rootView.findViewById<ViewSwitcher>(R.id.vs_payment_switcher).indexOfChild(rootView.findViewById<ViewSwitcher>(R.id.vs_payment_switcher).findViewById<View>(R.id.layout_hail_payment_gopay))
    }

    /**
     * Each click replaces the listener on the shared CancelOrderFlow, so only the panel that was
     * clicked last gets the results.
     */
    class CancelClickListener(private val owner: RideHailPanel) : DebounceClickListener() {
        override fun doClick(v: View) {
            owner.cancelOrderFlow.listener = object : CancelOrderFlow.Listener {
                override fun onOrderCancelled(orderNo: String, reason: CancelReason) {
                    // The analytics event is sent first, carrying the order number, the reason
                    // value and the current position.
                    owner.analyticsTracker.sendCustomerCancelOrderEvent(orderNo, reason.value, MapPinResources.getCurrentLatLng(owner.activity))
                    owner.hailDriverMapper.reset()
                    // dismiss resets the map once more after the card is gone, and then runs the
                    // empty action.
                    owner.dismiss {}
                    owner.cancelCallback()
                    owner.hailDriverMapper.routeVisible = false
                }

                // Closing the dialog without cancelling hides the route and sets the cancel button
                // enabled again.
                override fun onDialogDismissed() {
                    owner.hailDriverMapper.routeVisible = false
                    owner.rootView.findViewById<AsphaltButton>(R.id.btn_cancel_hail_order).isEnabled = true
                }
            }
            owner.cancelOrderFlow.show()
        }
    }

    /**
     * A single shared instance serves as the error handler for image loads. It only logs the
     * throwable.
     */
    private class ErrorLogger : Action1<Throwable> {
        companion object {
            val ERROR_HANDLER = ErrorLogger()
        }

        override fun call(t: Throwable) {
            Logger.error(t)
        }
    }
}
