package app.core

import com.obvaria.food.network.response.RatingOptionResponseV2
import com.obvaria.food.network.response.ReorderCardResponse
import com.obvaria.food.network.response.ReorderResponse
import com.obvaria.food.network.response.RatingSpecResponseV2
import com.obvaria.food.viewmodels.DishListItem
import com.obvaria.food.viewmodels.ReorderModel
import javax.inject.Singleton

/**
 * Store shared by the rating flow and the order history (reorder) screens. For rating it holds the
 * spec of the order being rated and what the user chose so far (stars, reasons, feedback, dishes to
 * like); the callbacks of the flow replace [state] and turn it into the prompt and dishes states
 * the rating page shows. For the order history it holds the orders loaded so far ([cards]).
 */
@Singleton
class OrderStore @Inject constructor() {

  @JvmField
  var state = RatingState()

  /** Indices (into the reasons of the chosen star) the user has selected. */
  val selectedReasons: Set<Int>
    get() = state.selectedReasons

  class RatingState(
    @JvmField val specResponse: RatingSpecResponseV2 = RatingSpecResponseV2(),
    @JvmField val currRating: Int = 0,
    @JvmField val currFeedback: String = "",
    @JvmField val selectedReasons: Set<Int> = emptySet(),
    @JvmField val dishesToLike: List<DishListItem.DishItem> = emptyList()
  ) {
    companion object {
      /**
       * Copy for the Java callers: a set bit of [mask] keeps the current value of that field
       * (1 spec, 2 rating, 4 feedback, 8 reasons, 16 dishes), a clear bit takes the argument.
       */
      @JvmStatic
      fun copy(
        state: RatingState,
        specResponse: RatingSpecResponseV2?,
        currRating: Int,
        currFeedback: String?,
        selectedReasons: Set<Int>?,
        dishesToLike: List<DishListItem.DishItem>?,
        mask: Int
      ) = RatingState(
          if (mask and 1 != 0) state.specResponse else specResponse!!,
          if (mask and 2 != 0) state.currRating else currRating,
          if (mask and 4 != 0) state.currFeedback else currFeedback!!,
          if (mask and 8 != 0) state.selectedReasons else selectedReasons!!,
          if (mask and 16 != 0) state.dishesToLike else dishesToLike!!
      )
    }
  }

  /** Past orders loaded for the order history, in the order the pages came. */
  var cards: List<ReorderCardResponse> = emptyList()
    private set

  /** Path of the next page of past orders; null or empty once the last page is loaded. */
  var nextPage: String? = null
    private set

  /** Every order loaded so far, as the order history list shows it. */
  fun model(): ReorderModel = ReorderModel(!nextPage.isNullOrEmpty(), cards.map { it.toViewModel() })

  /** Adds a loaded page of past orders; the result shows every order loaded so far. */
  fun update(response: ReorderResponse): ReorderModel {
    cards = cards + response.listOfReorderCard.orEmpty()
    nextPage = response.nextPage
    return ReorderModel(!response.nextPage.isNullOrEmpty(), cards.map { it.toViewModel() })
  }

  /** Forgets the loaded orders, so a new order history screen starts empty. */
  fun clearOrders() {
    cards = emptyList()
  }

  /** The option of the spec for [rating] stars, or null when the spec offers none. */
  fun findRatingOption(rating: Int): RatingOptionResponseV2? =
      state.specResponse.ratingStarResponses.firstOrNull { it.star == rating.toString() }

  fun updateFeedback(feedback: String) {
    state = RatingState.copy(state, null, 0, feedback, null, null, 27)
  }

  /** Applies [update] to the selected reasons and returns the prompt for the new selection. */
  fun updateSelectedReasons(update: (Set<Int>) -> Set<Int>): RatingPrompt.PromptViewModel {
    state = RatingState.copy(state, null, 0, null, update(state.selectedReasons), null, 23)
    return toFeedbackState(state.specResponse)
  }

  /** The prompt for [spec] with the current choices: stars, the chosen star's reasons, feedback. */
  fun toFeedbackState(spec: RatingSpecResponseV2): RatingPrompt.PromptViewModel {
    val order = spec.orderResponse
    val option = findRatingOption(state.currRating)
    val reasons = option?.reasonResponses.orEmpty().mapIndexed { index, reason ->
      ChoiceViewModel(choiceId = index.toString(), label = reason.text ?: "", isSelected = index in state.selectedReasons)
    }
    return RatingPrompt.PromptViewModel(
        order.time ?: "",
        order.id ?: "",
        spec.ratingTitle ?: "",
        OrderInfoViewModel(order.restaurantImageUrl ?: "", order.restaurantName ?: "", order.restaurantCuisines ?: "",
            order.distance ?: "", state.currRating),
        RatingScoreViewModel(state.currRating, option?.title ?: "", option?.question ?: "",
            option?.otherReasonTitle ?: "", option?.otherReasonPlaceholder ?: "", state.currFeedback),
        RatingReasonsViewModel(reasons, state.selectedReasons)
    )
  }

  /** The dishes the user may like after rating; no dishes means there is nothing more to show. */
  fun getDishesSection(): RatingPrompt.ContentState =
      if (state.dishesToLike.isEmpty()) RatingPrompt.ContentState.NoContent.INSTANCE
      else RatingPrompt.ContentState.HasContent(state.specResponse.dishListTitle ?: "", state.dishesToLike)
}

/** Adds the reason at [index] to the selection. */
class RatingOptionUpdater(private val index: Int) : (Set<Int>) -> Set<Int> {
  override fun invoke(selected: Set<Int>) = selected + index
}

/** Removes the reason at [index] from the selection. */
class RatingOptionReset(private val index: Int) : (Set<Int>) -> Set<Int> {
  override fun invoke(selected: Set<Int>) = selected - index
}
