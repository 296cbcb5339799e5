package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R

/**
 * Card list pieces for product cards: ProductCardHolder shows one product/article card.
 */
class ProductCardList {

    class ProductCardHolder(parent: ViewGroup, @JvmField var onItemClick:(ProductCard, Int)->Unit) : CardHolderContract {

        override val itemView: View

        private val productLogo: ImageView
        private val titleView: TextView
        private val descView: TextView
        private val articleImage: ImageView
        private val gradient: View
        private val buttonView: TextView
        private val buttonTitle: TextView

        /**
         * layoutId is never read; bind passes the same literal to ImageLoader.loadSized directly.
         */
        private val layoutId = 2131231595

        init {
            itemView = LayoutInflater.from(parent.context).inflate(2131494086, parent, false)

            productLogo = itemView.findViewById<ImageView>(R.id.product_logo)
            titleView = itemView.findViewById<TextView>(R.id.article_title_view)
            descView = itemView.findViewById<TextView>(R.id.article_desc_view)
            articleImage = itemView.findViewById<ImageView>(R.id.article_image_view)
            gradient = itemView.findViewById(R.id.gradient)
            buttonView = itemView.findViewById<TextView>(R.id.card_button)
            buttonTitle = itemView.findViewById<TextView>(R.id.card_button_title)
        }

        override fun bind(card: ProductCard, position: Int, scrollDirection: Boolean) {
            // The product logo is only loaded when scrollDirection is true, so otherwise it keeps
            // whatever was loaded before.
            if (scrollDirection) {
                productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
            }
            titleView.text = card.content.title

            val layoutParams = articleImage.layoutParams
            layoutParams.width = card.content.imageWidth
            layoutParams.height = card.content.imageHeight
            articleImage.layoutParams = layoutParams
            // The gradient shares the image's LayoutParams object, so both views take the card's
            // image width and height.
            gradient.layoutParams = layoutParams

            titleView.text = card.content.title
            articleImage.loadImage(card.content.imageUrl, card.content.imageWidth, card.content.imageHeight, 2131231595, null)

            // With a sub-description the action goes on buttonView; without one it goes on
            // buttonTitle and buttonView is hidden.
            if (card.content.subDescription.isNotBlank()) {
                descView.text = card.content.subDescription
                descView.visibility = View.VISIBLE
                buttonTitle.visibility = View.GONE

                bindButton(buttonView, card, position)
            }
            else {
                descView.visibility = View.GONE
                buttonView.visibility = View.GONE
                bindButton(buttonTitle, card, position)
            }

            val action = card.content.actions.firstOrNull()
            if(action != null && action.deepLink.isNotBlank()) {
                itemView.setOnClickListener(ItemClickListener2(this, card, position))
            } else {
                itemView.setOnClickListener(null)
                itemView.isClickable = false
            }
        }

        private fun bindButton(view: TextView, card: ProductCard, position: Int) {
            val action = card.content.actions.firstOrNull()
            if(action !=null) {
                if (action.deepLink.isNotBlank()) {
                    view.setOnClickListener(ItemClickListener2(this, card, position))
                    // When the action has a deep link, this replaces the item click listener set
                    // in bind with an ArticleClickListener.
                    itemView.setOnClickListener(ItemClickListener2(this, card, position))
                }

                // When the description is blank, the view's visibility is left unchanged here.
                if (action.description.isNotBlank()) {
                    view.text = action.description
                    view.visibility = View.VISIBLE
                }
            }
        }
    }
}
