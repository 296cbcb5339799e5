/*
 * Builds a cancel-order confirmation dialog whose body depends on the given CANCEL_REASON_STATE:
 * no reason picker, a single checkbox, or a RecyclerView list of reasons. The constructor inflates
 * the layout, wraps it in a DialogCard, looks up the views, configures them through
 * setInitialState and then wires the two buttons. Pressing yes dismisses the dialog and, through
 * the dismiss callback, reports a CancelReason and its text to the callbacks listener; pressing no
 * only dismisses. Callers assign callbacks and then call show.
 */
package com.obvaria.app.ridesendcommon.cancelationreason

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.obvaria.app.ridesendcommon.R
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.utils.DebounceClickListener
import app.core.AppType

/**
 * appType, isHail and cancelReasons are read only when state is MULTIPLE_REASONS, where they
 * choose which list of reasons is shown.
 */
class CancelReasonsDialog(
        private val activity: Activity,
        private val state: CANCEL_REASON_STATE,
        private val appType: AppType? = null,
        private val isHail: Boolean = false,
        private val cancelReasons: List<CancelReasonEntity>? = null
) {
    interface Callbacks {
        /**
         * reason is an empty string for GENERAL_CANCEL_REASON_ID and otherwise the resolved text
         * of the chosen string resource.
         */
        fun onCancelButtonClicked(reasonID: CancelReason, reason: String)
    }

    /**
     * If this is left null, yes still closes the dialog but no reason is reported to anyone.
     */
    var callbacks: Callbacks? = null

    /**
     * Assigned once in init; show, dismiss and isShowing all delegate to it.
     */
    private var cancelOrderDialog: DialogCard
    private val cbCancelReason: CheckBox
    private val rvCancelReason: RecyclerView
    private val yesButton: Button
    private val noButton: Button

    init {
        val view = LayoutInflater.from(activity)
                .inflate(R.layout.ride_send_common_dialog_cancel_order, null)
        cancelOrderDialog = DialogCard(activity, view)
        cbCancelReason = view.findViewById(R.id.cb_cancel_reason)
        rvCancelReason = view.findViewById(R.id.rv_cancel_reason)
        yesButton = view.findViewById(R.id.btn_cancel_order_yes)
        noButton = view.findViewById(R.id.btn_cancel_order_no)

        // This call must come after the findViewById lookups, because it writes their visibility
        // and enabled state, which the yes listener later reads.
        setInitialState()

        yesButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                setYesButtonClickListener()
            }
        })

        noButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                // No callback runs here, so backing out reports nothing.
                cancelOrderDialog.dismiss()
            }
        })
    }

    fun dismiss(onDismiss: (() -> Unit)? = null) {
        cancelOrderDialog.dismiss(onDismiss)
    }

    fun show(onShow: (() -> Unit)? = null) {
        cancelOrderDialog.show(onShow)
    }

    fun isShowing(): Boolean {
        return cancelOrderDialog.isShowing
    }

    private fun setInitialState() {
        // Every state enables yes except MULTIPLE_REASONS, where it stays disabled until a list
        // item is clicked.
        when (state) {
            CANCEL_REASON_STATE.NO_REASON -> {
                cbCancelReason.visibility = View.GONE
                rvCancelReason.visibility = View.GONE
                yesButton.isEnabled = true
            }
            CANCEL_REASON_STATE.SINGLE_REASON -> {
                rvCancelReason.visibility = View.GONE
                cbCancelReason.visibility = View.VISIBLE
                yesButton.isEnabled = true
            }
            CANCEL_REASON_STATE.MULTIPLE_REASONS -> {
                cbCancelReason.visibility = View.GONE
                rvCancelReason.visibility = View.VISIBLE
                rvCancelReason.layoutManager = LinearLayoutManager(activity)
                (rvCancelReason.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // The adapter and its list are created once here, so the reasons cannot change
                // after construction; the item-click callback is the only code that re-enables
                // yes.
                rvCancelReason.adapter = CancelReasonsAdapter(activity, getCancelReasonList(), object : CancelReasonsAdapter.Callbacks {
                    override fun onCancelReasonItemClick() {
                        yesButton.isEnabled = true
                    }
                })
                yesButton.isEnabled = false
            }
        }
    }

    private fun setYesButtonClickListener() {
        // With nothing selected in MULTIPLE_REASONS the button is still disabled, so a click does
        // nothing.
        if (yesButton.isEnabled) {
            when (state) {
                // The listener call is handed to dismiss instead of running first, so it fires
                // only when the dialog invokes its dismiss callback.
                CANCEL_REASON_STATE.NO_REASON -> cancelOrderDialog.dismiss {
                    callbacks?.onCancelButtonClicked(CancelReason.GENERAL_CANCEL_REASON_ID, "")
                }
                CANCEL_REASON_STATE.SINGLE_REASON -> cancelOrderDialog.dismiss {
                    // A checked box reports DRIVER_ASKED_TO_CANCEL_REASON_ID with localized text;
                    // unchecked falls back to the general reason with empty text, the same result
                    // as NO_REASON.
                    if (cbCancelReason.isChecked) {
                        callbacks?.onCancelButtonClicked(CancelReason.DRIVER_ASKED_TO_CANCEL_REASON_ID, activity.getString(R.string.ride_cancellation_driver_requested_cancel))
                    } else {
                        callbacks?.onCancelButtonClicked(CancelReason.GENERAL_CANCEL_REASON_ID, "")
                    }
                }
                CANCEL_REASON_STATE.MULTIPLE_REASONS -> cancelOrderDialog.dismiss {
                    // This cast holds because setInitialState installs a CancelReasonsAdapter only
                    // in this state, which is the state checked here.
                    val cancelReasonEntity = (rvCancelReason.adapter as CancelReasonsAdapter).getSelectedReason()
                    // If getSelectedReason returns null, the dialog still closes but no callback
                    // fires.
                    cancelReasonEntity?.let { callbacks?.onCancelButtonClicked(it.reasonID, activity.getString(it.reasonStringRes)) }
                }
            }
        }
    }

    // Reasons passed in take precedence over the built-in lists
    private fun getCancelReasonList(): List<CancelReasonEntity> {
        // Branches are tried in order, so a non-null cancelReasons is used even when it is empty.
        // Otherwise, with appType named GojekSingapore and isHail true, the nine SG-prefixed
        // reasons win and the hail list is skipped.
        return when {
            cancelReasons != null -> cancelReasons
            appType?.name == "GojekSingapore" -> listOf(
                    CancelReasonEntity(R.string.ride_cancellation_waited_too_long, CancelReason.SG_WAITED_TOO_LONG),
                    CancelReasonEntity(R.string.ride_cancellation_change_pickup, CancelReason.SG_CHANGE_PICKUP),
                    CancelReasonEntity(R.string.ride_cancellation_accident, CancelReason.SG_ACCIDENT),
                    CancelReasonEntity(R.string.ride_cancellation_different_option, CancelReason.SG_FOUND_DIFFERENT_OPTION),
                    CancelReasonEntity(R.string.ride_cancellation_driver_not_moving, CancelReason.SG_DRIVER_NOT_MOVING),
                    CancelReasonEntity(R.string.ride_cancellation_driver_not_contactable, CancelReason.SG_DRIVER_NOT_CONTACTABLE),
                    CancelReasonEntity(R.string.ride_cancellation_bike_broken, CancelReason.SG_BIKE_BROKEN),
                    CancelReasonEntity(R.string.ride_cancellation_driver_too_far_away, CancelReason.SG_DRIVER_TOO_FAR_AWAY),
                    CancelReasonEntity(R.string.ride_cancellation_driver_requested_cancel, CancelReason.SG_DRIVER_REQUESTED_CANCEL)
            )
            // Six reasons, used only when the appType name does not match; CHANGE_PICKUP and
            // FOUND_DIFFERENT_OPTION reuse the default list's IDs and strings.
            isHail -> listOf(
                    CancelReasonEntity(R.string.ride_cancellation_hail_long_queue, CancelReason.HAIL_LONG_QUEUE),
                    CancelReasonEntity(R.string.ride_cancellation_hail_no_driver_found, CancelReason.HAIL_NO_DRIVER_FOUND),
                    CancelReasonEntity(R.string.ride_cancellation_hail_pickup_point_not_found, CancelReason.HAIL_NO_PICKUP_POINT_FOUND),
                    CancelReasonEntity(R.string.ride_cancellation_change_pickup, CancelReason.CHANGE_PICKUP),
                    CancelReasonEntity(R.string.ride_cancellation_different_option, CancelReason.FOUND_DIFFERENT_OPTION),
                    CancelReasonEntity(R.string.ride_cancellation_hail_driver_rejected_order, CancelReason.HAIL_DRIVER_REJECTED_ORDER)
            )
            else -> listOf(
                    CancelReasonEntity(R.string.ride_cancellation_waited_too_long, CancelReason.WAITED_TOO_LONG),
                    CancelReasonEntity(R.string.ride_cancellation_change_pickup, CancelReason.CHANGE_PICKUP),
                    CancelReasonEntity(R.string.ride_cancellation_accident, CancelReason.ACCIDENT),
                    CancelReasonEntity(R.string.ride_cancellation_different_option, CancelReason.FOUND_DIFFERENT_OPTION),
                    CancelReasonEntity(R.string.ride_cancellation_driver_not_moving, CancelReason.DRIVER_NOT_MOVING),
                    CancelReasonEntity(R.string.ride_cancellation_driver_not_contactable, CancelReason.DRIVER_NOT_CONTACTABLE),
                    CancelReasonEntity(R.string.ride_cancellation_bike_broken, CancelReason.BIKE_BROKEN),
                    CancelReasonEntity(R.string.ride_cancellation_driver_too_far_away, CancelReason.DRIVER_TOO_FAR_AWAY),
                    CancelReasonEntity(R.string.ride_cancellation_driver_requested_cancel, CancelReason.DRIVER_REQUESTED_CANCEL)
            )
        }
    }
}
