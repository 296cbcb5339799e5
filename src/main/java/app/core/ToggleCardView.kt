/*
 * A full-width, clickable card that flips its own selected state on each click and passes the new
 * state to onToggleListener. The actions subject is internal, so code in the module can push
 * events into it, while other code reads them only through actionsObservable.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.obrivia.app.R
import rx.Observable
import rx.subjects.PublishSubject

class ToggleCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Callback that will be called if the selected state of this toggle card changed.
     */
    internal var onToggleListener: ((Boolean) -> Unit)? = null

    internal val actions = PublishSubject.create<UserAction>()
    val actionsObservable: Observable<UserAction>

    init {
        inflate(context, R.layout.merge_view_toggle_card, this)
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setClickable(true)
        // The property has no initializer, so it must be assigned here in init.
        actionsObservable = actions.asObservable()
        setOnClickListener {
            // The flip happens before the listener runs, so the listener gets the new state.
            // Clicking an unselected card calls it with true.
            setSelected(!isSelected)
            onToggleListener?.invoke(isSelected)
        }
    }

}
