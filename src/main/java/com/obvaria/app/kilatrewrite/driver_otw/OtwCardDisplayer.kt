/*
 * Builds and runs a bottom card that shows a delivery order's current status while the map beneath
 * it stays usable. The constructor inflates the layout once, measures the collapsed height, and
 * uses that one number both for the card and for the map padding. populate turns an
 * OrderStatusResponse into a title, a subtitle (with a coloured ETA when one is given) and an
 * icon, then swaps the loading shimmer for the status block. show and dismiss bracket a map-event
 * subscription that hides the my-location button while the user drags the map.
 */
package com.obvaria.app.kilatrewrite.driver_otw

import android.annotation.SuppressLint
import android.app.Activity
import android.support.design.widget.FloatingActionButton
import android.support.v4.widget.NestedScrollView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ColorResolver
import com.obvaria.app.initgps.Locator
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.booking_status.OrderStatus
import com.obvaria.app.kilatrewrite.extensions.convertDpToPixel
import com.obvaria.app.kilatrewrite.map.OtwMapper
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.snapcard.SnapCard
import de.hdodenhof.circleimageview.CircleImageView
import rx.Subscription

/**
 * Each view is looked up once in init from the inflated layout, so every field below refers to the
 * same contentView tree that the SnapCard wraps.
 */
