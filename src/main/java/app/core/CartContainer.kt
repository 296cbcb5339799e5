package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import rx.subjects.PublishSubject

/**
 * Overlay container laid over a food page; it holds the coach mark view while a coach mark is
 * showing and passes the coach mark's actions on through [actionSubject].
 */
class CartContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The coach mark view; it is a child of this container only while the coach mark shows. */
    val cartView: FrameLayout = FrameLayout(context)

    val actionSubject: PublishSubject<UserAction> = PublishSubject.create()

    fun hideCoachMark() {
        removeView(cartView)
    }
}
