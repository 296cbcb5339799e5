/*
 * Renders a filter section as a titled row of toggle cards and reports the user's choices as one
 * stream. Each call to bindSection rebuilds the row from the model, styles each card by its
 * position and forwards each card's actions into one shared subject. The stream it returns merges
 * those card actions with the clicks from the base view's choice listener. Card subscriptions are
 * dropped on each rebind and when the view leaves the window.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obrivia.app.R
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class ChoicesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0) : BaseChoiceView(context, attrs, defStyleAttr) {

    /**
     * The subject outlives rebinds, so a stream returned by an earlier bindSection also receives
     * actions from cards built later.
     */
    private val choiceClicks = PublishSubject.create<UserAction>()
    private val subscriptions = CompositeSubscription()

    init {
        View.inflate(context, R.layout.view_choices, this)
        orientation = VERTICAL
        layoutParams = generateDefaultLayoutParams()
    }

    override fun bindSection(model: FilterSection): Observable<out Action3> {
        // Drops the previous cards' subscriptions so removed cards stop feeding the shared
        // subject.
        subscriptions.clear()

        val rootContainer = findViewById<LinearLayout>(R.id.choicesContainer)
        rootContainer.removeAllViews()

        model.choices.forEachIndexed { i, it ->
            val eachChoice = ToggleCardView(context)
            val size = model.choices.size

            eachChoice.findViewById<TextView>(R.id.txtChoice).text = it.label
            eachChoice.isSelected = it.isSelected

            if (it.iconUrl.isNotEmpty()) {
                val imgIcon = eachChoice.findViewById<ImageView>(R.id.ivChoice)
                // The icon is looked up with the card's selected flag as the key, so a selected
                // card and an unselected one can show different icons.
                ImageLoader.loadImageOrHide(imgIcon, it.iconUrl[eachChoice.isSelected])
            }

            eachChoice.onToggleListener = ToggleListener(eachChoice, it)

            // The position picks the shape: with three choices they get left, middle, right; with
            // a single choice index 0 matches first, so it gets the left shape.
            val backgroundDrawable = when (i) {
                0 -> R.drawable.selector_left_shape
                size - 1 -> R.drawable.selector_right_shape
                else -> R.drawable.selector_middle_shape
            }
            eachChoice.background = ColorResolver.getDrawable(eachChoice.context, backgroundDrawable)

            subscriptions.add(eachChoice.actionsObservable.subscribe(choiceClicks))

            // Zero width with weight 1 splits the row's width equally among all cards.
            val params = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            rootContainer.addView(eachChoice, params)
        }

        findViewById<TextView>(R.id.txtSectionTitle).text = model.title

        // LATEST keeps only the newest click when the subscriber lags behind.
        return Observable.merge(choiceClicks, Observable.create<Action3>({
            setChoiceClickListener {
                observed -> it.onNext(observed)
            }
        }, Emitter.BackpressureMode.LATEST))
    }

    override fun onDetachedFromWindow() {
        subscriptions.clear()
        super.onDetachedFromWindow()
    }
}
