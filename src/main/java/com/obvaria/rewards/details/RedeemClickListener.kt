/*
 * Click handler that builds a slide-to-redeem dialog from the activity's clients, user service and
 * the loaded voucher id, and stores it as the voucher sheet. When the dialog's callback runs, the
 * voucher code is shown, pricing is hidden and the call-to-action layout is removed.
 */
package com.obvaria.rewards.details

import android.view.View
import android.widget.FrameLayout
import app.core.SlideToRedeemDialog
import app.core.VoucherCodeView
import com.obrivia.app.R

internal class RedeemClickListener(private val activity: VoucherDetailsV2Activity) : View.OnClickListener {

    override fun onClick(view: View) {
        // With no voucher detail loaded, the click does nothing.
        activity.detailPresenter.voucherDetail?.let {
            // Offline store vouchers are confirmed by the staff, so title and body both carry that instruction
            activity.voucherSheet = SlideToRedeemDialog(
                activity, activity.rewardsClient, activity.userService, it.voucherId,
                if (activity.detailPresenter.voucherDetail?.response?.redeemptionType == "offline_store") "Please ask the staff to swipe the button below." else "Do you want to use this voucher?",
                if (activity.detailPresenter.voucherDetail?.response?.redeemptionType == "offline_store") "Please ask the staff to swipe the button below." else "You will get a voucher code that will be available in 'My Voucher' for the next 24 hours.") {
                (activity.findViewById<View>(R.id.layout_voucher_code) as VoucherCodeView).visibility = View.VISIBLE
                // A null response or redemption type falls to the default texts above, because the
                // comparison with "offline_store" is then false.
                activity.hidePricing()
                activity.showConfirmation()
                (activity.findViewById<View>(R.id.layout_cta) as FrameLayout).visibility = View.GONE
            }
        }
    }
}
