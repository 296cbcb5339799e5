/*
 * Binds a product card into an inflated card layout and, through a nested factory, sets up a
 * floating scroll pill presenter for a shuffle experiment. bind either loads the logo or shifts
 * the image down, then sets the texts, loads a rounded image and wires the click only for cards
 * with a deep link. ScrollPillFactory walks from the activity's application context to a
 * JourneyScreenRouteBase and reads the experiment variant and session language. It packs channel,
 * gravity, offsets, text and state into an OtwShuffleViewConfig for OtwShuffleCardPresenter. The
 * remaining nested classes are small holders and a lambda-to-listener adapter.
 */
package app.core

import android.app.Activity
import android.content.res.Resources
import android.location.Location
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.app.shuffle.extensions.FitMode
import com.obvaria.app.shuffle_cross_sell.OtwShuffleExperimentConfig
import com.obvaria.app.shuffle_cross_sell.OtwShuffleExperimentConfig.Variant
import com.obvaria.asphalt.buttons.FloatingGuideButton
import com.obvaria.asphalt.snapcard.STATE
import com.obrivia.app.R

class ShuffleCardViewHolder(parent: ViewGroup, val onCardClick: ((ProductCard, Int) -> Unit)?) : CardHolderContract {
    // Placeholder drawable for the card image
    private val layoutId: Int = 2131231594
    override val itemView: View = LayoutInflater.from(parent.context).inflate(2131494102, parent, false)
    private val cardContainer: android.support.v7.widget.CardView = itemView.findViewById(R.id.card_container)
    private val productLogo: ImageView = itemView.findViewById(R.id.product_logo)!!
    private val cardTitle: TextView = itemView.findViewById(R.id.card_title)!!
    private val cardImage: ImageView = itemView.findViewById(R.id.card_image)!!
    private val cardDescription: TextView = itemView.findViewById(R.id.card_description)!!
    private val cardSubDescription: TextView = itemView.findViewById(R.id.card_sub_description)!!

    /**
     * Without a product logo the image gets a 16dp top margin instead, converted with system
     * display metrics (32px at density 2.0). The margin is only set when the image's params are
     * RelativeLayout params.
     */
    override fun bind(card: ProductCard, position: Int, showProductLogo: Boolean) {
        if (showProductLogo) {
            ImageLoader2.loadImage(productLogo, card.goLogoUrl, FitMode.CROP)
        } else {
            val layoutParams = cardImage.layoutParams as ViewGroup.LayoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, Resources.getSystem().displayMetrics).toInt()
            }

