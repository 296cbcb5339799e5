/*
 * Click handler that sets the activity's active dialog to a new detail card of the presenter's
 * terms, passing 101.
 */
package com.obvaria.rewards.details

import android.view.View
import app.core.PreferenceStore6

internal class TermsClickListener(private val activity: VoucherDetailsV2Activity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.activeDialog = PreferenceStore6.VoucherDetailCard(activity, 101, activity.detailPresenter.terms)
    }
}
