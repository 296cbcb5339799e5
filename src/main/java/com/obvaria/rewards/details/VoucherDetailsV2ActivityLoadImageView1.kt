/*
 * Callback that hides the voucher image shimmer by setting it GONE, which removes it from layout
 * instead of only making it invisible.
 */
package com.obvaria.rewards.details

import android.view.View
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obrivia.app.R

internal class VoucherDetailsV2ActivityLoadImageView1 (private val activity: VoucherDetailsV2Activity) :
        Function0<Unit> {
  override fun invoke() {
    activity.findViewById<AsphaltShimmer>(R.id.sv_voucher_image).visibility =
            View.GONE
  }
}
