/*
 * Fills a full-width card with an image, a logo, a title, a description and an action button. bind
 * sizes the image view to the card's resized width and height. It then starts a Glide request at
 * that size, and the request's target rounds the corners and changes the shadow's background once
 * the bitmap arrives. The earlier request is cancelled first so reused holders do not show old
 * images. If the card has no image URL, the image and the shadow fall back to one fixed drawable.
 * Unlike FullWidthButtonCardViewHolder, this holder shows the description. A click on the button
 * or on the item goes to adapterBridge.onCardClicked.
 */
package app.core

import android.graphics.Bitmap
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.shuffle.api.Card
import com.obrivia.app.R

class FullWidthDescCardViewHolder(itemView: View, private val adapterBridge: AdapterBridge) :
    BaseCardViewHolder(itemView) {

    private val cardImageView: ImageView = itemView.findViewById<View>(R.id.card_image_view) as ImageView
    private val logoView: ImageView = itemView.findViewById<View>(R.id.product_logo_view) as ImageView
    private val titleView: TextView = itemView.findViewById<View>(R.id.full_width_card_title_view) as TextView
    private val descView: TextView = itemView.findViewById<View>(R.id.full_width_card_desc_view) as TextView
    private val actionButton: TextView = itemView.findViewById<AsphaltButton>(R.id.card_button_view) as TextView
    private val shadowView: View = itemView.findViewById(R.id.card_image_shadow_view)!!
    private val context: Context = adapterBridge.activity as Context
    private var imageTarget: SimpleTarget<Bitmap>? = null

    override fun bind(card: Card, position: Int) {
        super.bind(card, position)
        // The layout size is applied before the request and matches the target size. For example,
        // a card resized to 500x250 is both laid out and loaded at 500x250.
        val layoutParams = cardImageView.layoutParams
        layoutParams.width = card.content.resizedImageWidth
        layoutParams.height = card.content.resizedImageHeight
        cardImageView.layoutParams = layoutParams
        if (!TextUtils.isEmpty(card.content.imageUrl)) {
            // This drawable is also the placeholder and the error image. The shadow changes to
            // another drawable only once a bitmap loads, so a failed load leaves it unchanged.
            shadowView.background = ColorResolver.getDrawable(context, 2131233280)
            val imageUrl = ImageUrl.ImageUrlParser.fromUrl(card.content.imageUrl!!)
            // The card's resized size fills in the URL only when the parser found neither width
            // nor height, which it marks with -1 in both.
            if (imageUrl.width == -1 && imageUrl.height == -1) {
                imageUrl.width = card.content.resizedImageWidth
                imageUrl.height = card.content.resizedImageHeight
            }
            imageTarget?.let { Glide.clear(it) }
            // The anonymous target captures the card's size and this holder's views. Keeping it in
            // imageTarget lets the next bind cancel it.
            imageTarget = glide.load(imageUrl.buildSizedUrl(imageUrl.width, imageUrl.height)).asBitmap().placeholder(2131233280).error(2131233280).into(object : SimpleTarget<Bitmap>(card.content.resizedImageWidth, card.content.resizedImageHeight) {
                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                    val bitmapDrawable = DialogParams.createRoundedDrawable(context.resources, resource)
                    bitmapDrawable.setCornerRadius(8f)
                    cardImageView.setImageDrawable(bitmapDrawable)
                    shadowView.background = ColorResolver.getDrawable(context, 2131233252)
                }
            })
        } else {
            // Clears the view's request and the stored target, then shows the fixed drawable as
            // the background of both the image and the shadow.
            Glide.clear(cardImageView)
            imageTarget?.let { Glide.clear(it) }
            imageTarget = null
            cardImageView.setImageDrawable(null)
            shadowView.background = ColorResolver.getDrawable(context, 2131233280)
            cardImageView.background = ColorResolver.getDrawable(context, 2131233280)
        }
        logoView.setImageDrawable(ColorResolver.getDrawable(context, card.service.logoResIdAlt))
        titleView.text = card.content.title
        // Set to visible on every bind so the description always shows in this layout.
        descView.visibility =View.VISIBLE
        descView.text = card.content.description
        // Empty when there is no first action.
        actionButton.text = card.content.action?.getOrNull(0)?.description
        actionButton.setOnClickListener {
            adapterBridge.onCardClicked(card, position)
        }
        // The position is the one captured at this bind.
        itemView.setOnClickListener {
            adapterBridge.onCardClicked(card, position)
        }
    }
}
