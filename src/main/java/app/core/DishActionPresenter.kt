/*
 * Routes user actions from a dish list view to cart, like and note calls and to trays opened by
 * the view. One slot, traySubscription, holds the open tray: opening a new tray replaces it, and
 * closing one clears it, while cart and like calls collect in cartSubscriptions. The view must be
 * assigned before actions arrive, since most branches read it.
 */
package app.core


import rx.schedulers.Schedulers
import android.app.Activity
import android.view.View
import android.widget.EditText
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.components.dish.list.DishListView
import com.obvaria.food.viewmodels.DishListItem
import com.obrivia.app.R
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import app.core.DishAction.ActionDishAtPosition
import app.core.DishAction.ActionDishClick
import app.core.DishAction.ActionEditNote
import app.core.DishAction.ActionDishLiked
import app.core.DishAction.ActionDishTapped
import app.core.HomeAction.LoadVoucherCompleted
import app.core.TrayAction.ActionDismissed
import app.core.TrayFactory.Companion.favoriteTray

class DishActionPresenter(private val actionHandler: DishCartActions,
                          private val source: SourceOfDishAddedOrRemoved,
                          private val myFavoritePrefDelegate: PropertyDelegate,
                          private val actionListener: ((UserAction) -> Unit)?) {

  /**
   * Builds the preference delegate from a lambda returning true and a no-op lambda.
   */
  constructor(actionHandler: DishCartActions,
              source: SourceOfDishAddedOrRemoved,
              actionListener: ((UserAction) -> Unit)?) : this(actionHandler, source, PropertyDelegate({true}, {}), actionListener)

  private var myFavoritesPref by myFavoritePrefDelegate

  val traySubscriptionHolder = SubscriptionHolder()
  var traySubscription by traySubscriptionHolder
  var cartSubscriptions = CompositeSubscription()
  lateinit var view: DishListView

  fun onUserAction(action: UserAction)  {
    if (action is ActionEditNote) {
      (view.context as Activity).hideKeyboard()
      traySubscription = view.observeEditNote(action.dish).subscribe(::onEditNoteDismissed)
    } else if (action is ActionDishTapped) {
      (view.context as Activity).hideKeyboard()
      actionListener?.invoke(ActionDishClick(action.dish.name, action.dish.dishId, source))
      traySubscription = view.observeDishDetail(action.dish).subscribe(::onDishDetailUserAction)
    } else if (action is ActionDishAtPosition) {
      (view.context as Activity).hideKeyboard()


      val dishItem = action.dish
      val position = action.position

      // addToCart gets this value in the slot where onDishDetailUserAction passes quantity + 1. So
      // quantity 1 with position 0 on the checkout page shows the removal toast.
      if (dishItem.quantity == 1 && position == 0 && source.isFromCheckOutPage()) {
        view.showRemovedFromCartToast()
      }

      val subscription = actionHandler.addToCart(dishItem, position,
        dishItem.likesInfo.isLiked, source, view::showChangeRestaurantTray)
        .subscribe({ actionListener?.invoke(action) }, { })
      cartSubscriptions.add(subscription)
    } else if (action is ActionDishLiked) {
      // The like call runs on the io scheduler and results arrive on the main thread. The filter
      // drops unlikes, so the tray can follow only a like.
      val subscription = actionHandler.like(action.dish, action.isLiked)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .filter { action.isLiked }
        .subscribe({
          // The favorites tray appears while the preference is not true. doOnSubscribe sets it to
          // true as soon as the tray subscribes, so the tray is shown once.
          if (myFavoritesPref != true) {
            (view.context as Activity).hideKeyboard()
            traySubscription = (view.context as Activity).favoriteTray().toObservable()
              .doOnSubscribe { myFavoritesPref = true }
              .subscribe(::onMyFavoriteUserAction)
          }
        }, { })
      cartSubscriptions.add(subscription)
    } else if (action is ViewCartAction) {
      // Forwarded to the view's own listener, not the presenter's.
      view.actionListener?.invoke(ViewCartAction)
    } else if (action is LoadVoucherCompleted ||
      action == MapEvents.Dismissed ||
      action == UserActionBase.DismissAction.INSTANCE ||
      action == UserActionBase.RetryAction.INSTANCE) {
      // These pass unchanged to the presenter's listener.
      actionListener?.invoke(action)
    }
  }

  private fun clearTraySubscription() {
    traySubscription?.unsubscribe()
    traySubscription = null
  }

  /**
   * Returns true if a tray was closed, stopping at the first voucher bar that closes its tray.
   * Only when none does is an open note saved and this presenter's tray checked.
   */
  fun dismissAllTrays(): Boolean {
    for (i in 0 until view.childCount) {
      val presenter = (view.getChildAt(i) as? VoucherBarWrapper)?.bar?.presenter
      if (presenter?.unsubscribeTray() == true) {
        return true;
      }
    }
    commitEditNote()
    // A null subscription, or one already ended, counts as no open tray.
    if (traySubscription?.isUnsubscribed == false) {
      clearTraySubscription()
      return true
    }
    return false;
  }

  private fun commitEditNote() {
    // Saves only a visible note view, and its tag must hold a DishItem for the cast to succeed.
    view.editNoteView?.takeIf { it.visibility == View.VISIBLE }?.let {
      val dish = it.tag as DishListItem.DishItem
      val text = it.findViewById<EditText>(R.id.editNote)
      actionHandler.setDishNote(dish.smDishId, text.text.toString())
    }
  }

  private fun onDishDetailUserAction(action: UserAction): Unit {
    if (action is AddItemToCart) {
      // Adding from the detail tray raises the quantity by one, for example 2 to 3, credited to
      // SKU_DETAILS. Any action from this tray then closes it.
      val source = SourceOfDishAddedOrRemoved.SKU_DETAILS
      val subscription = actionHandler.addToCart(action.dish, action.dish.quantity + 1,
        action.dish.likesInfo.isLiked, source, view::showChangeRestaurantTray)
        .subscribe({ actionListener?.invoke(action) }, { })
      this.cartSubscriptions.add(subscription)
    }
    clearTraySubscription()
  }

  private fun onEditNoteDismissed(action: ActionEditNote): Unit {
    (view.context as Activity).hideKeyboard()
    // Clearing the note view keeps commitEditNote from saving this note a second time.
    view.editNoteView = null
    clearTraySubscription()
    actionHandler.setDishNote(action.dish.smDishId, action.note)
  }

  private fun onMyFavoriteUserAction(action: UserAction): Unit {
    // Only ActionDismissed opens favorites, but the tray is cleared for every action.
    if (action is ActionDismissed) {
      view.navigateToMyFavorites()
    }
    clearTraySubscription()
  }
}
