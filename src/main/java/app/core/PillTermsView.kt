/*
 * A vertical card that shows a title and one toggleable AsphaltPill for each term of a pill
 * collections card. Every bind clears the previous pills and their subscriptions, then builds new
 * ones. Each pill's selection changes are forwarded into one shared subject. That same subject is
 * returned from every bind, so a subscriber keeps receiving events across rebinds.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.obrivia.app.R
import com.obvaria.asphalt.selectionControls.AsphaltPill
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * A shuffle card view that displays a title and a collection of pills
 * which may be toggled; each selection change is emitted as an item click.
 */
class PillTermsView : LinearLayout, CardViewFactory {
  /**
   * Holds one subscription per pill and is cleared at the start of each bind.
   */
  private val subscriptions = CompositeSubscription()

  /**
   * One error sent here ends the subject for every later bind.
   */
  private val itemClickSubject = PublishSubject.create<ShuffleUserAction>()

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  /**
   * Lays out vertically with 16 dp padding and inflates the title and pill container into this
   * view.
   */
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    orientation = LinearLayout.VERTICAL
    setPaddingInDp(16)
    View.inflate(context, R.layout.view_shuffle_item_pill_terms, this)
  }

  override fun bind(rank: Int, model: ShuffleModel.AnalyticsTracker2): Observable<out ShuffleUserAction> {
    subscriptions.clear()
    findViewById<PillContainer>(R.id.pillTermsContainer).removeAllViews()

    // Throws ClassCastException if the model is not a PillCollectionsCard.
    val card = (model as ShuffleCardItem.PillCollectionsCard).model
    val titleTextView = findViewById<TitleTextView>(R.id.txtTitle)
    titleTextView.text = card.title


    for (term in card.terms) {
      val pillView = AsphaltPill(context).apply {
        text = term
      }

      // Emits the pill's term on every selection change, whether it is selecting or deselecting.
      // LATEST keeps only the newest event a slow consumer has not yet taken.
      val selectionObservable = Observable.create<ActionPillClicked>({
        pillView.setOnSelectionChangeListener { _ -> it.onNext(ActionPillClicked(term)) }
      }, Emitter.BackpressureMode.LATEST)

      subscriptions.add(selectionObservable.subscribe(
        { action -> this.itemClickSubject.onNext(action) },
        { throwable -> this.itemClickSubject.onError(throwable) }))

      findViewById<PillContainer>(R.id.pillTermsContainer).addView(pillView)
    }

    return itemClickSubject
  }
}
