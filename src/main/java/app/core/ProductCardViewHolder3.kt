package app.core

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.shuffle.api.Card
import com.obrivia.app.R

/**
 * The image V1 card: the text card's layout with its thumbnail and image title shown; the card and
 * its action button both report a click to the bridge.
 */
class ProductCardViewHolder3(itemView: View, private val adapterBridge: AdapterBridge) :
    BaseCardViewHolder(itemView) {

    private val parentLayout: FrameLayout = itemView.findViewById(R.id.card_item_parent_layout)!!
    private val logoView: ImageView = itemView.findViewById<View>(R.id.product_logo_view) as ImageView
    private val titleView: TextView = itemView.findViewById<View>(R.id.card_title_view) as TextView
    private val thumbView: ImageView = itemView.findViewById<View>(R.id.thumb_image_view) as ImageView
    private val imageTitleView: TextView = itemView.findViewById<View>(R.id.image_title_view) as TextView
    private val imageDescView: TextView = itemView.findViewById<View>(R.id.image_desc_view) as TextView
    private val actionButton: AsphaltButton = itemView.findViewById<View>(R.id.card_button_view) as AsphaltButton

    override fun bind(card: Card, position: Int) {
        super.bind(card, position)
        logoView.setImageDrawable(ColorResolver.getDrawable(itemView.context, card.service.logoResId))
        titleView.text = card.content.title
        thumbView.visibility = View.VISIBLE
        glide.load(card.content.imageUrl).into(thumbView)
        imageTitleView.visibility = View.VISIBLE
        imageTitleView.text = card.content.subTitle
        imageDescView.text = card.content.description
        actionButton.text = card.content.action?.getOrNull(0)?.description
        actionButton.setOnClickListener { adapterBridge.onCardClicked(card, position) }
        parentLayout.setOnClickListener { adapterBridge.onCardClicked(card, position) }
    }
}
