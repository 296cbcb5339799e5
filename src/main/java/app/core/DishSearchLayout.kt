/*
 * Hosts the dish search results screen. The constructor pads the view below the status bar and
 * inflates the search layout, setup wires the result list to a presenter, and render toggles the
 * list and the empty placeholder for each search state. SearchViewBinder forwards taps on the
 * search bar's left action and on the result container to an emitter as Unit3.UnitInstance events.
 */
package app.core

import android.view.View
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obrivia.app.R
import kotlinx.android.synthetic.main.merchant_profile_dish_menu_search.view.*
import rx.Emitter
import rx.functions.Action1

class DishSearchLayout : LinearLayout {

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    orientation = LinearLayout.VERTICAL
    // The context must be an Activity, because its window supplies the visible display frame; any
    // other context fails this cast.
    val activity = context as Activity
    // Top padding is the height of the status bar (0 up to API 19)
    val topPadding = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
      0
    } else {
      val rectangle = Rect()
      val window = activity.window
      window.decorView.getWindowVisibleDisplayFrame(rectangle)
      rectangle.top
    }
    setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
    inflate(context, R.layout.merchant_profile_dish_menu_search, this)
  }

  fun setup(dishListViewPresenter: DishActionPresenter) {
    resultList.dismissKeyboardOnTouch()
    resultList.attachPresenter(dishListViewPresenter)
  }

  fun render(viewState: ScreenState.SearchState) {
    when (viewState) {
      is ScreenState.SearchState.SearchResultsState -> {
        resultList.setItems(viewState.items)
        // Zero items gives visible false, so the list hides and the empty layout shows.
        setResultsVisible(viewState.items.isNotEmpty())
      }

      is ScreenState.SearchState.SearchIdleState -> {
        layoutEmpty.hide()
        resultList.hide()
        // Clearing the items keeps old results from reappearing when a later results state shows
        // the list again.
        resultList.setItems(ArrayList())
      }

      is ScreenState.SearchState.SearchLoadingState -> {
        layoutEmpty.hide()
        resultList.hide()
      }
    }
  }

  private fun setResultsVisible(visible: Boolean) {
    resultList.visible(visible)
    // Reads the list's resulting visibility, so the empty layout shows exactly when the list does
    // not.
    layoutEmpty.visible(resultList.visibility != View.VISIBLE)
  }

  class SearchViewBinder<T : Any>(private val layout: DishSearchLayout) : Action1<T> {
    override fun call(emitter: T) {
      with(emitter as Emitter<Unit3.UnitInstance>) {
        layout.searchBar.setLeftActionListener { onNext(Unit3.UnitInstance.INSTANCE) }
        layout.resultContainer.setOnClickListener { onNext(Unit3.UnitInstance.INSTANCE) }
      }
    }
  }
}
