/*
 * Applies actions from the manual order list to the restaurant workflow and keeps two dish lists
 * in step: selectedDishes for validation and the adapter's dishes for display. Both are indexed by
 * the same position, so every insert or replace must reach both. The view must be assigned before
 * loadDishes or handleUserAction runs. The Add more item button is re-evaluated from
 * allDishesValid after loads and dish updates.
 */
package app.core


import com.obvaria.food.viewmodels.copy
import android.app.Activity
import android.view.View
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.food.ui.restaurant.manualorder.ManualOrderEditNoteMapper
import com.obvaria.food.ui.restaurant.manualorder.ManualOrderNoteUpdateMapper
import app.core.TrayFactory.Companion.showFullScreenCard
import com.obvaria.food.ui.restaurant.manualorder.ManualOrderView
import com.obvaria.food.viewmodels.DishListItem
import com.obrivia.app.R
import com.jakewharton.rxbinding.view.RxView
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ManualOrderPresenter @Inject constructor(
  private val restaurantWorkflow: RestaurantStateManager
) {

  /**
   * Holds only the open note editor's subscription, so one note card is tracked at a time.
   */
  var subscription: Subscription? = null
  val subscriptions = CompositeSubscription()
  private var selectedDishes : MutableList<DishListItem.DishItem> = mutableListOf()
  internal lateinit var view: ManualOrderView

  fun handleUserAction(action: UserAction) {
    when (action) {
      is CartAction.ActionUpdateDish -> {
        restaurantWorkflow.addToCart(action.dish, action.quantity)
        // The single-value stream exists so MenuRefreshAction runs on completion, and its
        // subscription is kept in subscriptions.
        subscriptions.add(Observable.just(true).doOnCompleted(MenuRefreshAction(restaurantWorkflow)).subscribe())
        selectedDishes[action.position] = action.dish

        view.findViewById<IconTextView>(R.id.btnAddMoreItem).isEnabled = allDishesValid()
      }

      is CartAction.ActionEditNote -> {
        hideKeyboard(view)
        // Cancels a note editor still open before a new one is shown.
        subscription?.unsubscribe()

        val dismissObservable =
          NoteInputView(view.context).let {
            // Both the note text stream and the card's dismissal are mapped to an edit-note action
            // that ends in onEditNoteDismissed.
            Observable.merge(
              it.bindNoteText(action.dish.note).map(
                ManualOrderEditNoteMapper(action, it)),
              (view.context as Activity).showFullScreenCard(it,
                ReOpenTray.Default)
                .map(ManualOrderNoteUpdateMapper(action, it))
            )
          }
          .subscribe(FunctionCallAction(this::onEditNoteDismissed))

        subscription = dismissObservable
      }
      CartAction.AddMoreItems -> {
        val id = restaurantWorkflow.createOtherDish()
        // Appended to both lists so positions keep matching between selectedDishes and the
        // adapter.
        selectedDishes.add(id)
        view.manualOrderAdapter.let {
          it.dishes.add(id)
          it.notifyItemInserted(it.dishes.size - 1)
        }

        // Disabled without calling allDishesValid, so it stays off until a later dish update
        // re-checks it.
        view.findViewById<IconTextView>(R.id.btnAddMoreItem).isEnabled = false
      }
    }
  }

  private fun onEditNoteDismissed(action: CartAction.ActionEditNote) {
    subscription?.unsubscribe()
    subscription = null
    restaurantWorkflow.updateNote(action.dish.smDishId, action.note)
    hideKeyboard(view)
    // notify the adapter
    view.manualOrderAdapter.let {
      // The adapter item is replaced with a copy carrying the new note, and selectedDishes is not
      // changed here.
      it.dishes[action.position] = action.dish.copy(note = action.note)
      it.notifyItemChanged(action.position)
    }
  }

  /**
   * A dish fails if its name is blank, its price is exactly 0.0 or its quantity is 0; two dishes
   * with quantities 2 and 0 give false.
   */
  private fun allDishesValid() : Boolean =
    !((selectedDishes.any { it.name.isBlank() || it.price == 0.0 || it.quantity == 0 }))

  internal fun loadDishes() {
    val dishes = restaurantWorkflow.createOtherDishes()
    selectedDishes.clear()
    selectedDishes.addAll(dishes)
    view.manualOrderAdapter.let {
      it.dishes.clear()
      it.dishes.addAll(dishes)
      // A whole-list refresh, since every row may have changed.
      it.notifyDataSetChanged()
    }
    view.findViewById<IconTextView>(R.id.btnAddMoreItem).isEnabled = view.presenter.allDishesValid()
  }

  class AddMoreItemClicks(private val presenter: ManualOrderPresenter,
                          private val view: ManualOrderView)
    : Function0<Subscription> {

    /**
     * Each click is mapped to an action and passed to handleUserAction, and the caller owns the
     * returned subscription.
     */
    override fun invoke() = RxView.clicks(view.findViewById<View>(R.id.btnAddMoreItem))
      .map { true }
      .map(AddMoreItemsActionMapper)
      .subscribe(FunctionCallAction(presenter::handleUserAction))
  }
}