            cardImage.layoutParams = layoutParams
        }

        cardTitle.setText(card.content.title)
        cardDescription.setText(card.content.description)
        cardSubDescription.setText(card.content.subDescription)
        // Image is requested at 64dp square with 12dp rounded corners; on a 2.0 density screen
        // that is 128px and 24px.
        ImageLoader2.loadImage(cardImage, card.content.imageUrl, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64.0f, Resources.getSystem().displayMetrics).toInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64.0f, Resources.getSystem().displayMetrics).toInt(), layoutId, CornerRadiusTransformation(itemView.context, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, Resources.getSystem().displayMetrics).toInt()))
        val firstOrNull = card.content.actions.firstOrNull()

        // A card becomes clickable only when its first action carries a non-blank deep link;
        // otherwise any listener from an earlier bind is removed.
        if (firstOrNull != null && firstOrNull.deepLink.isNotBlank()) {
            // The listener captures the position passed to this bind.
            cardContainer.setOnClickListener { onCardClick?.invoke(card, position) }
        } else {
            // Passing null to setOnClickListener still marks the view clickable, so clickability
            // is switched off afterwards. Swapping these two lines would leave the card clickable.
            cardContainer.setOnClickListener(null)
            cardContainer.isClickable = false
        }
    }

    class EventTrackerHolder(val eventTracker: EventTracker)

    class ScrollPillFactory(
        offset: Int,
        private val serviceType: Int,
        private val activity: Activity,
        private val container: ViewGroup,
        private val latLongDestination: String,
        private val otwShuffleHelper: OtwShuffleHelper,
        private val shuffleExperimentConfig: OtwShuffleExperimentConfig
    ) {
        var scrollPillPresenter: OtwShuffleCardPresenter? = null

        /**
         * scrollPillPresenter stays null unless several conditions hold: the application context
         * provides a launcher, that launcher is a JourneyScreenRouteBase with the expected app
         * type name, and the variant is one of the two card variants.
         */
        init {
            val applicationContext = activity.applicationContext
            val appComponentProvider = applicationContext as? LauncherProvider
            val orderServiceHost = appComponentProvider?.launcher
            val journeyScreenRouteBase = orderServiceHost as? JourneyScreenRouteBase
            if (journeyScreenRouteBase != null && journeyScreenRouteBase.orderSummaryContract.map.appType.name == "Gojek") {
                if (shuffleExperimentConfig.variant == "otw_card_expanded" || shuffleExperimentConfig.variant == "otw_card_collapsed") {
                    val language = journeyScreenRouteBase.authDataSource.sessionCache.language
                    // The enclosing check admits only the two card variants, so the CONTROL branch
                    // is not reached here.
                    val variant = when (shuffleExperimentConfig.variant) {
                        "otw_card_expanded" -> Variant.OTW_CARD_EXPANDED
                        "otw_card_collapsed" -> Variant.OTW_CARD_COLLAPSED
                        else -> Variant.CONTROL
                    }

                    // Only "id" selects scrollPillTextId; "en" and every other language fall back
                    // to scrollPillTextEn.
                    val scrollPillText = when (language) {
                        "en" -> shuffleExperimentConfig.scrollPillTextEn
                        "id" -> shuffleExperimentConfig.scrollPillTextId
                        else -> shuffleExperimentConfig.scrollPillTextEn
                    }

                    val scrollPillConfig = ScrollPillConfig(serviceType, offset, variant, scrollPillText)
                    // Service type 1 uses the ride channel, and every other type, listed or not,
                    // uses the car channel.
                    val channel = when (scrollPillConfig.type) {
                        1 -> ShuffleChannels.getCrossSellRideChannel()
                        19, 24, 43 -> ShuffleChannels.getCrossSellCarChannel()
                        else -> ShuffleChannels.getCrossSellCarChannel()
                    }

                    // The variant fixes four values together. Collapsed gets one gravity, an
                    // offset of half the given offset (300 becomes 150), no margin and COLLAPSED.
                    // Expanded gets the other gravity, a 24dp margin (48px at density 2.0), no
                    // offset and EXPANDED.
                    val gravity = if (scrollPillConfig.variant == Variant.OTW_CARD_COLLAPSED) 49 else 81
                    val expandedMargin: Int? = if (scrollPillConfig.variant == Variant.OTW_CARD_EXPANDED) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, Resources.getSystem().displayMetrics).toInt() else null
                    val collapsedOffset: Int? = if (scrollPillConfig.variant == Variant.OTW_CARD_COLLAPSED) scrollPillConfig.offset / 2 else null
                    val text = scrollPillConfig.scrollPillText
                    val state = if (scrollPillConfig.variant == Variant.OTW_CARD_COLLAPSED) STATE.COLLAPSED else STATE.EXPANDED
                    val viewConfig = OtwShuffleViewConfig(channel, gravity, collapsedOffset, expandedMargin, text, state)
                    // The pill button is inflated with no parent, so it is not attached anywhere
                    // here; it is handed to the presenter along with container.
                    val findViewById = LayoutInflater.from(activity).inflate(2131493885, null).findViewById<View>(R.id.btn_shuffle_cards_scroll_pill)
                    val floatingGuideButton = findViewById as FloatingGuideButton

                    val location: Location = latLongDestination.asLocation()

                    // The presenter takes the event tracker wrapped in an EventTrackerHolder.
                    val eventTrackerHolder = EventTrackerHolder(journeyScreenRouteBase.analyticsTracker.eventTracker)
                    scrollPillPresenter = OtwShuffleCardPresenter(journeyScreenRouteBase, serviceType, activity, location, container, floatingGuideButton, otwShuffleHelper, eventTrackerHolder, viewConfig)
                }
            }
        }
    }

    /**
     * A plain value holder whose type carries the service type used to pick the channel.
     */
    class ScrollPillConfig(val type: Int, val offset: Int, val variant: Variant, val scrollPillText: String)

    /**
     * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view to it unchanged.
     */
    class ClickInvoker(private val action: (View) -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            action.invoke(view)
        }
    }
}
