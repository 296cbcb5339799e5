/*
 * Click handler that sets the activity's active dialog to a new detail card of the presenter's
 * terms, passing 103.
 */
package com.obvaria.rewards.details

import android.view.View
import app.core.PreferenceStore6

internal class DescriptionClickListener(private val activity: VoucherDetailsV2Activity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.activeDialog = PreferenceStore6.VoucherDetailCard(activity, 103, activity.detailPresenter.terms)
    }
}
