/*
 * Binds each dish of a manual order list to an InputDishView and turns edits in that row into
 * UserAction values. On each bind, the row's earlier subscription is dropped and the fields are
 * filled from the dish. Name, price, stepper and note streams are then merged into one
 * subscription kept on the holder. Actions reach the constructor callback through
 * UserActionForwarder; the adapter never edits the dish list itself.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.obvaria.food.ui.components.dish.DishNoteMapper
import com.obvaria.food.ui.components.dish.DishPriceChangeFilter
import com.obvaria.food.ui.components.dish.InputDishView
import com.obvaria.food.ui.components.dish.DishNameChangeFilter
import com.obvaria.food.ui.components.dish.DishNameTrimMapper
import com.obvaria.food.ui.components.dish.DishNameUpdater
import com.obvaria.food.ui.components.dish.DishPriceUpdater
import com.obvaria.food.ui.components.dish.DishQuantityUpdater
import com.obvaria.food.viewmodels.DishListItem
import com.obrivia.app.R
import com.jakewharton.rxbinding.widget.textChanges
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import java.util.concurrent.TimeUnit

class ManualOrderAdapter(
  val dishes: MutableList<DishListItem.DishItem>,
  private val onUserAction: (UserAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    ManualOrderViewHolder(InputDishView(parent.context), 0)

  override fun getItemCount(): Int = dishes.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ManualOrderViewHolder).let {
      // Recycled holders still carry their previous row's subscription, and cancelling it first
      // keeps edits from reaching the callback as if they came from this dish.
      it.state?.unsubscribe()
      val view = it.itemView as InputDishView
      val adapterPosition = it.adapterPosition
      view.currentDishItem = dishes[position]
      view.position = adapterPosition
      view.findViewById<EditText>(R.id.editName)
        .setText(view.currentDishItem.name)

      view.buildViewState(view.currentDishItem.quantity)
      // Name edits are reported only after 800 ms without typing, on the main thread, then
      // trimmed, checked for a real change and turned into an action.
      val nameObservable = view.findViewById<EditText>(R.id.editName)
        .textChanges()
        .debounce(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .map(DishNameTrimMapper)
        .filter(DishNameChangeFilter(view))
        .map(DishNameUpdater(view))

      val price: NumberEditText = view.findViewById(R.id.editPrice)
      price.setFormattedValue(view.currentDishItem.price, view.localConfig.locale.locale)
      // Price text gets the same 800 ms debounce and is parsed with the view's locale before the
      // change check.
      val priceObservable = price.textChanges()
        .debounce(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .map { it.toString() }
        .map(NumberParser<String, Double>(price, view.localConfig.locale.locale))
        .filter(DishPriceChangeFilter(view))
        .map(DishPriceUpdater(view))

      // The second argument is true only when the name is non-blank and the price is above 0.0.
      val stepperObservable = view.findViewById<QuantityStepper>(R.id.btnStepper)
        .observeActions(view.currentDishItem.quantity,
          !view.currentDishItem.name.isBlank() && view.currentDishItem.price > 0.0)
        .map(DishQuantityUpdater(view))

      // The notes button shows only for dishes whose quantity is at least 1.
      view.findViewById<DishNoteView>(R.id.btnNotes)
        .visibility = if (view.currentDishItem.quantity <= 0) View.GONE else View.VISIBLE

      val noteObservable = view.findViewById<DishNoteView>(R.id.btnNotes)
        .onEditNoteClick(view.currentDishItem).map(DishNoteMapper(view))


      // Kept on the holder so the next bind of this holder can cancel it.
      it.state = Observable.merge(nameObservable, priceObservable, stepperObservable, noteObservable)
        .subscribe(UserActionForwarder(this))
    }
  }

  /**
   * Wraps the private callback as an Action1 so it can be passed to subscribe.
   */
  class UserActionForwarder(private val adapter: ManualOrderAdapter) : Action1<UserAction> {
    override fun call(any: UserAction?) {
      adapter.onUserAction(any!!)
    }

  }
}
