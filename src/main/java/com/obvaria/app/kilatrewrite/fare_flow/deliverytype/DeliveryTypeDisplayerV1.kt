/*
 * Shows the delivery-type row of the fare screen and keeps it in step with fare data. At
 * construction it inflates the row into the given container, binds its child views, and sets the
 * icon, label and SLA visibility. Callers then drive it through showLoading, showError and
 * showData. showData refreshes the label and SLA, enables the row only when both fares are
 * serviceable, and handles the surge icon and a once-only surge dialog. Tapping an enabled row
 * starts ChangeDeliveryTypeFlow, and the user's choice is passed to the registered callbacks.
 */
package com.obvaria.app.kilatrewrite.fare_flow.deliverytype

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.DialogCardFactory2
import app.core.LocalizedStringProvider
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.FareResponse
import com.obvaria.app.kilatrewrite.extensions.setDebounceClickListener
import com.obvaria.app.kilatrewrite.fare_flow.ChangeDeliveryTypeFlow
import com.obvaria.app.kilatrewrite.fare_flow.checkIfSurgeApplied
import com.obvaria.app.kilatrewrite.getAppType
import com.obvaria.app.kilatrewrite.utils.PriceFormatter
import com.obvaria.app.kilatrewrite.utils.SameDayUtil
import com.obvaria.app.kilatrewrite.utils.SendPreference