class OtwCardDisplayer(
        private val activity: Activity,
        private val fabMyLocation: FloatingActionButton,
        private val locator: Locator,
        private val otwMapper: OtwMapper) {
    val contentView: View
    private val otwCard: SnapCard
    private val svOrderStatusLoading: AsphaltShimmer
    private val llOrderStatusContainer: LinearLayout
    private val tvOrderStatusTitle: TextView
    private val tvOrderStatusSubTitle: TextView
    private val civOrderStatus: CircleImageView
    private val nsvScrollView: NestedScrollView
    private val vShadow: View
    /**
     * Stays null until show() runs, and is only cancelled in dismiss().
     */
    private var mapSubscription: Subscription? = null

    init {
        this.contentView =
                LayoutInflater.from(activity).inflate(R.layout.send_rewrite_otw_flow, null)
        // The height is measured before the SnapCard is built, because the card constructor takes
        // it as an argument.
        val heightOfCollapsedView = getHeightOfCollapsedView(contentView as ViewGroup)
        this.otwCard = SnapCard(activity, contentView, heightOfCollapsedView, false, true)
        svOrderStatusLoading = contentView.findViewById(R.id.sv_order_status_loading)
        llOrderStatusContainer = contentView.findViewById(R.id.ll_order_status_container)
        // The map gets the same collapsed height as padding, so the map area the card covers
        // matches the card's collapsed size.
        otwMapper.setPadding(heightOfCollapsedView)
        tvOrderStatusTitle = contentView.findViewById(R.id.tv_order_status_title)
        tvOrderStatusSubTitle = contentView.findViewById(R.id.tv_order_status_subtitle)
        civOrderStatus = contentView.findViewById(R.id.civ_order_status_icon)
        nsvScrollView = contentView.findViewById(R.id.otw_scroll_view)
        vShadow = contentView.findViewById(R.id.v_otw_shadow)
        setScrollViewListenersForTogglingShadow()
    }

    /**
     * A property getter named getContentView already exists for contentView, so this JVM name
     * avoids a signature clash, and Java callers see it as contentViewOf.
     */
    @JvmName("contentViewOf")
    fun getContentView(): View {
        return this.contentView
    }

    fun show() {
        otwCard.show()
        subscribeToMapEvents()
    }

    fun dismiss(f: () -> Unit) {
        // Unsubscribing before dismissing stops drag events from toggling the button on a card
        // that is closing; f is passed through to the card's own dismiss callback.
        mapSubscription?.unsubscribe()
        otwCard.dismiss { f() }
    }

    /**
     * The three display steps all run before hideLoading, so an unmapped status throws while the
     * shimmer is still showing and the status container stays hidden.
     */
    fun populate(response: OrderStatusResponse) {
        showOrderStatusTitle(response.orderStatus)
        showOrderStatusSubtitle(response.orderStatus, response.eta)
        showOrderStatusIcon(response.orderStatus)
        hideLoading()
    }

    private fun hideLoading() {
        svOrderStatusLoading.visibility = View.GONE
        llOrderStatusContainer.visibility = View.VISIBLE
    }

    /**
     * Only the five listed statuses have a title; any other value resolved by
     * getOrderStatusFromValue throws.
     */
    private fun showOrderStatusTitle(orderStatus: String) {
        when (OrderStatus.getOrderStatusFromValue(orderStatus)) {
            OrderStatus.ALLOCATED -> tvOrderStatusTitle.text =
                    activity.getString(R.string.send_rewrite_otw_trip_status_title_allocated)
            OrderStatus.ON_HOLD -> tvOrderStatusTitle.text =
                    activity.getString(R.string.send_rewrite_otw_trip_status_title_on_hold)
            OrderStatus.OUT_FOR_PICKUP -> tvOrderStatusTitle.text =
                    activity.getString(R.string.send_rewrite_otw_trip_status_title_out_for_pickup)
            OrderStatus.PICKED -> tvOrderStatusTitle.text =
                    activity.getString(R.string.send_rewrite_otw_trip_status_title_picked)
            OrderStatus.OUT_FOR_DELIVERY -> tvOrderStatusTitle.text =
                    activity.getString(R.string.send_rewrite_otw_trip_status_title_out_for_delivery)
            else -> throw (IllegalAccessException(
                    "Invalid order value ${orderStatus} for OTW"))
        }
    }

    /**
     * Maps the same five statuses as the title to icon drawables, and any other status throws.
     */
    private fun showOrderStatusIcon(orderStatus: String) {
        when (OrderStatus.getOrderStatusFromValue(orderStatus)) {
            OrderStatus.ALLOCATED -> civOrderStatus.setImageResource(R.drawable.send_rewrite_order_status_confirmed)
            OrderStatus.ON_HOLD -> civOrderStatus.setImageResource(R.drawable.send_rewrite_order_status_on_hold)
            OrderStatus.OUT_FOR_PICKUP -> civOrderStatus.setImageResource(R.drawable.send_rewrite_order_status_otw_pickup)
            OrderStatus.PICKED -> civOrderStatus.setImageResource(R.drawable.send_rewrite_order_status_picked)
            OrderStatus.OUT_FOR_DELIVERY -> civOrderStatus.setImageResource(R.drawable.send_rewrite_order_status_otw_drop)
            else -> throw IllegalArgumentException(
                    "Order status cannot be $orderStatus in OTW screen")
        }
    }

    /**
     * With a non-null eta, four statuses get coloured ETA text: blue before pickup and orange
     * after it. ON_HOLD ignores the eta and uses the same plain on-hold string in both branches.
     */
    private fun showOrderStatusSubtitle(orderStatus: String, eta: String?) {
        if (eta != null) {
            when (OrderStatus.getOrderStatusFromValue(orderStatus)) {
                OrderStatus.ALLOCATED ->
                    tvOrderStatusSubTitle.text =
                            formatStatusWithEta(R.string.send_rewrite_otw_trip_status_subtitle_with_eta_allocated,
                                    eta,
                                    R.color.send_rewrite_text_color_blue)
                OrderStatus.OUT_FOR_PICKUP -> tvOrderStatusSubTitle.text =
                        formatStatusWithEta(
                                R.string.send_rewrite_otw_trip_status_subtitle_with_eta_out_for_pickup,
                                eta,
                                R.color.send_rewrite_text_color_blue)
                OrderStatus.PICKED ->
                    tvOrderStatusSubTitle.text =
                            formatStatusWithEta(R.string.send_rewrite_otw_trip_status_subtitle_with_eta_picked,
                                    eta,
                                    R.color.send_rewrite_orange)
                OrderStatus.OUT_FOR_DELIVERY -> tvOrderStatusSubTitle.text =
                        formatStatusWithEta(
                                R.string.send_rewrite_otw_trip_status_subtitle_with_eta_out_for_delivery,
                                eta,
                                R.color.send_rewrite_orange)
                OrderStatus.ON_HOLD -> tvOrderStatusSubTitle.text =
                        activity.getString(R.string.send_rewrite_otw_trip_status_subtitle_on_hold)
                else -> throw IllegalAccessException(
                        "Invalid order value ${orderStatus} for OTW")
            }
        } else {
            // Without an eta, each status uses its own no-ETA string instead of a spanned one.
            when (OrderStatus.getOrderStatusFromValue(orderStatus)) {
                OrderStatus.ALLOCATED -> tvOrderStatusSubTitle.text =
                        activity.getString(R.string.send_rewrite_otw_trip_status_subtitle_no_eta_allocated)
                OrderStatus.ON_HOLD -> tvOrderStatusSubTitle.text =
                        activity.getString(R.string.send_rewrite_otw_trip_status_subtitle_on_hold)
                OrderStatus.OUT_FOR_PICKUP -> tvOrderStatusSubTitle.text =
                        activity.getString(R.string.send_rewrite_otw_trip_status_subtitle_no_eta_out_for_pickup)
                OrderStatus.PICKED -> tvOrderStatusSubTitle.text =
                        activity.getString(R.string.send_rewrite_otw_trip_status_subtitle_no_eta_picked)
                OrderStatus.OUT_FOR_DELIVERY -> tvOrderStatusSubTitle.text =
                        activity.getString(R.string.send_rewrite_otw_trip_status_subtitle_no_eta_out_for_delivery)
                else -> throw IllegalAccessException(
                        "Invalid order value ${orderStatus} for OTW")
            }
        }
    }

    /**
     * Returns the status text, a single space, and the eta, with only the eta coloured.
     */
    private fun formatStatusWithEta(normalStringId: Int,
            eta: String,
            etaForegroundColor: Int): SpannedString {
        val orderStatusBuilder = SpannableStringBuilder()
        orderStatusBuilder.append(activity.getString(normalStringId))
        orderStatusBuilder.append(" ")
        val etaSpan = ForegroundColorSpan(
                ColorResolver.getColor(activity, etaForegroundColor))
        // The span starts after the space. For an 11-character status string, the start is 12;
        // appending a 5-character eta gives a length of 17, so characters 12 to 16 are coloured.
        val etaStartIndex = orderStatusBuilder.length
        orderStatusBuilder.append(eta)
        // SPAN_INCLUSIVE_EXCLUSIVE only matters if text is inserted at the span edges later; the
        // immutable SpannedString copy returned below never changes.
        orderStatusBuilder.setSpan(etaSpan,
                etaStartIndex,
                orderStatusBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(orderStatusBuilder)
    }

    /**
     * Receives the view as a parameter because it runs inside init, before the class fields are
     * assigned.
     */
    private fun getHeightOfCollapsedView(contentView: ViewGroup): Int {
        val orderStatusContainer: View =
                contentView.findViewById(R.id.ll_order_status_container)
        val loadingAndDriverInfoContainer: View =
                contentView.findViewById(R.id.ll_driver_details_loading_and_content_container)
        // A measure spec of 0 is UNSPECIFIED, so each container reports the height its content
        // wants rather than a height limited by a parent that has not been laid out.
        orderStatusContainer.measure(0, 0)
        loadingAndDriverInfoContainer.measure(0, 0)
        // Both container heights are added, plus 16dp converted to pixels. For example, 120px +
        // 200px + 16dp at density 2 gives 352px.
        return (orderStatusContainer.measuredHeight + loadingAndDriverInfoContainer.measuredHeight + convertDpToPixel(
                16))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollViewListenersForTogglingShadow() {
        // Only the vertical offset is used: the shadow shows as soon as the content scrolls away
        // from the top and hides again when it returns to 0.
        nsvScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    if (scrollY == 0) {
                        hideShadow()
                    } else {
                        showShadow()
                    }
                })
    }

    private fun showShadow() {
        vShadow.visibility = View.VISIBLE
    }

    private fun hideShadow() {
        vShadow.visibility = View.GONE
    }

    private fun subscribeToMapEvents() {
        // Events other than the two drag events are ignored, because the when has no else branch
        // and is used as a statement.
        mapSubscription = otwMapper.mapEventObservable.subscribe {
            when (it) {
                is AsphaltMap.MapEvent.UserDragStarted -> toggleMyLocationButton(
                        isShow = false)
                is AsphaltMap.MapEvent.UserDragFinished -> toggleMyLocationButton(
                        isShow = true)
            }
        }
    }

    /**
     * Hiding always happens, but showing requires a known user location, so the button does not
     * reappear after a drag when locator.userLocation is null.
     */
    private fun toggleMyLocationButton(isShow: Boolean) {
        if (isShow) {
            locator.userLocation?.let {
                fabMyLocation.show()
            }
        } else {
            fabMyLocation.hide()
        }
    }

}
