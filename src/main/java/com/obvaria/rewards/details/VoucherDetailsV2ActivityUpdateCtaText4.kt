/*
 * No-argument callback that hides both the pricing row and the call-to-action container by setting
 * them GONE, looking each view up by ID on every call.
 */
package com.obvaria.rewards.details

import android.view.View
import android.widget.FrameLayout
import app.core.PriceRowView
import com.obrivia.app.R

internal class VoucherDetailsV2ActivityUpdateCtaText4 (private val activity: VoucherDetailsV2Activity) :
        Function0<Unit> {
  override fun invoke() {
    activity.findViewById<PriceRowView>(R.id.widget_pricing).visibility = View.GONE
    activity.findViewById<FrameLayout>(R.id.layout_cta).visibility = View.GONE
  }
}
