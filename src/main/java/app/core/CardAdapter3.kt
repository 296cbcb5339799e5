/*
 * Adapts a mutable list of Card objects to a RecyclerView, so each card is shown by a view built
 * for its cardType and user actions are reported to a ShuffleCardListener. getItemViewType returns
 * the card's cardType unchanged, so onCreateViewHolder and onBindViewHolder switch on the same
 * CardConstants values. Legacy types inflate layouts into their own holders. V2 types build a card
 * view in code and wrap it in a LinearLayout, which the bind helpers later unwrap as the
 * container's first child. Binding maps Card fields into each view's data class and closures that
 * call the listener with the card and its adapter position. Partial rebinds through payloads
 * refresh only article cards, and prefetchRange reports cards as viewed over a shifted range.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.content.res.Resources
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.obvaria.asphalt.shuffle.articlecard.ArticleCard
import com.obvaria.asphalt.shuffle.articlecard.ArticleCardData
import com.obvaria.asphalt.shuffle.articlecard.GroupedArticleCard
import com.obvaria.asphalt.shuffle.articlecard.GroupedArticleCardData
import com.obvaria.asphalt.shuffle.bannerpromo.BannerPromo
import com.obvaria.asphalt.shuffle.bannerpromo.BannerPromoData
import com.obvaria.asphalt.shuffle.gifcard.GifCard
import com.obvaria.asphalt.shuffle.gifcard.GifCardData
import com.obvaria.asphalt.shuffle.groupedbanner.GroupedBanner
import com.obvaria.asphalt.shuffle.groupedbanner.GroupedBannerData
import com.obvaria.asphalt.shuffle.groupedbanner.GroupedBannerItemData
import com.obvaria.asphalt.shuffle.groupedcarousel.GroupedCarousel
import com.obvaria.asphalt.shuffle.groupedcarousel.GroupedCarouselData
import com.obvaria.asphalt.shuffle.groupedcarousel.GroupedCarouselItemData
import com.obvaria.asphalt.shuffle.heropromo.HeroPromo
import com.obvaria.asphalt.shuffle.heropromo.HeroPromoData
import com.obvaria.asphalt.shuffle.pollcard.PollCard
import com.obvaria.asphalt.shuffle.pollcard.PollCardData
import com.obvaria.asphalt.shuffle.superheropromo.SuperHeroPromo
import com.obvaria.asphalt.shuffle.superheropromo.SuperHeroPromoData
import com.obvaria.asphalt.shuffle.textcard.TextCard
import com.obvaria.asphalt.shuffle.textcard.TextCardData
import com.obvaria.shuffle.api.Card
import com.obvaria.shuffle.api.CardConstants
import com.obvaria.shuffle.api.CardInteractions

/**
 * The cards list is public and mutable, and getItemCount, getItemViewType and every bind path
 * index it directly, so the adapter must be notified after callers change it.
 */