internal class DeliveryTypeDisplayerV1(
    private val activity: Activity,
    containerView: ViewGroup,
    deliveryType: DeliveryType,
    private val priceFormatter: PriceFormatter,
    private val sameDayUtil: SameDayUtil,
    private val sendPreference: SendPreference,
    private val firebaseRemoteConfigService: LocalizedStringProvider
) : DeliveryTypeDisplayerContract {

    private val clDeliveryTypeContainer: ConstraintLayout
    private val ivDeliveryType: ImageView
    private val tvDeliveryType: TextView
    private val ivSurge: ImageView
    private val tvDeliverySla: TextView
    private val ivChangeDeliveryTypeOverflow: ImageView
    /**
     * Read once at construction; its name picks both the bike icon and, for two names, a fixed
     * label.
     */
    private val appType = activity.applicationContext.getAppType()

    /**
     * Starts as the constructor value and is changed only by changeDeliveryType. Every showData
     * reads it, so a changed type's label and SLA text appear on the next showData call, not at
     * once.
     */
    private var selectedDeliveryType = deliveryType
    /**
     * Stays null until setCallbacks is called; a selection made before that is dropped by the safe
     * call in launchChangeDeliveryFlow.
     */
    private var callbacks: DeliveryTypeDisplayerContract.Callbacks? = null

    init {
        // Inflated without a parent and then attached, so every findViewById below searches only
        // this row.
        clDeliveryTypeContainer = View.inflate(activity, R.layout.send_rewrite_delivery_type_v1, null) as ConstraintLayout
        containerView.addView(clDeliveryTypeContainer)
        ivDeliveryType = clDeliveryTypeContainer.findViewById(R.id.iv_delivery_type)
        tvDeliveryType = clDeliveryTypeContainer.findViewById(R.id.tv_delivery_type)
        ivSurge = clDeliveryTypeContainer.findViewById(R.id.iv_surge)
        tvDeliverySla = clDeliveryTypeContainer.findViewById(R.id.tv_delivery_sla)
        ivChangeDeliveryTypeOverflow = clDeliveryTypeContainer.findViewById(R.id.iv_change_delivery_type_overflow)

        // A tap on the surge icon always shows the dialog, whatever the once-only preference flag
        // says.
        ivSurge.setDebounceClickListener { showSurgeDialog() }
        setServiceTypeIcon()
        setDeliveryType(selectedDeliveryType)
        // SLA visibility is set only here, so it stays fixed for this instance's life; later calls
        // change only the SLA text.
        toggleSlaVisibility()
    }

    /**
     * Label and SLA keep their last text; only the surge icon is hidden and the row is locked.
     */
    override fun showLoading() {
        ivSurge.visibility = View.GONE
        setServiceTypeIcon()
        disableChangeDeliveryTypeContainer()
    }

    override fun showError() {
        ivSurge.visibility = View.GONE
        disableChangeDeliveryTypeContainer()
    }

    override fun showData(fareResponse: FareResponse, paymentType: PaymentType, gopayBalance: Double?) {
        setDeliveryType(selectedDeliveryType)
        showSLA(selectedDeliveryType)
        enableOrDisableChangeDeliveryTypeContainer(fareResponse, paymentType, gopayBalance)
        toggleSurgeIconVisibility(fareResponse, selectedDeliveryType)
        showSurgeDialogIfApplicable(fareResponse, selectedDeliveryType)
    }

    override fun changeDeliveryType(deliveryType: DeliveryType) {
        selectedDeliveryType = deliveryType
        animateDeliveryTypeViews()
    }

    override fun setCallbacks(callbacks: DeliveryTypeDisplayerContract.Callbacks) {
        this.callbacks = callbacks
    }

    /**
     * Any name not matched by the first two branches gets the same drawable, so the third branch
     * changes nothing.
     */
    private fun setServiceTypeIcon() = ivDeliveryType.setImageResource(
        when (appType.name) {
            "Obrivia" -> R.drawable.viet_instant_ic_bike_solid_bg_enabled
            "Get" -> R.drawable.get_instant_ic_bike_solid_bg_enabled
            "Gojek" -> R.drawable.send_rewrite_ic_bike_solid_bg_enabled
            else -> R.drawable.send_rewrite_ic_bike_solid_bg_enabled
        }
    )

    /**
     * Example: sameDay serviceable and instant not serviceable gives a disabled row, because there
     * is nothing to switch to.
     */
    private fun enableOrDisableChangeDeliveryTypeContainer(fareResponse: FareResponse, paymentType: PaymentType, gopayBalance: Double?) {
        if (fareResponse.sameDay.serviceable && fareResponse.instant.serviceable) {
            enableChangeDeliveryTypeContainer(fareResponse, paymentType, gopayBalance)
        } else {
            disableChangeDeliveryTypeContainer()
        }
    }

    private fun enableChangeDeliveryTypeContainer(fareResponse: FareResponse, paymentType: PaymentType, gopayBalance: Double?) {
        clDeliveryTypeContainer.isEnabled = true
        ivChangeDeliveryTypeOverflow.visibility = View.VISIBLE
        // The listener captures this call's fare, payment type and balance, and each showData
        // replaces it. A tap therefore always uses the latest data.
        clDeliveryTypeContainer.setDebounceClickListener { launchChangeDeliveryFlow(fareResponse, paymentType, gopayBalance) }
    }

    private fun disableChangeDeliveryTypeContainer() {
        ivChangeDeliveryTypeOverflow.visibility = View.GONE
        clDeliveryTypeContainer.isEnabled = false
        // Removing the listener keeps a tap on the disabled row from opening the flow.
        clDeliveryTypeContainer.setOnClickListener(null)
    }

    private fun launchChangeDeliveryFlow(fareResponse: FareResponse, paymentType: PaymentType, gopayBalance: Double?) {
        // A new flow is built on every tap, so no state carries over between taps.
        val changeDeliveryTypeFlow = ChangeDeliveryTypeFlow(activity, priceFormatter, sameDayUtil)
        changeDeliveryTypeFlow.callbacks = (object : ChangeDeliveryTypeFlow.Callbacks {
            override fun deliveryTypeSelected(deliveryType: DeliveryType) {
                // The selection is not applied here. selectedDeliveryType stays as it was until a
                // caller invokes changeDeliveryType.
                callbacks?.onDeliveryTypeChanged(deliveryType, fareResponse, gopayBalance)
            }
        })
        changeDeliveryTypeFlow.start(fareResponse, paymentType, gopayBalance)
    }

    private fun setDeliveryType(deliveryType: DeliveryType) {
        // For these two names the label is always the instant string whatever deliveryType is, and
        // the function returns before the general branch.
        when (appType.name) {
            "Obrivia" -> return tvDeliveryType.setText(activity.getString(R.string.send_rewrite_estimates_delivery_type_instant))
            "Get" -> return tvDeliveryType.setText(activity.getString(R.string.get_send_rewrite_estimates_delivery_type_instant))
            else -> {
            }
        }
        tvDeliveryType.setText(
            activity.getString(
                when (deliveryType) {
                    DeliveryType.INSTANT -> R.string.send_rewrite_estimates_delivery_type_instant
                    DeliveryType.SAMEDAY -> R.string.send_rewrite_estimates_delivery_type_sameday
                }
            )
        )
    }

    private fun showSLA(deliveryType: DeliveryType) {
        tvDeliverySla.setText(
            when (deliveryType) {
                // toUpperCase with no argument uses the device's default locale.
                DeliveryType.INSTANT -> activity.getString(R.string.send_rewrite_instant_delivery_sla).toUpperCase()
                DeliveryType.SAMEDAY -> sameDayUtil.deliverySla
                else -> return
            }
        )
    }

    private fun showSurgeDialog() {
        DialogCardFactory2.createSurgeDialog(activity).show()
    }

    // The surge dialog is shown automatically only once; the stored flag is cleared afterwards.
    private fun showSurgeDialogIfApplicable(fareResponse: FareResponse, deliveryType: DeliveryType) =
        if (fareResponse.checkIfSurgeApplied(deliveryType)
            && sendPreference.getBoolean("send_rewrite_should_show_surge_dialog", true)) {
            // The flag defaults to true when absent, so the first surge-bearing showData shows the
            // dialog. Writing false before showing means every later call skips it.
            sendPreference.setBoolean("send_rewrite_should_show_surge_dialog", false)
            showSurgeDialog()
        } else Unit

    private fun toggleSurgeIconVisibility(
        fareResponse: FareResponse,
        deliveryType: DeliveryType
    ) {
        // Uses the same surge check as the auto dialog, for the currently selected type only.
        ivSurge.visibility = if (fareResponse.checkIfSurgeApplied(deliveryType)) View.VISIBLE else View.GONE
    }

    private fun toggleSlaVisibility() {
        // shouldShowSlaView decides from the provider passed in at construction.
        tvDeliverySla.visibility = if (shouldShowSlaView(firebaseRemoteConfigService)) View.VISIBLE else View.GONE
    }

    private fun animateDeliveryTypeViews() {
        // Both texts fade from 0 to 1 alpha and slide up from 20 pixels to their rest position.
        // All four animators run together for 500 ms.
        val deliveryTypeAlpha = ObjectAnimator.ofFloat(tvDeliveryType, "alpha", 0f, 1f)
        val deliveryTypeTranslationY = ObjectAnimator.ofFloat(tvDeliveryType, "translationY", 20f, 0f)
        val slaAlpha = ObjectAnimator.ofFloat(tvDeliverySla, "alpha", 0f, 1f)
        val slaTranslationY = ObjectAnimator.ofFloat(tvDeliverySla, "translationY", 20f, 0f)
        AnimatorSet().apply {
            duration = 500L
            playTogether(deliveryTypeAlpha, deliveryTypeTranslationY, slaAlpha, slaTranslationY)
            start()
        }
    }
}
