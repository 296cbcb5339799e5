package app.core

import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.viewmodels.DishListItem
import javax.inject.Inject
import rx.Observable

/**
 * The checkout workflow: holds the services the checkout, post-booking and reorder screens share
 * and applies the user's edits of the cart items.
 */
class CheckoutPresenter @Inject constructor(
    @JvmField val repository: PoiMetadataAdapter.FoodRepository,
    @JvmField val userService: LanguageResolver,
    @JvmField val cartService: CartService,
    @JvmField val destinationLocationController: DestinationLocationController,
    @JvmField val voucherController: VoucherController,
    @JvmField val socialShareUseCase: SocialShareUseCase,
    @JvmField val analyticsService: AnalyticsService,
    @JvmField val paymentPresenter: CheckoutPaymentPresenter,
    @JvmField val featureConfig: FeatureConfig,
    @JvmField val eventLogger: EventLogger,
    @JvmField val localConfig: LocalConfig
) {

  /** Stores the note the user typed for the cart item with this menu id. */
  fun setDishNote(smDishId: Int, note: String) {
    cartService.setDishNote(smDishId, note)
  }

  /** Sets the quantity of [dishItem] in the cart; zero removes it. */
  fun changeDishQuantity(dishItem: DishListItem.DishItem, quantity: Int, source: SourceOfDishAddedOrRemoved) {
    cartService.changeDishQuantity(dishItem, quantity)
  }

  /** Likes or unlikes [dishItem]; once the server accepts, the cart item shows the new state. */
  fun like(dishItem: DishListItem.DishItem, isLiked: Boolean): Observable<Boolean> =
      socialShareUseCase.socialRepository.setLiked(dishItem.dishId, isLiked)
          .doOnNext { cartService.setDishLiked(dishItem.dishId, isLiked) }
}
