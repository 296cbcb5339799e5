/*
 * Builds the delivery-type picker for a fare screen. It inflates one layout holding an instant
 * row, a same-day row, a full-width instant-only card and a shimmer loader, and adds it to the
 * given container during construction. The contract methods showLoading, showError and showData
 * switch among these views, and showData reads the fare response to enable or disable each option,
 * route row taps to the callbacks and show surge icons. Row taps are forwarded through a nullable
 * callbacks reference, so setCallbacks must run first or the taps are dropped.
 */
package com.obvaria.app.kilatrewrite.fare_flow.deliverytype

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core.AppImageView
import app.core.ColorResolver
import android.support.v7.widget.AppCompatTextView
import app.core.DialogCardFactory2
import app.core.LocalizedStringProvider
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.FareResponse
import com.obvaria.app.kilatrewrite.extensions.setDebounceClickListener
import com.obvaria.app.kilatrewrite.fare_flow.checkIfSurgeApplied
import com.obvaria.app.kilatrewrite.fare_flow.deliverytype.views.DeliveryTypeView
import com.obvaria.app.kilatrewrite.getAppType
import com.obvaria.app.kilatrewrite.utils.SameDayUtil
import com.obvaria.app.kilatrewrite.utils.SendPreference
import com.obvaria.asphalt.indicators.AsphaltShimmer

/**
 * deliveryType is only the starting selection, applied through changeDeliveryType at the end of
 * init. firebaseRemoteConfigService is used only as the argument to shouldShowSlaView.
 */
