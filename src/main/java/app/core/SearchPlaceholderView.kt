package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import rx.Emitter
import rx.Observable

/**
 * The search bar shown on the food home page; it only takes taps, each sent as an empty
 * [SearchAction] so the page can open the search screen.
 */
class SearchPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun actions(): Observable<UserAction> = Observable.create({ emitter ->
        setOnClickListener { emitter.onNext(SearchAction("")) }
        emitter.setCancellation { setOnClickListener(null) }
    }, Emitter.BackpressureMode.LATEST)
}
