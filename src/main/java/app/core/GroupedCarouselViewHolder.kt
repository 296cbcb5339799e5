/*
 * Turns a card into GroupedCarouselAlternateData and binds it to the carousel view, all inside
 * updateDividerVisibility after the base class has run. Each action entry becomes one item, with
 * missing texts replaced by empty strings and its image URL resized to 360 by 360. Three callbacks
 * go with the data: an item tap reports the index and action through onCardActionWithCallback, the
 * call-to-action tap calls onCardBound, and changes in the visible range call
 * onCardActionWithExtra.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.view.View
import com.obvaria.asphalt.shuffle.groupedcarouselalternate.GroupedCarouselAlternate
import com.obvaria.asphalt.shuffle.groupedcarouselalternate.GroupedCarouselAlternateData
import com.obvaria.asphalt.shuffle.groupedcarouselalternate.GroupedCarouselAlternateItemData
import com.obvaria.shuffle.api.Card
import com.obrivia.app.R

class GroupedCarouselViewHolder(
        itemView: View,
        private val adapterBridge: AdapterBridge
) : BaseCardViewHolder(itemView) {
    private val groupedCarouselAlternate: GroupedCarouselAlternate = itemView.findViewById(R.id.group_carousel_v1_card)
    override fun updateDividerVisibility(card: Card, position: Int) {
        super.updateDividerVisibility(card, position)
        // An index past the action list passes a null action rather than failing.
        val onItemSelected: (Int) -> Unit = { index ->
            val action = card.content.action?.getOrNull(index)
            adapterBridge.onCardActionWithCallback(card, position, index, action)
        }
        val onCtaClick: () -> Unit = {
            adapterBridge.onCardBound(card, position)
        }
        // Local to this bind, so the duplicate check restarts whenever the holder is bound again.
        var lastVisibleItems: GroupedCarouselAlternate.VisibleItems? = null
        // Reports a range only when it differs from the last one reported: (0,2) seen twice is
        // sent once, then (1,3) is sent.
        val onVisibleItemsChanged: (GroupedCarouselAlternate.VisibleItems) -> Unit = { visibleItems ->
            if (lastVisibleItems != visibleItems) {
                lastVisibleItems = visibleItems
                adapterBridge.onCardActionWithExtra(card, position, visibleItems.firstItemPosition, visibleItems.lastItemPosition)
            }
        }
        // The "view all" text appears only when a seeAllDeepLink is present; otherwise the
        // call-to-action text is empty.
        val callToAction = if (card.content.seeAllDeepLink.isNullOrEmpty().not()) itemView.context.getString(R.string.view_all) else ""
        val items = arrayListOf<GroupedCarouselAlternateItemData>().also {
            card.content.action.orEmpty().forEach { actionItem ->
                val imageUrl = actionItem.imageUrl ?: ""
                // A null image URL is passed on as an empty string before being sized.
                val newImageUrl: String = RegexUtil.sizedImageUrl(imageUrl, 360, 360)
                // The placeholder icon drawable is set only when additionalIcon is non-empty;
                // otherwise 0 is passed.
                it += GroupedCarouselAlternateItemData(
                        imageInfo = actionItem.imageInfo ?: "",
                        imageUrl = newImageUrl,
                        subDescription = actionItem.subDescription ?: "",
                        description = actionItem.description ?: "",
                        strikeSubDescription = actionItem.strikeSubDescription ?: "",
                        imageIconUrl = actionItem.additionalIcon ?: "",
                        imageIconDrawable = if (actionItem.additionalIcon.isNullOrEmpty().not()) R.drawable.ic_app_logo_placeholder else 0
                )
            }
        }
        // The product logo comes from the service, not the content; null title, logo URL and
        // description become empty strings.
        val groupedCarouselData = GroupedCarouselAlternateData(
                productLogo = card.service.logoResIdAlt,
                cardTitle = card.content.title ?: "",
                ctaText = callToAction,
                productLogoUrl = card.content.productLogoUrl ?: "",
                cardDescription = card.content.description ?: "",
                groupedCarouselItemData = items
        )
        groupedCarouselAlternate.bindData(groupedCarouselData, onCtaClick, onItemSelected, onVisibleItemsChanged)
    }
}