internal class CardAdapter3(
    private val context: Context,
    val cards: MutableList<Card>,
    private val adapterBridge: ShuffleCardListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Clears a GIF card held in a wrapper container; does nothing when the container is null,
         * has no children, or its first child is not a GifCard.
         */
        @JvmStatic
        fun clearGifCard(container: ViewGroup?) {
            container?.children?.firstOrNull()?.let {
                (container.children.firstOrNull() as? GifCard)?.clear()
            }
        }
    }

    /**
     * Width in pixels taken from system resources, not from this context. It sets each wrapper's
     * width and every sized image request, for example 1080 gives 1048 after the 32 pixel inset.
     */
    private val displayWidth = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Full bind. bind() on the base holder runs for every type first, so legacy types with no
     * branch below get only that generic bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseCardHolder = holder as BaseCardViewHolder
        baseCardHolder.bind(cards[position], position)

        val card = cards[position]

        // Each V2 branch relies on onCreateViewHolder having built a LinearLayout whose first
        // child is the matching card view. The casts throw if that pairing ever differs.
        when (card.cardType) {

            CardConstants.CardType.TEXT_CARD_V2.type -> {
                // The inset layout is applied before the data is bound.
                val textCard = ((holder.itemView as LinearLayout).children.firstOrNull() as TextCard).apply {
                    RegexUtil.setInsetCardLayout(this)
                }

                // Requests a 72 by 72 thumbnail; a null image URL becomes an empty string before
                // sizing.
                val image = RegexUtil.sizedImageUrl(card.content.imageUrl.orEmpty(), 72, 72)
                // Stays 0 (no drawable) unless an additional icon URL is present, in which case a
                // fixed drawable resource is used.
                var infoIconRes = 0

                if (!card.content.additionalIconUrl.isNullOrEmpty())
                    infoIconRes = 2131233246

                val data = TextCardData(
                    productLogo = card.service.logoResId,
                    thumbnailImageUrl = image,
                    cardTitle = card.content.title.orEmpty(),
                    cardDescription = card.content.description.orEmpty(),
                    ctaText = card.content.action.orEmpty().firstOrNull()?.description.orEmpty(),
                    additionalIcon = infoIconRes,
                    additionalInfo = card.content.additionalInfo.orEmpty(),
                    productLogoUrl = card.content.productLogoUrl.orEmpty(),
                    additionalIconUrl = card.content.additionalIconUrl.orEmpty()
                )

                // The whole text card reports a plain card click with this adapter position.
                textCard.bindData(data, { adapterBridge.onCardClicked(card, position) })
            }

            CardConstants.CardType.GROUPED_CAROUSEL_V2.type -> {
                val groupedCarousel = (holder.itemView as LinearLayout).children.firstOrNull() as GroupedCarousel

                val groupedItems = arrayListOf<GroupedCarouselItemData>()
                // Item clicks pass the item index and the action at that index, or null when the
                // index is outside the action list.
                val onGroupedCarouselItemClick = { itemPosition: Int ->
                    adapterBridge.onActionClicked(card, position, itemPosition, card.content.action?.getOrNull(itemPosition))
                }

                val onGroupedCarouselCardClick = { adapterBridge.onSeeAllClicked(card, position) }

                // Local to this bind, so the dedupe below only suppresses repeats for the closures
                // created in this call; a rebind starts again from null.
                var currentVisibleItems: GroupedCarousel.VisibleItems? = null
                // Reports a viewed range only when the visible items differ from the last reported
                // value, using the raw first and last positions without any visibility threshold.
                val onGroupedCarouselItemsVisible: (GroupedCarousel.VisibleItems) -> Unit = { visibleItems ->
                    if (currentVisibleItems != visibleItems) {
                        adapterBridge.onCardViewedRange(card, position, visibleItems.firstItemPosition, visibleItems.lastItemPosition)
                        currentVisibleItems = visibleItems
                    }
                }

                // One carousel item per action, in action order, so an item's index matches its
                // action's index for the click callback. A null action list gives an empty
                // carousel.
                card.content.action?.forEach { action ->
                    val itemImage = RegexUtil.sizedImageUrl(action.imageUrl.orEmpty(), 360, 360)
                    val IconRes = if (action.additionalIcon.isNullOrEmpty()) 0 else 2131233246

                    val data = GroupedCarouselItemData(
                        imageUrl = itemImage,
                        imageTitle = action.imageTitle.orEmpty(),
                        imageBadgeText = action.imageBadgeText.orEmpty(),
                        imageSubTitle = action.imageSubTitle.orEmpty(),
                        additionalIconDrawable = IconRes,
                        additionalInfo = action.additionalInfo.orEmpty(),
                        additionalIconUrl = action.additionalIcon.orEmpty()
                    )

                    groupedItems.add(data)
                }

                // The CTA text is empty when there is no see-all deep link, otherwise it is a
                // fixed string resource, so the CTA only has text when onSeeAllClicked has
                // somewhere to lead.
                val groupedCarouselCardData = GroupedCarouselData(
                    productLogo = card.service.logoResId,
                    cardTitle = card.content.title.orEmpty(),
                    groupedCarouselItemData = groupedItems,
                    cardDescription = card.content.description.orEmpty(),
                    ctaText = if (card.content.seeAllDeepLink.isNullOrEmpty()) "" else context.getString(2131889275),
                    productLogoUrl = card.content.productLogoUrl.orEmpty()
                )

                groupedCarousel.bindData(
                    data = groupedCarouselCardData,
                    ctaClickListener = onGroupedCarouselCardClick,
                    cardItemClickListener = onGroupedCarouselItemClick,
                    visibleItemListener = onGroupedCarouselItemsVisible
                )

                // Full-width layout is applied after binding, unlike the inset cards, which are
                // laid out before.
                RegexUtil.setFullWidthCardLayout(groupedCarousel)
            }

            CardConstants.CardType.GROUPED_BANNER_V2.type -> {
                bindGroupedBannerCard(holder, card, position)
            }

            CardConstants.CardType.HERO_PROMO_V2.type -> {
                val heroCard = (holder.itemView as LinearLayout).children.firstOrNull() as HeroPromo
                RegexUtil.setInsetCardLayout(heroCard)

                // Image height is width divided by 1.5 and truncated: with displayWidth 1080 the
                // request is 1048 by 698.
                val imageUrl = RegexUtil.sizedImageUrl(card.content.imageUrl.orEmpty(), displayWidth - 32, ((displayWidth - 32) / 1.5).toInt())
                val logoUrl = card.content.productLogoUrl.orEmpty()

                val data = HeroPromoData(
                    productLogo = card.service.logoResIdAlt,
                    imageUrl = imageUrl,
                    imageTitle = card.content.title.orEmpty(),
                    imageDescription = card.content.description.orEmpty(),
                    ctaText = card.content.action.orEmpty().firstOrNull()?.description.orEmpty(),
                    productLogoUrl = logoUrl
                )

                val onCardClick = { adapterBridge.onCardClicked(card, position) }
                // The same closure is passed for both click slots, so a tap on the card body or on
                // the CTA is reported as onCardClicked.
                heroCard.bindData(data, onCardClick, onCardClick)
            }

            CardConstants.CardType.SUPER_HERO_PROMO_V2.type -> {
                val heroCard = (holder.itemView as LinearLayout).children.firstOrNull() as SuperHeroPromo
                RegexUtil.setInsetCardLayout(heroCard)

                // Taller ratio than the hero card: 1048 divided by 1.25 gives 838.4, truncated to
                // 838.
                val image = RegexUtil.sizedImageUrl(card.content.imageUrl.orEmpty(), displayWidth - 32, ((displayWidth - 32) / 1.25).toInt())

                var infoIconRes = 0

                if (!card.content.additionalIconUrl.isNullOrEmpty())
                    infoIconRes = 2131233246

                val data = SuperHeroPromoData(
                    productLogo = card.service.logoResIdAlt,
                    imageUrl = image,
                    imageTitle = card.content.title.orEmpty(),
                    imageDescription = card.content.description.orEmpty(),
                    additionalInfo = card.content.additionalInfo.orEmpty(),
                    additionalIconDrawable = infoIconRes,
                    ctaText = card.content.action.orEmpty().firstOrNull()?.description.orEmpty(),
                    productLogoUrl = card.content.productLogoUrl.orEmpty(),
                    additionalIconUrl = card.content.additionalIconUrl.orEmpty()

                )

                val onCardClick = { adapterBridge.onCardClicked(card, position) }

                heroCard.bindData(data, onCardClick)
            }

            CardConstants.CardType.BANNER_PROMO_V2.type -> {
                val bannerCard = (holder.itemView as LinearLayout).children.firstOrNull() as BannerPromo
                RegexUtil.setInsetCardLayout(bannerCard)

                // Height is half the inset width, for example 1048 by 524.
                val image = RegexUtil.sizedImageUrl(card.content.imageUrl.orEmpty(), displayWidth - 32, (displayWidth - 32) / 2)

                val data = BannerPromoData(
                    card.service.logoResIdAlt,
                    image,
                    card.content.title.orEmpty(),
                    card.content.action.orEmpty().firstOrNull()?.description.orEmpty(),
                    card.content.productLogoUrl.orEmpty()
                )

                val onCardClick = { adapterBridge.onCardClicked(card, position) }

                bannerCard.bindData(data, onCardClick)
            }

            CardConstants.CardType.GIF_CARD_V2.type -> {
                // Nothing is bound when the card has no image URL; only the generic bind() above
                // runs for it.
                card.content.imageUrl?.let {

                    val image = RegexUtil.sizedImageUrl(it, displayWidth - 32, ((displayWidth - 32) / 1.25).toInt())
                    val data = GifCardData(
                        card.service.logoResId,
                        image,
                        card.content.title.orEmpty(),
                        card.content.description.orEmpty(),
                        card.content.productLogoUrl.orEmpty()
                    )

                    val gifCard = (holder.itemView as LinearLayout).children.firstOrNull() as GifCard
                    RegexUtil.setFullWidthCardLayout(gifCard)
                    gifCard.bindData(data, { adapterBridge.onCardClicked(card, position) })
                }
            }

            CardConstants.CardType.POLL_CARD_V2.type -> {
                val pollCard = (holder.itemView as LinearLayout).children.firstOrNull() as PollCard

                // Reports the tapped option index together with the card's first action, which
                // holds the poll options.
                val onPollOptionClick = { pollIndex: Int ->
                    adapterBridge.onCardCtaClicked(card, pollIndex, position, card.content.action?.firstOrNull())
                }

                // The poll shows at most four options. Missing ones become empty strings, so a
                // two-option list yields options 3 and 4 as "", and any beyond the fourth are
                // dropped.
                val options = card.content.action?.firstOrNull()?.options.orEmpty()

                RegexUtil.setInsetCardLayout(pollCard)
                pollCard.bindData(
                    PollCardData(
                        card.service.logoResId,
                        card.content.title.orEmpty(),
                        card.content.action.orEmpty().firstOrNull()?.description.orEmpty(),
                        options.getOrElse(0) { "" },
                        options.getOrElse(1) { "" },
                        options.getOrElse(2) { "" },
                        options.getOrElse(3) { "" },
                        card.content.description.orEmpty(),
                        card.content.productLogoUrl.orEmpty()
                    ),
                    onPollOptionClick
                )
            }

            CardConstants.CardType.ARTICLE_CARD_V2.type -> {
                bindArticleCard(holder, card, position)
            }

            CardConstants.CardType.GROUP_ARTICLE_CARD_V2.type -> {
                bindGroupedArticleCard(holder, card, position)
            }
        }
    }

    /**
     * Partial bind. An empty payload list defers to the full bind through the superclass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val cardHolder = holder as BaseCardViewHolder
        // If there are no payloads, call the super method, this will internally call onBindViewHolder(ViewHolder, int)
        if (payloads.isEmpty()) {
            super.onBindViewHolder(cardHolder, position, payloads)
            return
        }

        // Only the first payload is checked; any others in the list are ignored.
        val payload = payloads.firstOrNull()

        // An article interaction refreshes the generic holder state and the article view in place
        // without running the full type switch.
        if (payload == CardInteractions.ArticleCardInteraction) {
            cardHolder.bind(cards[position], position)
            bindArticleCard(cardHolder, cards[position], position)
            return
        }

        if (payload == CardInteractions.GroupArticleCardInteraction) {
            cardHolder.bind(cards[position], position)
            bindGroupedArticleCard(cardHolder, cards[position], position)
            return
        }
        // Any other payload falls back to the superclass, which runs the full bind.
        super.onBindViewHolder(cardHolder, position, payloads)
    }

    /**
     * Legacy types inflate a layout and use their own holder. The V2 shuffle types are created in
     * code and wrapped in a LinearLayout. An unknown view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            CardConstants.CardType.VIEW_TYPE_TEXT_CARD1.type -> {
                val view = inflater.inflate(2131494069, parent, false)
                ProductCardViewHolder2(view, adapterBridge)
            }
            CardConstants.CardType.VIEW_TYPE_IMAGE_CARD1.type -> {
                val view = inflater.inflate(2131494069, parent, false)
                ProductCardViewHolder3(view, adapterBridge)
            }
            CardConstants.CardType.VIEW_TYPE_FULL_IMAGE_CARD1.type -> {
                val view = inflater.inflate(2131494066, parent, false)
                FullWidthButtonCardViewHolder(view, adapterBridge)
            }
            CardConstants.CardType.VIEW_TYPE_FULL_IMAGE_DESCRIPTION_CARD1.type -> {
                val view = inflater.inflate(2131494066, parent, false)
                FullWidthDescCardViewHolder(view, adapterBridge)
            }
            CardConstants.CardType.VIEW_TYPE_GROUP_IMAGE_V1.type -> {
                val view = inflater.inflate(2131494067, parent, false)
                ShuffleHorizontalCardViewHolder(view, adapterBridge)
            }
            CardConstants.CardType.VIEW_TYPE_GROUP_IMAGE_TEXT_V1.type -> {
                val view = inflater.inflate(2131494067, parent, false)
                ShuffleNestedCardViewHolder(view, adapterBridge)
            }
            CardConstants.CardType.VIEW_TYPE_GROUP_IMAGE_DESCRIPTION_V1.type -> {
                val view = inflater.inflate(2131494067, parent, false)
                ShuffleListCardViewHolder(view, adapterBridge)
            }
            CardConstants.CardType.VIEW_TYPE_GROUP_IMAGE_TEXT_INFO_V1.type -> {
                val view = inflater.inflate(2131494067, parent, false)
                ShuffleGridCardViewHolder(view, adapterBridge)
            }

            CardConstants.CardType.VIEW_TYPE_ARTICLE_CARD_V1.type -> {
                val view = inflater.inflate(2131494064, parent, false)
                ArticleCardViewHolder(view, adapterBridge)
            }
            CardConstants.CardType.VIEW_TYPE_RATING_CARD_V1.type -> {
                val view = inflater.inflate(2131494065, parent, false)
                DriverRatingCardViewHolder(view, adapterBridge)
            }

            // V2 cards are built in code with the parent's context and wrapped so their width is
            // fixed to displayWidth.
            CardConstants.CardType.TEXT_CARD_V2.type -> {
                val cardView = TextCard(parent.context)
                BaseCardViewHolder(wrapInLinearLayout(cardView))
            }
            CardConstants.CardType.GROUPED_CAROUSEL_V2.type -> {
                val cardView = GroupedCarousel(parent.context)
                BaseCardViewHolder(wrapInLinearLayout(cardView))
            }
            CardConstants.CardType.GROUPED_BANNER_V2.type -> {
                val cardView = GroupedBanner(parent.context)
                BaseCardViewHolder(wrapInLinearLayout(cardView))
            }
            CardConstants.CardType.HERO_PROMO_V2.type -> {
                val cardView = HeroPromo(parent.context)
                BaseCardViewHolder(wrapInLinearLayout(cardView))
            }
            CardConstants.CardType.SUPER_HERO_PROMO_V2.type -> {
                val cardView = SuperHeroPromo(parent.context)
                BaseCardViewHolder(wrapInLinearLayout(cardView))
            }
            CardConstants.CardType.BANNER_PROMO_V2.type -> {
                val cardView = BannerPromo(parent.context)
                BaseCardViewHolder(wrapInLinearLayout(cardView))
            }
            CardConstants.CardType.GIF_CARD_V2.type -> {
                val cardView = GifCard(parent.context)
                BaseCardViewHolder(wrapInLinearLayout(cardView))
            }
            CardConstants.CardType.POLL_CARD_V2.type -> {
                val cardView = PollCard(parent.context)
                BaseCardViewHolder(wrapInLinearLayout(cardView))
            }

            CardConstants.CardType.GROUP_ARTICLE_CARD_V2.type -> {
                val cardView = GroupedArticleCard(parent.context)
                BaseCardViewHolder(wrapInLinearLayout(cardView))
            }
            CardConstants.CardType.ARTICLE_CARD_V2.type -> {
                val cardView = ArticleCard(parent.context)
                BaseCardViewHolder(wrapInLinearLayout(cardView))
            }

            CardConstants.CardType.NEW_MISSION_CARD.type -> {
                val view = inflater.inflate(2131494070, parent, false)
                MissionCardViewHolder(view, adapterBridge)
            }
            CardConstants.CardType.ON_GOING_MISSION_CARD.type -> {
                val view = inflater.inflate(2131494071, parent, false)
                OnGoingMissionViewHolder(view, adapterBridge)
            }
            CardConstants.CardType.GROUPED_CAROUSEL_CARD_V1.type -> {
                val view = inflater.inflate(2131494063, parent, false)
                return GroupedCarouselViewHolder(view, adapterBridge)
            }

            else -> throw IllegalArgumentException("Unknown card view type $viewType")
        }
    }

    /**
     * The holder is cast to BaseCardViewHolder, the failure is logged, and the superclass decides
     * the return value.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val baseCardHolder = holder as BaseCardViewHolder
        Logger.debug("onFailedToRecycleView: $holder")
        return super.onFailedToRecycleView(baseCardHolder)
    }

    /**
     * Width is the full display width and height wraps the card. The single child added here is
     * the view that the bind helpers fetch with children.firstOrNull().
     */
    private fun wrapInLinearLayout(viewGroup: ViewGroup): LinearLayout {
        val container = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        container.addView(viewGroup)
        return container
    }

    /**
     * Binds a horizontally scrolling group of articles. It is reached both from the full bind and
     * from the GroupArticleCardInteraction payload.
     */
    private fun bindGroupedArticleCard(holder: BaseCardViewHolder, card: Card, position: Int) {
        val groupedArticleCard = (holder.itemView as LinearLayout).children.firstOrNull() as GroupedArticleCard

        var currentVisibleItems: GroupedArticleCard.VisibleItems? = null

        // Feedback tags are read from the action at the tapped position, and that position is
        // passed to onFeedbackRequested.
        val onFeedbackTagClick = { actionPosition: Int ->
            adapterBridge.onFeedbackRequested(card, card.content.action?.get(actionPosition)?.feedbackTags.orEmpty(), actionPosition)
        }

        val onGroupedCarouselItemClick = { itemPosition: Int ->
            adapterBridge.onActionClicked(card, position, itemPosition, card.content.action?.getOrNull(itemPosition))
        }

        val onGroupedCarouselCardClick = { adapterBridge.onSeeAllClicked(card, position) }
        // Primary action toggles like and secondary action shares; both report the item index
        // within the group.
        val onPrimaryActionClick = { itemPosition: Int -> adapterBridge.onLikeToggled(card, position, itemPosition) }
        val onSecondaryActionClick = { itemPosition: Int -> adapterBridge.onShareClicked(card, itemPosition) }

        // An edge item counts as viewed only above 50 percent visibility. For example, first 2 at
        // 40 percent and last 5 at 60 percent reports 3 to 5. The dedupe compares the raw
        // visibleItems, not the adjusted range.
        val onGroupedCarouselItemsVisible: (GroupedArticleCard.VisibleItems) -> Unit = { visibleItems ->

            val firstItemPosition =
                if (visibleItems.firstItemVisibilityPercent > 50)
                    visibleItems.firstItemPosition
                else
                    visibleItems.firstItemPosition + 1

            val lastItemPosition =
                if (visibleItems.lastItemVisibilityPercent > 50)
                    visibleItems.lastItemPosition
                else
                    visibleItems.lastItemPosition - 1

            if (currentVisibleItems != visibleItems) {
                adapterBridge.onCardViewedRange(
                    card,
                    position,
                    firstItemPosition,
                    lastItemPosition
                )
                currentVisibleItems = visibleItems
            }
        }

        // Items come from the card's actions in order, so item indexes line up with the action
        // lookups in the click closures.
        val articleCardDataList = buildArticleCardDataList(card)

        val groupArticleCardData = GroupedArticleCardData(
            productLogo = card.service.logoResId,
            cardTitle = card.content.title.orEmpty(),
            articleCardDataList = articleCardDataList,
            cardDescription = card.content.description.orEmpty(),
            ctaText = if (card.content.seeAllDeepLink.isNullOrEmpty()) "" else context.getString(2131889275),
            productLogoUrl = card.content.productLogoUrl.orEmpty()
        )

        groupedArticleCard.bindData(
            data = groupArticleCardData,
            ctaTextListener = onGroupedCarouselCardClick,
            cardClickListener = onGroupedCarouselItemClick,
            actionItemClickListener1 = onPrimaryActionClick,
            actionItemClickListener2 = onSecondaryActionClick,
            actionItemClickListener3 = onFeedbackTagClick,
            visibleItemListener = onGroupedCarouselItemsVisible
        )

        RegexUtil.setFullWidthCardLayout(groupedArticleCard)
    }

    /**
     * Maps each action to one article entry and returns an empty list when the card has no
     * actions.
     */
    private fun buildArticleCardDataList(card: Card): List<ArticleCardData> {
        return card.content.action?.map {
            // The image width subtracts 16 more than the single card, for example 1080 gives 1032
            // by 516.
            val articleImage = RegexUtil.sizedImageUrl(it.imageUrl.orEmpty(), displayWidth - 16 - 32, (displayWidth - 16 - 32) / 2)

            return@map ArticleCardData(
                imageUrl = articleImage,
                cardTitle = it.imageTitle.orEmpty(),
                cardDescription = it.imageDescription.orEmpty(),
                sourceText = it.additionalInfo.orEmpty(),
                actionItem1DrawableId = RegexUtil.likeIcon(it),
                actionItem2DrawableId = if (it.isShareInteractionEnabled) 2131233269 else 0,
                actionItem3DrawableId = if (it.isFeedbackEnabled) 2131233266 else 0
            )
        }.orEmpty()
    }

    /**
     * Binds a single article card from the card's top-level content. Its action icons and feedback
     * tags come from the first action only.
     */
    private fun bindArticleCard(holder: BaseCardViewHolder, card: Card, position: Int) {
        val articleCard = (holder.itemView as LinearLayout).children.firstOrNull() as ArticleCard

        // A null image URL yields an empty string rather than a sized URL.
        val articleImage = card.content.imageUrl?.let { RegexUtil.sizedImageUrl(it, displayWidth - 32, (displayWidth - 32) / 2) }.orEmpty()

        val allActions = card.content.action?.firstOrNull()

        // Action listeners are set before bindData. Feedback passes a null position because there
        // is only one article, unlike the grouped card.
        articleCard.actionItem3DrawableClickListener = {
            adapterBridge.onFeedbackRequested(card, allActions?.feedbackTags.orEmpty(), null)
        }

        // Like and share report item index 0, the only article in this card.
        articleCard.actionItem1DrawableClickListener = { adapterBridge.onLikeToggled(card, position, 0) }
        articleCard.actionItem2DrawableClickListener = { adapterBridge.onShareClicked(card, 0) }

        val data = ArticleCardData(
            imageUrl = articleImage,
            cardTitle = card.content.title.orEmpty(),
            cardDescription = card.content.description.orEmpty(),
            sourceText = card.content.additionalInfo.orEmpty(),
            actionItem1DrawableId = RegexUtil.likeIcon(allActions),
            actionItem2DrawableId = if (allActions?.isShareInteractionEnabled == true) 2131233269 else 0,
            actionItem3DrawableId = if (allActions?.isFeedbackEnabled == true) 2131233266 else 0,
            productLogoUrl = card.content.productLogoUrl.orEmpty(),
            productLogoDrawableId = card.service.logoResIdAlt
        )

        articleCard.bindData(data)
        RegexUtil.setInsetCardLayout(articleCard)
        // The click listener is set on the whole article view, separate from the three icon
        // listeners above.
        articleCard.setOnClickListener { adapterBridge.onCardClicked(card, position) }
    }

    /**
     * cardPosition is the adapter position; the item click lambda's own parameter is the index
     * inside the banner group.
     */
    private fun bindGroupedBannerCard(holder: BaseCardViewHolder, card: Card, cardPosition: Int) {
        val groupedBanner = (holder.itemView as LinearLayout).children.firstOrNull() as GroupedBanner

        val groupedItems = arrayListOf<GroupedBannerItemData>()

        val onGroupedBannerItemClick = { position: Int ->
            adapterBridge.onActionClicked(card, cardPosition, position, card.content.action?.getOrNull(position))
        }

        val onGroupedBannerCardClick = { adapterBridge.onSeeAllClicked(card, cardPosition) }

        var currentVisibleItems: GroupedBanner.VisibleItems? = null
        // Applies the same 50 percent edge rule and raw-value dedupe as the grouped article card.
        val onGroupedBannerItemsVisible: (GroupedBanner.VisibleItems) -> Unit = { visibleItems ->

            val firstItemPosition =
                if (visibleItems.firstItemVisibilityPercent > 50)
                    visibleItems.firstItemPosition
                else
                    visibleItems.firstItemPosition + 1

            val lastItemPosition =
                if (visibleItems.lastItemVisibilityPercent > 50)
                    visibleItems.lastItemPosition
                else
                    visibleItems.lastItemPosition - 1

            if (currentVisibleItems != visibleItems) {
                adapterBridge.onCardViewedRange(
                    card,
                    cardPosition,
                    firstItemPosition,
                    lastItemPosition
                )
                currentVisibleItems = visibleItems
            }
        }

        // One banner item per action, carrying only an image and its title text. Images use the
        // same 16 plus 32 pixel inset as grouped articles.
        card.content.action?.forEach { action ->
            val itemImage = RegexUtil.sizedImageUrl(action.imageUrl.orEmpty(), displayWidth - 16 - 32, (displayWidth - 16 - 32) / 2)

            val data = GroupedBannerItemData(
                imageUrl = itemImage,
                imageText = action.imageTitle.orEmpty(),
            )

            groupedItems.add(data)
        }

        val groupedBannerCardData = GroupedBannerData(
            productLogo = card.service.logoResId,
            cardTitle = card.content.title.orEmpty(),
            groupedBannerItemData = groupedItems,
            cardDescription = card.content.description.orEmpty(),
            ctaText = if (card.content.seeAllDeepLink.isNullOrEmpty()) "" else context.getString(2131889275),
            productLogoUrl = card.content.productLogoUrl.orEmpty()
        )

        // The arguments are passed by position: the see-all closure, then the item click, then the
        // visibility listener.
        groupedBanner.bindData(groupedBannerCardData, onGroupedBannerCardClick, onGroupedBannerItemClick, onGroupedBannerItemsVisible)
        RegexUtil.setFullWidthCardLayout(groupedBanner)
    }

    override fun getItemCount() = cards.size

    /**
     * The card type is returned directly as the view type, so every cardType in the list must have
     * a branch in onCreateViewHolder or creation throws.
     */
    override fun getItemViewType(position: Int): Int {
        return cards[position].cardType
    }

    /**
     * Reports cards as viewed over the given range shifted back by the listener's getItemCount.
     * For example, a shift of 3 with start 10 and end 15 reports cards 7 to 12.
     */
    internal fun prefetchRange(start: Int, end: Int) {
        try {
            val prefetchRange = adapterBridge.getItemCount()
            // A start below the shift is clamped to 0.
            val startWithPrefetch = if (start >= prefetchRange) start - prefetchRange else 0
            // The end drops to 0 unless it is past the shift and past the shifted start. So start
            // 2 and end 2 with a shift of 3 gives the range 0..0, and card 0 is still reported.
            val endWithPrefetch = if (end - prefetchRange > 0 && end > startWithPrefetch) end - prefetchRange else 0

            for (currentPosition in startWithPrefetch..endWithPrefetch) {
                adapterBridge.onCardViewed(cards[currentPosition], currentPosition)
            }
        } catch (ex: IndexOutOfBoundsException) {
            Logger.error(ex)
        }
    }
}
