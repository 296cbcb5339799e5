/*
 * Builds the bottom SnapCard for the same-day finding-driver state, and keeps the map camera and
 * the my-location button in step with the latest order status. At construction it measures the
 * collapsed height once and uses that value for both the card and the map padding. populate
 * replaces the loading shimmer with the status container, centers the map only on the first
 * response, and rebinds the button to recenter on the latest one. dismiss unbinds the button
 * before closing the card, and a scroll listener toggles a shadow depending on whether the content
 * sits at the top.
 */
package com.obvaria.app.kilatrewrite.finding_driver.sameday

import android.annotation.SuppressLint
import android.app.Activity
import android.support.design.widget.FloatingActionButton
import android.support.v4.widget.NestedScrollView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.extensions.convertDpToPixel
import com.obvaria.app.kilatrewrite.map.FareAndFindingDriverMapper
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.snapcard.SnapCard
import com.obvaria.asphalt.utils.DebounceClickListener
import com.google.android.gms.maps.model.LatLng

class SameDayFindingDriverCardDisplayer(
    private val activity: Activity,
    private val mapper: FareAndFindingDriverMapper,
    private val fabMyLocation: FloatingActionButton
) {

    val contentView: View = LayoutInflater.from(activity).inflate(
        R.layout.send_rewrite_sameday_finding_driver_flow,
        null
    )

    private val card: SnapCard
    private val tvOrderStatusTitle: TextView
    private val svOrderStatusLoading: AsphaltShimmer
    private val tvOrderStatusSubTitle: TextView
    private val vShadow: View
    private val nsvScrollView: NestedScrollView
    private val llOrderStatusContainer: LinearLayout

    init {
        // The inflated root must be a ViewGroup or this cast throws; the height is computed before
        // the card is built because SnapCard takes it as an argument.
        val collapseHeight = getHeightOfCollapsedView(contentView as ViewGroup)
        card = SnapCard(activity, contentView, collapseHeight, false, true)
        // Map padding uses the same value, so it always matches the collapsed card height.
        mapper.setPaddingForSameDay(collapseHeight)
        tvOrderStatusTitle = contentView.findViewById(R.id.tv_order_status_title)
        svOrderStatusLoading = contentView.findViewById(R.id.sv_order_status_loading)
        tvOrderStatusSubTitle = contentView.findViewById(R.id.tv_order_status_subtitle)
        vShadow = contentView.findViewById(R.id.v_shadow)
        nsvScrollView = contentView.findViewById(R.id.nsv_sameday_finding_driver)
        llOrderStatusContainer = contentView.findViewById(R.id.ll_order_status_container)
        setScrollViewListenersForTogglingShadow()
    }

    fun show() {
        card.show()
    }

    fun dismiss(f: () -> Unit) {
        // Clears the button so it stops recentering on an order whose card is gone.
        fabMyLocation.setOnClickListener(null)
        card.dismiss(f)
    }

    fun populate(response: OrderStatusResponse) {
        // While the container is still GONE the map is centered. Once the first populate makes it
        // VISIBLE, later updates leave the camera alone unless the button is tapped.
        if (llOrderStatusContainer.visibility == View.GONE) {
            centerMap(response)
        }
        // A new listener is set on each call so that it captures the most recent response.
        fabMyLocation.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                centerMap(response)
            }
        })

        showOrderStatusSubtitle(response)
        svOrderStatusLoading.setVisibility(View.GONE)
        llOrderStatusContainer.setVisibility(View.VISIBLE)
    }

    private fun centerMap(response: OrderStatusResponse) {
        mapper.animateCameraWithBoundsForSameDayFindingDriver(
            LatLng(response.pickupRequest.latitude, response.pickupRequest.longitude),
            LatLng(response.destinationRequest.latitude, response.destinationRequest.longitude)
        )
    }

    private fun showOrderStatusSubtitle(response: OrderStatusResponse) {
        // A null eta shows the no-ETA text. Otherwise the confirmed-ETA label, a space and the eta
        // value are joined, giving "label eta".
        if (response.eta == null) {
            tvOrderStatusSubTitle.setText(activity.getString(R.string.send_rewrite_otw_trip_status_subtitle_no_eta_confirmed))
        } else {
            val eta = activity.getString(R.string.send_rewrite_otw_trip_status_subtitle_with_eta_confirmed) +
                    ' ' +
                    response.eta
            tvOrderStatusSubTitle.setText(eta)
        }
    }

    // Collapsed card height: measured status container plus a fixed 212dp
    private fun getHeightOfCollapsedView(contentView: ViewGroup): Int {
        val orderStatusContainer = contentView.findViewById<View>(R.id.ll_order_status_container)
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so this is the container's natural
        // height, independent of any parent. For example, 100 px plus a 212 dp conversion of 424
        // px gives 524.
        orderStatusContainer.measure(0, 0)
        return orderStatusContainer.measuredHeight + convertDpToPixel(212)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollViewListenersForTogglingShadow() {
        nsvScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int,
                                        oldScrollX: Int, oldScrollY: Int) {
                // Only an offset of exactly zero, the top of the content, hides the shadow; any
                // other scroll position shows it.
                if (scrollY == 0) {
                    hideShadow()
                } else {
                    showShadow()
                }
            }

        })
    }

    private fun showShadow() {
        vShadow.setVisibility(View.VISIBLE)
    }

    private fun hideShadow() {
        vShadow.setVisibility(View.GONE)
    }
}
