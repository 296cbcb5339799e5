/*
 * Fills a full-width card that has an image, a logo, a title and an action button, and keeps its
 * description view hidden. bind first sizes the image view to the card's resized width and height.
 * It then loads the image through Glide into an anonymous target with the same size, which rounds
 * the corners and changes the shadow's background. If the card has no image URL, the image and the
 * shadow show one fixed drawable instead. A click on the button or anywhere on the item goes to
 * adapterBridge.onCardClicked with the card and the position from the last bind.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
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

class FullWidthButtonCardViewHolder(itemView: View, private val adapterBridge: AdapterBridge) :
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
        // Reassigning layoutParams makes the view lay out again at the new size. The same width
        // and height are also used as the Glide target size and as the fallback URL size, so a
        // 600x300 card asks for 600x300.
        val layoutParams = cardImageView.layoutParams
        layoutParams.width = card.content.resizedImageWidth
        layoutParams.height = card.content.resizedImageHeight
        cardImageView.layoutParams = layoutParams
        if (!TextUtils.isEmpty(card.content.imageUrl)) {
            // The shadow starts with the same drawable that serves as placeholder and error. It
            // changes only in onResourceReady, so if the load fails it keeps the placeholder look.
            shadowView.background = ColorResolver.getDrawable(context, 2131233280)
            val imageUrl = ImageUrl.ImageUrlParser.fromUrl(card.content.imageUrl!!)
            if (imageUrl.width == -1 && imageUrl.height == -1) {
                imageUrl.width = card.content.resizedImageWidth
                imageUrl.height = card.content.resizedImageHeight
            }
            // Any earlier request is cancelled before the new one so that a reused holder only
            // shows the latest card's image.
            imageTarget?.let { Glide.clear(it) }
            imageTarget = glide.load(imageUrl.buildSizedUrl(imageUrl.width, imageUrl.height)).asBitmap().placeholder(2131233280).error(2131233280).into(object : SimpleTarget<Bitmap>(card.content.resizedImageWidth, card.content.resizedImageHeight) {
                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                    val bitmapDrawable = DialogParams.createRoundedDrawable(context.resources, resource)
                    bitmapDrawable.setCornerRadius(8f)
                    cardImageView.setImageDrawable(bitmapDrawable)
                    shadowView.background = ColorResolver.getDrawable(context, 2131233252)
                }
            })
        } else {
            // Clears both the view's own request and the stored target. The image is blanked, and
            // the placeholder drawable is set as the background so the empty slot still shows the
            // same fixed look.
            Glide.clear(cardImageView)
            imageTarget?.let { Glide.clear(it) }
            imageTarget = null
            cardImageView.setImageDrawable(null)
            shadowView.background = ColorResolver.getDrawable(context, 2131233280)
            cardImageView.background = ColorResolver.getDrawable(context, 2131233280)
        }
        logoView.setImageDrawable(ColorResolver.getDrawable(context, card.service.logoResIdAlt))
        // This layout hides the description for every card.
        descView.visibility =View.GONE
        titleView.text = card.content.title

        // Null when the card has no actions or an empty action list. The button is then left with
        // no text.
        actionButton.text = card.content.action?.getOrNull(0)?.description
        actionButton.setOnClickListener {
            adapterBridge.onCardClicked(card, position)
        }
        // The whole item reports the same click as the button. position is captured when bind
        // runs, so it is the position at the last bind.
        itemView.setOnClickListener {
            adapterBridge.onCardClicked(card, position)
        }
    }
}
