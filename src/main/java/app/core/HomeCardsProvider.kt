/*
 * Turns the card list held in state into home cards. Cards of unknown type are dropped, as are
 * cards with an unexpired hidden entry. The rest are ordered by priority and mapped. State is a
 * public var that starts from local defaults, so each call reads whichever State was last
 * assigned.
 */
package app.core

import com.obvaria.food.network.response.shuffle.CardBaseResponse
import com.obvaria.food.network.response.shuffle.CardResponse
import com.obvaria.food.store.HiddenCardInfo
import com.obvaria.food.ui.components.card.HomeCardType
import javax.inject.Inject

class HomeCardsProvider @Inject constructor(
  private val shuffleConverter: ShuffleCardMapper,
  val fireBaseConfig: FirebaseServiceHolder
) {
  var state = State()

  fun getVisibleCards(hiddenCardInfo: Set<HiddenCardInfo>): List<ProductCard> {
    val cards = state.cards.data.cards
    return cards
        .asSequence()
        .filter { card -> HomeCardType.values().any { it.type == card.cardType } }
        .filter { card -> !isHidden(card, hiddenCardInfo) }
        .sortedWith(compareByDescending { it.priority })
        .map { card -> shuffleConverter.toHomeCard(card) }
        .toList()
  }

  private fun isHidden(
    card: CardResponse,
    hiddenCardInfo: Set<HiddenCardInfo>
  ): Boolean {
    // A card is hidden only while some entry with the same template has not yet expired. For
    // example, an entry expiring at 1000 hides the card at time 999 but not at 1000.
    return hiddenCardInfo.any { storedItem ->
      storedItem.cardTemplate == card.cardTemplate &&
          System.currentTimeMillis() < storedItem.expirationTime
    }
  }


  data class State private constructor(
    val hasRecommendation: Boolean,
    val socialRecommendation: String,
    val cards: CardBaseResponse,
    val cardSource: String,
    val shouldSendHomePageLoadedEvent: Boolean,
    val showLocationPickerCoachMark: Boolean,
    val foodHomeParams: FoodHomeParams
  ) {
    constructor() :
      this(
        cards = CardBaseResponse(),
        cardSource = "LocalConfig",
        hasRecommendation = true,
        socialRecommendation = "",
        shouldSendHomePageLoadedEvent = true,
        showLocationPickerCoachMark = false,
        foodHomeParams = FoodHomeParams()
      )
  }
}
