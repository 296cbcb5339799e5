package core

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvaria.rewards.batch.VoucherBatchResponse

/** A deals voucher is bought with GoPay, so it carries a GoPay price (-1 means none). */
fun VoucherBatchResponse.isForDeals(): Boolean = goPayPrice != -1L

/** The price in the voucher's own currency: the GoPay price for deals, otherwise the points. */
fun VoucherBatchResponse.getVoucherCost(): Long = if (isForDeals()) goPayPrice else points

/** Sold out (2) and not yet available (3) vouchers cannot be bought. */
fun VoucherBatchResponse.isAvailableForPurchase(): Boolean = availabilityStatus != 2 && availabilityStatus != 3

/** A marketing voucher has neither a points price nor a GoPay price. */
fun VoucherBatchResponse.isMarketingVoucher(): Boolean = points == 0L && goPayPrice == -1L

/** Loads the header image at the given width (half as tall); onLoaded runs once the image is shown. */
fun ImageView.loadV2VoucherDetailsImage(imageUrl: String?, width: Int, onLoaded: () -> Unit) {
    Glide.with(context).load(imageUrl).override(width, width / 2)
            .listener(object : RequestListener<String, GlideDrawable> {
                override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean = false

                override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?,
                                             isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                    onLoaded()
                    return false
                }
            })
            .into(this)
}
