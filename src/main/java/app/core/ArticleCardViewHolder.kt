package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.shuffle.api.Card
import com.obrivia.app.R

/** The V1 article card: image, title and description; a tap on it reports a card click. */
class ArticleCardViewHolder(itemView: View, private val adapterBridge: AdapterBridge) :
    BaseCardViewHolder(itemView) {

    private val imageView: ImageView = itemView.findViewById(R.id.card_image_view)!!
    private val titleView: TextView = itemView.findViewById(R.id.card_title_view)!!
    private val descView: TextView = itemView.findViewById(R.id.image_desc_view)!!

    override fun bind(card: Card, position: Int) {
        super.bind(card, position)
        glide.load(card.content.imageUrl).into(imageView)
        titleView.text = card.content.title
        descView.text = card.content.description
        itemView.setOnClickListener { adapterBridge.onCardClicked(card, position) }
    }
}
