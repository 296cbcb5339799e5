/*
 * Callback that, given an image URL, asks the activity to load the voucher image and then hides
 * the image view when the response's availability status is 2.
 */
package com.obvaria.rewards.details

import android.widget.ImageView
import app.core.hide
import com.obvaria.rewards.batch.VoucherBatchResponse
import com.obrivia.app.R

internal class VoucherDetailsV2ActivityUpdateView1 (private val activity: VoucherDetailsV2Activity,
                                                    private val response: VoucherBatchResponse) :
        Function1<String, Unit> {
  override fun invoke(imgUrl: String) {
    activity.loadVoucherImage(imgUrl)
    if (response.availabilityStatus == 2) {
      activity.findViewById<ImageView>(R.id.img_voucher).hide()
    }
  }
}
