package com.obvaria.rewards.details

import android.view.View
import app.core.DetailsDialog

internal class VoucherShareClickListener(private val activity: VoucherDetailsV2Activity) :
        View.OnClickListener {
  override fun onClick(v: View?) {
    // Opens the voucher detail card with the presenter's description model, replacing the
    // activity's active dialog.
    activity.setActiveDialog(DetailsDialog.VoucherDetailCard(activity, 102,
            activity.detailPresenter.descriptionDataModel))
  }
}
