package app.core

import app.core.ShuffleCardItem.DishListCard
import app.core.ShuffleCardItem.InvalidCard
import app.core.ListState.EmptyListState
import app.core.ListState.ResultListState
import app.core.HomeItem.FoodCard
import app.core.HomeItem.HomeCard
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.food.cart.Cart
import com.obvaria.food.cart.CartRestaurant
import com.obvaria.food.network.response.Brand
import com.obvaria.food.network.response.OpenStatus
import com.obvaria.food.network.response.RestaurantMenuItemV2
import com.obvaria.food.viewmodels.DishListItem
import com.obvaria.food.viewmodels.copy
import com.obvaria.food.model.Discovery
import com.obvaria.food.network.response.TrackingResponse
import com.obvaria.food.network.response.shuffle.CardBaseResponse
import com.obvaria.food.network.response.shuffle.CardResponse
import com.obvaria.food.network.response.shuffle.RestaurantCardResponse
import com.obvaria.food.network.response.shuffle.RestaurantContentResponse
import com.obvaria.food.ui.components.shuffle.ShuffleCard
import com.obvaria.food.ui.components.shuffle.ShuffleDisplayParams
import com.obvaria.food.ui.shuffle.ShuffleParams
import com.obvaria.food.ui.filter.FilteringType
import com.obvaria.foodcomponent.OperationalStatus
import com.google.gson.Gson
import rx.subjects.PublishSubject
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Stores view state of pages.
 */
