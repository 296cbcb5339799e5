package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.obrivia.app.R
import rx.subjects.PublishSubject

/**
 * One row of the subscriptions list; the row's selections are emitted through [actionSubject].
 */
class SubscriptionItemView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

  val actionSubject: PublishSubject<UserAction> = PublishSubject.create()

  /** Receives the row's actions and passes them on through [actionSubject]. */
  val actionObserver: rx.Observer<UserAction> get() = actionSubject

  init {
    orientation = VERTICAL
    View.inflate(context, R.layout.gf_item_subscription, this)
  }
}
