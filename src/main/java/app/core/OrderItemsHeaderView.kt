package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.obrivia.app.R
import rx.Observable

/**
 * Header of the checkout's order items list, with an "add more items" entry.
 */
class OrderItemsHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

  val addMoreView: View

  init {
    orientation = HORIZONTAL
    inflate(context, R.layout.food_order_items_header, this)
    addMoreView = findViewById(R.id.txtAddMore)
  }

  /** Each click on the "add more" entry asks for more items. */
  fun actions(): Observable<UserAction> = addMoreView.rxClick().map { CartAction.AddMoreItems }
}