class ShuffleStore @Inject constructor(
  private val shuffleConverter: ShuffleCardMapper
) {

  var store: Store = Store()

  private var pillSearchText: String by Delegates.observable("") { _, _, newValue ->
    pillSearchSubject.onNext(newValue)
  }

  val pillSearchSubject = PublishSubject.create<String>()

  init {
    // Assigning here emits an empty string at construction. PublishSubject does not replay, so
    // subscribers added later never receive it.
    pillSearchText = ""
  }

  fun saveParams(params: ShuffleParams) {
    val key = params.displayParams
    val state = getState(params.displayParams).copy(shuffleParams = params)
    store.map[key.actionUrl] = state
  }

  /**
   * Saves the response into the state of the page and builds the view state of the page
   * from the stored cards.
   */
  fun handleResponse(
    isMonumentShown: Boolean,
    response: CardBaseResponse,
    displayParams: ShuffleDisplayParams
  ): ListState {
    val pageTitle: String? = response.data.pageTitle

    if (!pageTitle.isNullOrBlank()) {
      // A null or blank title leaves the stored title unchanged.
      store.map[displayParams.actionUrl] =
          getState(displayParams).copy(pageTitle = pageTitle.orEmpty())
    }

    // Update tracking params in the page

    val tracking = response.tracking

    // Tracking is always replaced by the latest response, even when it is null.
    store.map[displayParams.actionUrl] = getState(displayParams).copy(tracking = tracking)

    // Update cards and restaurant items

    getState(displayParams).let { state ->
      val cards = state.cards.toMutableList()
      cards.addAll(response.data.cards)

      val restaurantWithMenu =
          state.restaurantsWithMenu.toMutableList()
              .apply {
                addAll(response.data.cards
                    .asSequence()
                    .filter { shuffleConverter.containsDishListType(it.cardType) }
                    .map { Gson().fromJson(Gson().toJson(it), RestaurantCardResponse::class.java) }
                    .map { it.content }
                    .toList())
              }

      // The state is read after the title and tracking were written, so the copy keeps both.
      store.map[displayParams.actionUrl] = state.copy(
          cards = cards, restaurantsWithMenu = restaurantWithMenu)
    }

    val supportedCardsSize = response.data.cards
        .count { shuffleConverter.isCardTypeSupported(it.cardType) && displayParams.filter.isAllowed(it.cardType) }

    // The next page url is dropped when this response holds no card that is both supported and
    // allowed by the filter. That url is null, so paging for the filter stops rather than fetching
    // pages that show nothing.
    val nextPageUrl = if (supportedCardsSize > 0) response.nextPage else null

    // Update next page url in the page

    val map = getState(displayParams).nextPageUrlMap
    // A response fetched without a filter holds cards for every filter, so its next page url is
    // written for each filter. A filtered response updates only its own filter.
    if (displayParams.filter == ShuffleDisplayParams.Filter.NO_FILTER) {
      ShuffleDisplayParams.Filter.values().forEach {
        map[it] = nextPageUrl
      }
    } else {
      map[displayParams.filter] = nextPageUrl
    }
    // The map is the same mutable instance held by the stored state. It was already changed in
    // place, and the copy keeps that instance.
    store.map[displayParams.actionUrl] = getState(displayParams).copy(nextPageUrlMap = map)

    return buildViewState(isMonumentShown, displayParams)
  }

  fun buildViewState(
    isMonumentShown: Boolean,
    displayParams: ShuffleDisplayParams
  ): ListState {
    val state = getState(displayParams)
    val pageTitle: String? = state.pageTitle

    // Only an empty stored list gives EmptyListState. If cards are stored but none pass the
    // filter, a ResultListState with no cards is returned.
    if (state.cards.isEmpty()) {
      return EmptyListState(pageTitle, isMonumentShown)
    }

    val cards = state.cards.asSequence()
        .filter {
          shuffleConverter.isCardTypeSupported(it.cardType) && displayParams.filter.isAllowed(it.cardType)
        }
        .map { cardResponse: CardResponse ->
          val findFirst = shuffleConverter.homeCardTypes.find { it.type == cardResponse.cardType }
          if (findFirst != null) {
            HomeCard(shuffleConverter.toHomeCard(cardResponse))
          } else {
            if (cardResponse.cardType.equals(ShuffleCard.RESTAURANT_CARD.type)) {
              FoodCard(ShuffleCardMapper.toRestaurantCard(cardResponse))
            } else if (cardResponse.cardType.equals(ShuffleCard.DISH_LIST_CARD.type)) {
              // The card is serialized and parsed again as RestaurantCardResponse to read its dish
              // list content fields.
              val cardResponseJson = Gson().toJson(cardResponse)

              val content =
                Gson().fromJson(cardResponseJson, RestaurantCardResponse::class.java).content
              val cart: Cart = shuffleConverter.cartService.cart

              val dishItems = toDishItems(cart, content.menuItems, content.openStatus, content.id)

              FoodCard(DishListCard(
                DishListCardViewModel(
                  content.id,
                  content.title,
                  content.cuisines.joinToString { it.text },
                  dishItems,
                  if (content.noOfItemToShow > 0) content.noOfItemToShow else dishItems.size,
                  DistanceViewModel(
                    content.deliveryStatus.distance,
                    content.deliveryStatus.unit,
                    content.deliveryStatus.deliverable
                  ),
                  RegexUtil.iconifiedTextRow(
                      content.rating.imageUrl,
                      content.rating.text,
                      content.rating.color,
                      content.rating.actionUrl
                  ),
                  RegexUtil.iconifiedTextRow(
                          content.deliveryStatus.eta.imageUrl,
                          content.deliveryStatus.eta.text,
                          content.deliveryStatus.eta.color,
                          true,
                          content.deliveryStatus.eta.actionUrl
                  ),
                  OperationalStatus.Factory.create(
                      content.openStatus.code, content.openStatus.text, content.openStatus.note, false)
                )
              ))
            } else if (cardResponse.cardType.equals(ShuffleCard.IMAGE_BANNER_CARD.type)) {
              FoodCard(ShuffleCardMapper.toImageBannerCard(cardResponse))
            } else if (cardResponse.cardType.equals(ShuffleCard.PILL_COLLECTIONS_CARD.type)) {
              FoodCard(ShuffleCardMapper.toPillCollectionsCard(cardResponse))
            } else if (cardResponse.cardType.equals(ShuffleCard.CATEGORIES_CARD.type)) {
              FoodCard(ShuffleCardMapper.toCategoriesCard(cardResponse))
            } else {
              // A type that is supported but matches no branch here becomes InvalidCard instead of
              // being dropped.
              FoodCard(InvalidCard.instance)
            }
          }
        }
        .toList()

    // This is true while the current filter still has a non-blank next page url.
    val showSearchClick = hasSearchText(displayParams)
    return ResultListState(
        pageTitle, 
        isMonumentShown, 
        cards, 
        showSearchClick)
  }

  // True when the current filter of the page has a non-blank next page url.
  fun hasSearchText(displayParams: ShuffleDisplayParams): Boolean{
    return getState(displayParams).nextPageUrlMap[displayParams.filter]
        ?.isNotBlank()
        ?: false
  }

  /** The title of the page, empty until a response brings one. */
  fun getTitle(displayParams: ShuffleDisplayParams): String = getState(displayParams).pageTitle

  /** The discovery the page was opened with. */
  fun getDiscovery(displayParams: ShuffleDisplayParams): Discovery = getState(displayParams).shuffleParams.discovery

  /** The search id of the page's latest response, if it had tracking. */
  fun getSearchId(displayParams: ShuffleDisplayParams): String? = getState(displayParams).tracking?.searchId

  /**
   * The cart's copy of the restaurant whose dish list holds this dish; null when no stored dish
   * list has it. The shuffle response carries no brand, so the brand is empty.
   */
  fun getDishRestaurant(displayParams: ShuffleDisplayParams, dish: DishListItem.DishItem): CartRestaurant? =
      getState(displayParams).restaurantsWithMenu
          .find { restaurant -> restaurant.menuItems.any { it.id == dish.dishId } }
          ?.run { CartRestaurant(merchantId, id, location.orEmpty(), title.orEmpty(), address.orEmpty(), badgeUrl.orEmpty(), Brand("")) }

  /**
   * The restaurant whose dishes the page's stored dish lists show, when they are all of one
   * restaurant; null otherwise.
   */
  fun getRestaurantId(displayParams: ShuffleDisplayParams): String? =
      getState(displayParams).restaurantsWithMenu.map { it.id }.distinct().singleOrNull()

  /** A tapped pill's text; it is published to the search bar through pillSearchSubject. */
  @JvmName("updatePillSearchText") // the delegated property owns the JVM name setPillSearchText
  fun setPillSearchText(text: String) {
    pillSearchText = text
  }

  /**
   * The card's menu items as dish rows; quantity and note come from the cart when it holds this
   * restaurant's dish.
   */
  private fun toDishItems(
    cart: Cart, menuItems: List<RestaurantMenuItemV2>, openStatus: OpenStatus, restaurantId: String
  ): List<DishListItem.DishItem> {
    val servingNow = OperationalStatus.Factory.create(
        openStatus.code, openStatus.text, openStatus.note, false).isInteractive
    return menuItems.map { menuItem ->
      val cartItem = if (cart.restaurant.id == restaurantId) cart.items.find { it.dishId == menuItem.id } else null
      menuItem.toDishItem().copy(
          quantity = cartItem?.quantity ?: 0, note = cartItem?.note, isRestaurantServingNow = servingNow)
    }
  }

  fun getState(shuffleParams: ShuffleDisplayParams): State {
    // A page with no saved state gets a fresh default State, which is not put into the map.
    return store.map[shuffleParams.actionUrl] ?: State()
  }

  /**
   * The states of all pages, keyed by the action url of the page.
   */
  data class Store(
    val map: MutableMap<String, State> = mutableMapOf()
  )

  data class State(
    /**
     * The param used to fetch each page.
     */
    val shuffleParams: ShuffleParams = ShuffleParams(
        "", ShuffleDisplayParams.noFilterFactory(""), Discovery.EMPTY, null, null, null, FilteringType.NONE),

    /**
     * All cards received for the page so far.
     */
    val cards: List<CardResponse> = listOf(),

    /**
     * Restaurant contents of the dish list cards received so far.
     */
    val restaurantsWithMenu: List<RestaurantContentResponse> = listOf(),

    /**
     * Next page url per filter, taken from the latest response.
     * It is null when the latest response had no supported card for the filter.
     */
    val nextPageUrlMap: MutableMap<ShuffleDisplayParams.Filter, String?> = mutableMapOf(),

    /**
     * The page title.
     * A null or blank title in a response is ignored, and the previous title is kept.
     */
    val pageTitle: String = "",

    val tracking: TrackingResponse? = null
  )
}
