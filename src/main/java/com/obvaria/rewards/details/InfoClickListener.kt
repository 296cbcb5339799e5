/*
 * Click handler that shows the shared voucher-on-the-way dialog for the details activity.
 */
package com.obvaria.rewards.details

import android.view.View
import app.core.CurrencyFormatter3

internal class InfoClickListener(private val activity: VoucherDetailsV2Activity) : View.OnClickListener {

    override fun onClick(view: View) {
        CurrencyFormatter3.showVoucherOnTheWayDialog(activity)
    }
}
