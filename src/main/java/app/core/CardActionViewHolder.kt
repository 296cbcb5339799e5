/*
 * Fills one list row from a single action of a ProductCard, picked by actionPosition from the
 * card's action list. bind loads the action image and badge, sets the title and subtitle, and
 * shows or hides the three info views and the dot divider. It then waits for the next layout pass
 * to cap the subtitle width, and attaches click listeners that report the card and positions to
 * the callback. clear undoes what bind sets, so a reused row shows nothing from its previous
 * action.
 */
package app.core

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obrivia.app.R
import welrolix.nanowidget.Components.NRResultItem

/**
 * Created only through a row factory (GroupedListCardV2.createVh), so the constructor is internal.
 */
class CardActionViewHolder internal constructor(view: View) : NRResultItem(view) {

    /**
     * Each view is looked up once, at construction, so bind and clear only use these cached
     * references.
     */
    private val cardImage: ImageView = this.itemView.findViewById(R.id.card_image)
    private val cropImages = false
    private val titleView: TextView = this.itemView.findViewById(R.id.tvTitle)
    private val subtitleContainer: ViewGroup = this.itemView.findViewById(R.id.subtitleContainer)
    private val subtitleView: TextView = this.itemView.findViewById(R.id.tvSubtitle)
    private val subDescriptionImage: ImageView = this.itemView.findViewById(R.id.ivSubDescriptionImageView)
    private val dotDivider: View = this.itemView.findViewById(R.id.tvDotDivider)
    private val iconifiedView1: DishView2 = this.itemView.findViewById(R.id.tvIconified1)
    private val iconifiedView2: DishView2 = this.itemView.findViewById(R.id.tvIconified2)
    private val iconifiedView3: DishView2 = this.itemView.findViewById(R.id.tvIconified3)
    private val highlightedBadge: BadgeView = this.itemView.findViewById(R.id.highlightedBadgeView)

    override fun bind(card: ProductCard,
                      parentCardPosition: Int,
                      actionPosition: Int,
                      index: Int,
                      callback: ((card: ProductCard, cardPosition: Int, actionPosition: Int) -> Unit)?) {
        // An actionPosition outside the card's actions list throws here, before any view is
        // changed.
        val action = card.content.actions[actionPosition]

        // Card image
        val imageUrl = action.imageUrl
        // The row index goes to the loader together with the resized width and height taken from
        // the action.
        ImageLoader2.loadResized(
                this.cardImage,
                if (this.cropImages) "$imageUrl?fit=crop" else imageUrl,
                action.resizedImageWidth, action.resizedImageHeight, index)

        // Badge
        android.support.v4.view.ViewCompat.setElevation(this.highlightedBadge,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt().toFloat())
        // The elevation set above is 5dp converted with the system display metrics and cut to
        // whole pixels; at density 2.0 that gives 10f.
        this.highlightedBadge.show()
        // The badge is sized from the badge view's own layout height, so that height must already
        // be set when bind runs.
        this.highlightedBadge.setBadge(
                action.badgeIconUrl, this.highlightedBadge.layoutParams.height)

        // Title and subtitle, subDescription image
        val description = action.description
        this.titleView.bindText(description)
        val subDescription = action.subDescription
        this.subtitleView.bindText(subDescription)

        val subDescriptionIconUrl = action.subDescriptionIconUrl
        ImageLoader2.loadOrHide(this.subDescriptionImage, subDescriptionIconUrl, null)

        // Iconified texts
        val leftIconifiedText = action.leftInfo
        val rightIconifiedText = action.rightInfo
        val bottomIconifiedText = action.bottomInfo

        // Each info view is bound only when its field is non-null. It is hidden otherwise, because
        // a reused row may still show the previous action's value.
        if (leftIconifiedText != null) {
            this.iconifiedView1.show()
            DishView2.bind(this.iconifiedView1, leftIconifiedText)
        } else {
            this.iconifiedView1.hide()
        }

        if (rightIconifiedText != null) {
            this.iconifiedView2.show()
            DishView2.bind(this.iconifiedView2, rightIconifiedText)
        } else {
            this.iconifiedView2.hide()
        }

        if (bottomIconifiedText != null) {
            this.iconifiedView3.show()
            DishView2.bind(this.iconifiedView3, bottomIconifiedText)
        } else {
            this.iconifiedView3.hide()
        }

        // Dot divider shown only when both the subDescription text and its icon are present
        val showDotDivider = !android.text.TextUtils.isEmpty(action.subDescription) &&
                !android.text.TextUtils.isEmpty(action.subDescriptionIconUrl)
        // Example: a subDescription "Open" with an empty icon URL makes the divider GONE.
        this.dotDivider.visibility = if (showDotDivider) View.VISIBLE else View.GONE

        // Update max width of subtitle after layout - takes into account divider and image width.
        this.itemView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so it measures once per bind
                // instead of on every later layout.
                this@CardActionViewHolder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The width is capped only when both the divider and the icon are visible;
                // otherwise the subtitle has no max width.
                if (dotDivider.visibility == View.VISIBLE && subDescriptionImage.visibility == View.VISIBLE) {
                    // Example: container 300px, divider 10px, icon 40px gives a subtitle maxWidth
                    // of 250px.
                    val imageAndDividerWidth = dotDivider.width + subDescriptionImage.width
                    subtitleView.maxWidth = subtitleContainer.width - imageAndDividerWidth
                } else {
                    // Resetting to Int.MAX_VALUE removes a cap left by an earlier bind of the same
                    // reused row.
                    subtitleView.maxWidth = Int.MAX_VALUE
                }
            }
        })

        // Set click listener
        if (callback != null) {
            // The lambda captures this bind's card and positions, so a later click reports exactly
            // these values.
            val clickListener = { _: View -> callback(card, parentCardPosition, actionPosition) }
            // The image gets a listener of its own too, so a tap on it reports the same action.
            this.itemView.setOnClickListener(ShuffleCardViewHolder.ClickInvoker(clickListener))
            this.cardImage.setOnClickListener(ShuffleCardViewHolder.ClickInvoker(clickListener))
        }
    }

    override fun clear() {
        // Glide.clear cancels any pending load into this view, so a late image from an earlier
        // bind cannot appear in the reused row.
        Glide.clear(this.cardImage)
        this.titleView.text = ""
        this.titleView.show()
        this.subtitleView.hide()
        Glide.clear(this.subDescriptionImage)
        this.dotDivider.hide()
        this.iconifiedView1.hide()
        this.iconifiedView2.hide()
        this.iconifiedView3.hide()
        this.highlightedBadge.hide()
        // Setting the listeners to null also drops the card captured by the click lambda.
        this.itemView.setOnClickListener(null)
        this.cardImage.setOnClickListener(null)
    }

}
