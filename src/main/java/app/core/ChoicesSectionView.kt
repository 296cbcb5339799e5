/*
 * Renders one filter section as a title above a set of ChoicePillView pills, and returns a stream
 * of the user's actions on that section. Each call to bindSection rebuilds the pills from the
 * model. It feeds every pill's actionStream into one shared PublishSubject and merges that subject
 * with choices coming from setChoiceClickListener.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.obrivia.app.R
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class ChoicesSectionView : BaseChoiceView {

    private val actions = PublishSubject.create<UserAction>()
    private val subscriptions = CompositeSubscription()

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyle: Int
    ) : super(context, attrs, defStyle) {
        inflate(context, R.layout.choices_section_merge, this)
        orientation = LinearLayout.VERTICAL
        layoutParams = generateDefaultLayoutParams()
    }

    override fun bindSection(model: FilterSection): Observable<out Action3> {

        // Unsubscribing the previous pills keeps views from an earlier bind from feeding the
        // shared subject.
        subscriptions.clear()

        findViewById<PillContainer>(R.id.choicesContainer).removeAllViews()

        model.choices.forEach { choice ->
            val choiceView = ChoicePillView(context)
            choiceView.bind(choice)
            subscriptions.add(choiceView.actionStream
                .subscribe(actions))
            findViewById<PillContainer>(R.id.choicesContainer).addView(choiceView)
        }

        findViewById<TextView>(R.id.txtSectionTitle)
            .apply { text = model.title }

        // The listener is only registered when the result is subscribed. With LATEST, a slow
        // consumer receives only the newest pending action. Because actions is a PublishSubject,
        // pill actions from before subscription are lost.
        return Observable.merge(
            actions,
            Observable.create<Action3>(
                { emitter ->
                    setChoiceClickListener { action ->
                            emitter.onNext(action)
                    }
                },
                Emitter.BackpressureMode.LATEST ))
    }
}
