/*
 * Fills an error screen from an ErrorState with a title, a subtitle and an image. bind passes
 * imgError::setImageResource to the model, so the model decides which image to set. The settings
 * button and the clickable state of relativeLayout are set only for LocationNotFoundState and
 * OfflineState. In every branch bind returns Observable.never(), so subscribers receive no
 * UserAction from this view.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.obvaria.foodcomponent.common.DishType
import com.obrivia.app.R
import kotlinx.android.synthetic.main.view_error_state.view.*
import rx.Observable

class ErrorStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.view_error_state, this)
    }

    fun bind(model: ErrorState): Observable<UserAction> {
        // bind only calls show() and never hides the view; hiding is up to the caller.
        this.show()
        txtTitle.text = model.getTitle(context)
        txtDescription.text = model.getSubtitle(context)
        model.performAction(context, imgError::setImageResource)
        return when (model) {
            is ErrorState.LocationNotFoundState -> {
                // relativeLayout is made non-clickable and non-focusable here. Nothing in bind
                // makes it clickable again.
                relativeLayout.apply {
                    isClickable = false
                    isFocusable = false
                }
                btnSettings.show()
                Observable.never()
            }
            is ErrorState.OfflineState -> {
                relativeLayout.apply {
                    isClickable = false
                    isFocusable = false
                }
                btnSettings.hide()
                Observable.never()
            }
            else -> Observable.never()
        }
    }

    /**
     * A plain holder with mutable fields. It is not a data class, so equality is by reference.
     */
    class ViewData(
            var title: String?,
            var description: String?,
            var buttonLabel: String?,
            var buttonUrl: String?,
            var primaryImage: String?,
            var secondaryImage: String?,
            var header: String?,
            var footer: String?,
            var caption: String?,
            var link: String?,
            var count: Int,
            var tag: String?
    )

    companion object {
        private val EMPTY_DISH_TYPE = DishType.EMPTY_DISH.type
    }
}
