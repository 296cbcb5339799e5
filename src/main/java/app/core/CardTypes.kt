package app.core

import com.obvaria.shuffle.api.CardConstants

/**
 * Card types whose views are reported per visible item range (CardAdapter3 calls
 * onCardViewedRange for them), so the whole-card view event skips them.
 */
object CardTypes {
    fun excludedTypes(): List<Int> = listOf(
        CardConstants.CardType.GROUPED_CAROUSEL_V2.type,
        CardConstants.CardType.GROUPED_BANNER_V2.type,
        CardConstants.CardType.GROUP_ARTICLE_CARD_V2.type
    )
}
