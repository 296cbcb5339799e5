/*
 * Click listener that builds a detail card with code 102 and the presenter's terms and stores it
 * as the activity's active dialog.
 */
package com.obvaria.rewards.details

import android.view.View
import app.core.PreferenceStore6

internal class VoucherShareClickListener(private val activity: VoucherDetailsV2Activity) :
        View.OnClickListener {
  override fun onClick(v: View?) {
    activity.activeDialog = PreferenceStore6.VoucherDetailCard(activity, 102,
            activity.detailPresenter.terms)
  }
}
