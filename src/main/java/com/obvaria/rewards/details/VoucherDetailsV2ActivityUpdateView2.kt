/*
 * Callback that sets the expiry date text: empty input gives empty text, type 1040 uses the
 * pattern dd MMM yyyy, and every other type uses dd MMMM yyyy.
 */
package com.obvaria.rewards.details

import android.widget.TextView
import app.core.CurrencyFormatter3.formatTimestamp
import com.obrivia.app.R

internal class VoucherDetailsV2ActivityUpdateView2 (private val activity: VoucherDetailsV2Activity) :
        Function1<String, Unit> {
  override fun invoke(it: String) {
    activity.findViewById<TextView>(R.id.txt_expiry_date).text = if (it.isEmpty()) ""
    else if (activity.voucherType == 1040) formatTimestamp(it, "dd MMM yyyy")
    else formatTimestamp(it, "dd MMMM yyyy")
  }
}
