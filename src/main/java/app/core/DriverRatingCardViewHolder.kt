/*
 * Fills a driver-rating card with a service logo, a title, the driver's name, an address and a
 * driver photo. The photo is loaded through Glide as a bitmap, and DriverImageTarget turns it into
 * a circular drawable. The constructor works out one pixel size from the display metrics, and bind
 * uses it when the photo URL carries no size. Holders are reused, so bind cancels the previous
 * photo request before it starts a new one. This keeps a late bitmap from an earlier card from
 * replacing this card's photo.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.obvaria.shuffle.api.Card
import com.obrivia.app.R

class DriverRatingCardViewHolder(itemView: View, private val adapterBridge: AdapterBridge) :
    BaseCardViewHolder(itemView) {

    private val logoView: ImageView = itemView.findViewById<View>(R.id.product_logo_view) as ImageView
    private val titleView: TextView = itemView.findViewById<View>(R.id.card_title_view) as TextView
    private val driverImageView: ImageView = itemView.findViewById<View>(R.id.driver_image_view) as ImageView
    private val driverNameView: TextView = itemView.findViewById<View>(R.id.driver_name_view) as TextView
    private val addressView: TextView = itemView.findViewById<View>(R.id.address_view) as TextView
    private val ratingBar: RatingBar = itemView.findViewById<View>(R.id.driver_rating_bar_view) as RatingBar
    /**
     * The bridge's activity serves as the Context here, and init also casts it to Activity to read
     * the display metrics, so it must really be an Activity.
     */
    private val context: Context = adapterBridge.activity as Context
    private val imageSize: Int
    /**
     * Target of the pending photo request, kept so the next bind can cancel it. It is null when no
     * photo request is running.
     */
    private var imageTarget: SimpleTarget<Bitmap>? = null

    init {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Default driver photo size: 72dp in pixels
        imageSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, displayMetrics).toInt()
    }

    override fun bind(card: Card, position: Int) {
        super.bind(card, position)
        // Cancel first, before any view is touched, so the earlier card's request cannot finish
        // after this card is bound.
        imageTarget?.let { Glide.clear(it) }
        imageTarget = null
        logoView.setImageDrawable(ColorResolver.getDrawable(context, card.service.logoResId))
        val imageUrl = card.content.imageUrl
        if (!TextUtils.isEmpty(imageUrl)) {
            val urlModifier = ImageUrl.ImageUrlParser.fromUrl(imageUrl!!)
            // The size falls back only when both sides are -1. A URL with one known side keeps its
            // values. For example, on a display with density 3.0, 72dp gives 216, so a 216x216 URL
            // is requested.
            if (urlModifier.width == -1 && urlModifier.height == -1) {
                urlModifier.width = imageSize
                urlModifier.height = imageSize
            }

            imageTarget = glide.load(urlModifier.buildSizedUrl(urlModifier.width, urlModifier.height)).asBitmap().into(DriverImageTarget(this))
        } else {
            // With no URL there is no target to keep, because imageTarget was already set to null
            // above. Any request on the view itself is cleared before a fixed drawable is loaded
            // into it.
            Glide.clear(driverImageView)
            glide.load(2131233281).into(driverImageView)
        }
        titleView.text = card.content.title
        driverNameView.text = card.content.subTitle
        addressView.text = card.content.description
        ratingBar.setOnClickListener {
            adapterBridge
        }
    }

    /**
     * Writes straight into the holder's driverImageView. It rounds the bitmap with setCircular,
     * and the bitmap may be null because the callback allows it.
     */
    class DriverImageTarget internal constructor(private val holder: DriverRatingCardViewHolder) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
            val drawable = DialogParams.createRoundedDrawable(holder.context.resources, resource)
            drawable.setCircular(true)
            holder.driverImageView.setImageDrawable(drawable)
        }
    }
}
