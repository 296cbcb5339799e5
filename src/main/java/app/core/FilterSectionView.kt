/*
 * Hosts a vertical list of filter sections above reset and submit buttons. The list and both
 * buttons report through one PublishSubject. The adapter starts empty in init and is filled by
 * render. Reset emits CancelAction.INSTANCE and submit emits BackAction.INSTANCE.
 */
package app.core


import rx.Single
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obrivia.app.R
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class FilterSectionView(context: Context,
                        attrs: AttributeSet?,
                        defStyle: Int)
    : LinearLayout(context, attrs, defStyle) {

    private val actions = PublishSubject.create<UserAction>()
    /**
     * Callers get a read-only view, so only this class and its adapter can push actions.
     */
    val actionsObservable: Observable<UserAction> = actions.
        asObservable()
    private val subscriptions = CompositeSubscription()

    constructor(context: Context) : this(context, null, 0)

    init {
        inflate(context, R.layout.filter_section_merge, this)
        orientation = LinearLayout.VERTICAL
        layoutParams = generateDefaultLayoutParams()
        findViewById<RecyclerView>(R.id.rvFilterSection)
            .asVerticalList()
            .apply {
                // Row actions go straight into the same subject as the button clicks.
                adapter = FilterSectionAdapter(listOf(), actions::onNext)
                // A zero change duration makes rows rebind without a change animation. The !!
                // throws if the list has no item animator.
                itemAnimator!!.changeDuration = 0
            }

        findViewById<AsphaltButton>(R.id.btnResetFilter)
            .apply {
                // An error from the click stream is forwarded as onError, which ends the subject
                // for every subscriber, including the row and other button streams.
                subscriptions.add(rxClick()
                    .map { CancelAction.INSTANCE }
                    .subscribe(actions::onNext, actions::onError))
            }

        findViewById<AsphaltButton>(R.id.btnSubmit)
            .apply {
                subscriptions.add(rxClick()
                    .map { BackAction.INSTANCE }
                    .subscribe(actions::onNext, actions::onError))
            }
    }

    /** Shows the given sections in the list, replacing the previous ones. */
    fun render(sections: List<FilterSection>) {
        (findViewById<RecyclerView>(R.id.rvFilterSection).adapter as FilterSectionAdapter).apply {
            this.sections = sections
            // This is a full refresh with no diffing, so every row is rebound on each render.
            notifyDataSetChanged()
        }
    }
}