class DeliveryTypeDisplayerV2(
    private val activity: Activity,
    containerView: ViewGroup,
    deliveryType: DeliveryType,
    private val sameDayUtil: SameDayUtil,
    private val sendPreference: SendPreference,
    private val firebaseRemoteConfigService: LocalizedStringProvider
) : DeliveryTypeDisplayerContract {

    /**
     * Inflated without a parent, so the layout is attached only when init adds it to
     * containerView.
     */
    private val llDeliveryTypeContainer = View.inflate(activity, R.layout.send_rewrite_delivery_type_v2, null) as LinearLayout
    private val appType = activity.applicationContext.getAppType()
    /**
     * Only changeDeliveryType reassigns this after construction. showData reads it to decide
     * whether the surge dialog applies.
     */
    private var selectedDeliveryType: DeliveryType = deliveryType
    /**
     * Stays null until setCallbacks runs. Every row listener reaches it with a safe call, so
     * earlier taps do nothing.
     */
    private var callbacks: DeliveryTypeDisplayerContract.Callbacks? = null

    private val deliveryTypeInstant: DeliveryTypeView = llDeliveryTypeContainer.findViewById(R.id.delivery_type_instant)
    private val deliveryTypeSameday: DeliveryTypeView = llDeliveryTypeContainer.findViewById(R.id.delivery_type_sameday)

    /**
     * Shown in place of both rows when same-day is not serviceable or after an error.
     */
    private val clFullLengthInstantDeliveryTypeContainer: ViewGroup =
        llDeliveryTypeContainer.findViewById(R.id.cl_full_length_instant_delivery_type)
    private val ivFullLengthInstantDeliveryType: AppImageView =
        llDeliveryTypeContainer.findViewById(R.id.iv_full_length_instant_delivery_type)
    private val tvFullLengthInstantDeliveryTypeTitle: AppCompatTextView =
        llDeliveryTypeContainer.findViewById(R.id.tv_full_length_instant_delivery_type_title)
    private val tvFullLengthInstantDeliveryTypeSla: AppCompatTextView =
        llDeliveryTypeContainer.findViewById(R.id.tv_full_length_instant_delivery_sla)
    private val ivFullLengthInstantDeliveryTypeSurge: AppImageView =
        llDeliveryTypeContainer.findViewById(R.id.iv_full_length_instant_surge)

    private val svLoading: AsphaltShimmer = llDeliveryTypeContainer.findViewById(R.id.sv_delivery_type_loading)

    /**
     * The order matters: titles are set, then instant SLA labels are hidden by the default false,
     * and only then are the rows' selected flags applied.
     */
    init {
        containerView.addView(llDeliveryTypeContainer)
        // Tapping a surge icon always opens the dialog, whatever the one-time preference flag
        // says.
        deliveryTypeInstant.ivSurge.setDebounceClickListener {
            showSurgeDialog()
        }
        deliveryTypeSameday.ivSurge.setDebounceClickListener {
            showSurgeDialog()
        }
        ivFullLengthInstantDeliveryTypeSurge.setDebounceClickListener {
            showSurgeDialog()
        }
        // This is a fixed string for the instant row and card, while the same-day SLA text is set
        // later from the fare response.
        deliveryTypeInstant.tvDeliverySla.text =
            activity.getString(R.string.send_rewrite_instant_delivery_sla).toUpperCase()
        tvFullLengthInstantDeliveryTypeSla.text =
            activity.getString(R.string.send_rewrite_instant_delivery_sla).toUpperCase()
        setDeliveryTypeTitles()
        toggleSlaVisibility()
        changeDeliveryType(selectedDeliveryType)
    }

    /**
     * Only visibility changes here. Listeners and colours from an earlier showData stay attached
     * to the hidden views.
     */
    override fun showLoading() {
        deliveryTypeInstant.visibility = View.GONE
        deliveryTypeSameday.visibility = View.GONE
        clFullLengthInstantDeliveryTypeContainer.visibility = View.GONE
        svLoading.visibility = View.VISIBLE
    }

    /**
     * The net result is the full-width card in its disabled state with the instant SLA hidden. The
     * same-day rows are hidden even though their SLA label visibility is recomputed.
     */
    override fun showError() {
        svLoading.visibility = View.GONE
        toggleSlaVisibility()
        toggleFullLengthInstantViewVisibility(true)
        toggleInstantViewState(false)
    }

    /**
     * The order matters: setSuccessViewVisibilities may force an instant click first.
     * selectedDeliveryType is read afterwards, so any change made synchronously during that click
     * is what the surge check sees.
     */
    override fun showData(fareResponse: FareResponse, paymentType: PaymentType, gopayBalance: Double?) {
        setSuccessViewVisibilities(fareResponse, gopayBalance)
        toggleSurgeIconVisibility(fareResponse)
        showSurgeDialogIfApplicable(fareResponse, selectedDeliveryType)
    }

    /**
     * This updates state and the selected flags only. No callback fires, so selecting from code
     * does not notify listeners.
     */
    override fun changeDeliveryType(selectedDeliveryType: DeliveryType) {
        this.selectedDeliveryType = selectedDeliveryType
        deliveryTypeInstant.isSelected = selectedDeliveryType == DeliveryType.INSTANT
        deliveryTypeSameday.isSelected = selectedDeliveryType == DeliveryType.SAMEDAY
    }

    override fun setCallbacks(callbacks: DeliveryTypeDisplayerContract.Callbacks) {
        this.callbacks = callbacks
    }

    /**
     * Both listeners capture this call's fareResponse and gopayBalance. Each showData replaces
     * them, so taps always report the latest response.
     */
    private fun setSuccessViewVisibilities(fareResponse: FareResponse, gopayBalance: Double?) {
        svLoading.visibility = View.GONE

        // Set before the forced click below so that click reaches callbacks with the current
        // response. It is attached even when instant is inactive.
        deliveryTypeInstant.setOnClickListener {
            callbacks?.onDeliveryTypeChanged(DeliveryType.INSTANT, fareResponse, gopayBalance)
        }

        // Example: same-day is selected and the response has serviceable=true, active=false.
        // performClick runs the instant listener, which calls onDeliveryTypeChanged(INSTANT,
        // fareResponse, gopayBalance). If same-day is still available, nothing is clicked.
        if ((!fareResponse.sameDay.serviceable || !fareResponse.sameDay.active) &&
            deliveryTypeSameday.isSelected
        )
            deliveryTypeInstant.performClick()

        // serviceable=false collapses to the single instant card. serviceable=true with
        // active=false keeps both rows, with same-day drawn disabled below.
        toggleFullLengthInstantViewVisibility(!fareResponse.sameDay.serviceable)

        // Besides colours and icons, this also decides whether the instant SLA labels show.
        toggleInstantViewState(fareResponse.instant.active)

        deliveryTypeSameday.apply {
            // Active same-day uses the SLA text from sameDayUtil. Inactive same-day shows the
            // response's own deliverySLA text in the not-available colour.
            if (fareResponse.sameDay.active) {
                ivDeliveryType.setImageResource(R.drawable.ic_delivery_type_sameday)
                tvDeliveryType.setTextColor(
                    ColorResolver.resolve(
                        activity,
                        R.color.asphalt_black_100
                    )
                )
                tvDeliverySla.setTextColor(
                    ColorResolver.resolve(
                        activity,
                        R.color.asphalt_black_80
                    )
                )
                tvDeliverySla.text = sameDayUtil.deliverySla.toUpperCase()
                setOnClickListener {
                    callbacks?.onDeliveryTypeChanged(DeliveryType.SAMEDAY, fareResponse, gopayBalance)
                }
            } else {
                ivDeliveryType.setImageResource(R.drawable.ic_delivery_type_sameday_disabled)
                tvDeliveryType.setTextColor(
                    ColorResolver.resolve(
                        activity,
                        R.color.send_rewrite_delivery_details_title
                    )
                )
                tvDeliverySla.setTextColor(
                    ColorResolver.resolve(
                        activity,
                        R.color.send_rewrite_sameday_not_available
                    )
                )
                tvDeliverySla.text = fareResponse.sameDay.deliverySLA
                // Removing the listener means tapping a disabled same-day row never calls back.
                setOnClickListener(null)
            }
        }
    }

    /**
     * This never touches the shimmer, so callers hide svLoading themselves.
     */
    private fun toggleFullLengthInstantViewVisibility(instantOnly: Boolean) {
        if (instantOnly) {
            clFullLengthInstantDeliveryTypeContainer.visibility = View.VISIBLE
            deliveryTypeInstant.visibility = View.GONE
            deliveryTypeSameday.visibility = View.GONE
        } else {
            clFullLengthInstantDeliveryTypeContainer.visibility = View.GONE
            deliveryTypeInstant.visibility = View.VISIBLE
            deliveryTypeSameday.visibility = View.VISIBLE
        }
    }

    /**
     * The comparison with true hides an icon when price or its flag is null. The instant flag
     * drives both the row icon and the card icon.
     */
    private fun toggleSurgeIconVisibility(response: FareResponse) {
        deliveryTypeInstant.ivSurge.visibility =
            if (response.instant.price?.dynamicSurgeEnabled == true) View.VISIBLE else View.GONE

        ivFullLengthInstantDeliveryTypeSurge.visibility =
            if (response.instant.price?.dynamicSurgeEnabled == true) View.VISIBLE else View.GONE

        deliveryTypeSameday.ivSurge.visibility =
            if (response.sameDay.price?.dynamicSurgeEnabled == true) View.VISIBLE else View.GONE
    }

    /**
     * The parameter only affects the two instant labels. The same-day label depends solely on
     * shouldShowSlaView.
     */
    private fun toggleSlaVisibility(isInstantChecked: Boolean = false) {
        deliveryTypeInstant.tvDeliverySla.visibility =
            if (isInstantChecked && shouldShowSlaView(firebaseRemoteConfigService)) View.VISIBLE else View.GONE
        tvFullLengthInstantDeliveryTypeSla.visibility =
            if (isInstantChecked && shouldShowSlaView(firebaseRemoteConfigService)) View.VISIBLE else View.GONE

        deliveryTypeSameday.tvDeliverySla.visibility =
            if (shouldShowSlaView(firebaseRemoteConfigService)) View.VISIBLE else View.GONE
    }

    // The surge dialog is shown automatically only once; the preference flag is cleared afterwards.
    private fun showSurgeDialogIfApplicable(response: FareResponse, type: DeliveryType) {
        // A missing key reads as true, so the first surge for the current type shows the dialog.
        // The flag is written false before the dialog opens.
        if (checkIfSurgeApplied(response, type) &&
            sendPreference.getBoolean("send_rewrite_should_show_surge_dialog", true)) {
            sendPreference.setBoolean("send_rewrite_should_show_surge_dialog", false)
            showSurgeDialog()
        }
    }

    /**
     * Each call builds and shows a new dialog from the activity.
     */
    private fun showSurgeDialog() =
        DialogCardFactory2.createSurgeDialog(activity).show()

    private fun setDeliveryTypeTitles() {
        deliveryTypeInstant.tvDeliveryType.text =
            activity.getString(R.string.send_rewrite_delivery_type_instant_title)
        tvFullLengthInstantDeliveryTypeTitle.text =
            activity.getString(R.string.send_rewrite_delivery_type_instant_title)
        deliveryTypeSameday.tvDeliveryType.text =
            activity.getString(R.string.send_rewrite_delivery_type_sameday)

        // Only the "Get" app type swaps the two instant titles. The same-day title stays the same
        // for every app type.
        if (appType.name == "Get") {
            deliveryTypeInstant.tvDeliveryType.text =
                activity.getString(R.string.get_send_rewrite_estimates_delivery_type_instant)
            tvFullLengthInstantDeliveryTypeTitle.text =
                activity.getString(R.string.get_send_rewrite_estimates_delivery_type_instant)
        }
    }

    /**
     * In the enabled branch the SLA is first set visible, but toggleSlaVisibility(true) then
     * recomputes it. The final instant SLA visibility therefore still depends on
     * shouldShowSlaView. The disabled branch hides both instant SLA labels.
     */
    private fun toggleInstantViewState(enabled: Boolean) {
        if (enabled) {
            deliveryTypeInstant.apply {
                tvDeliveryType.setTextColor(ColorResolver.resolve(activity, R.color.asphalt_black_100))
                ivDeliveryType.setImageResource(R.drawable.ic_delivery_type_instant)
                tvDeliverySla.visibility = View.VISIBLE
            }
            tvFullLengthInstantDeliveryTypeTitle.setTextColor(
                ColorResolver.resolve(
                    activity,
                    R.color.asphalt_black_100
                )
            )
            ivFullLengthInstantDeliveryType.setImageResource(R.drawable.ic_delivery_type_instant)
            toggleSlaVisibility(true)
        } else {
            deliveryTypeInstant.apply {
                tvDeliveryType.setTextColor(
                    ColorResolver.resolve(
                        activity,
                        R.color.send_rewrite_delivery_details_title
                    )
                )
                ivDeliveryType.setImageResource(R.drawable.ic_delivery_type_instant_disabled)
                tvDeliverySla.visibility = View.GONE
            }
            tvFullLengthInstantDeliveryTypeTitle.setTextColor(
                ColorResolver.resolve(
                    activity,
                    R.color.send_rewrite_delivery_details_title
                )
            )
            ivFullLengthInstantDeliveryType.setImageResource(R.drawable.ic_delivery_type_instant_disabled)
            toggleSlaVisibility(false)
        }
    }

}
