/*
 * Lays out a row of filter pills that cannot scroll, plus a more-choices button, and funnels every
 * pill's actions into one subject. Each pill that the adapter's view factory creates subscribes
 * actionsSubject to its own actionStream, so this view's actionStream relays whatever any pill
 * emits. The subject is internal, so other code in the module, such as ActionTrigger, can push
 * actions into the same stream. render depends on init having installed the adapter, because it
 * casts rvChoices.adapter and replaces its items.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import kotlinx.android.synthetic.main.gofood_choice_list.view.*
import rx.Observable
import rx.subjects.PublishSubject

internal class ChoiceListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
  /**
   * A PublishSubject replays nothing, so subscribers of actionStream only see actions emitted
   * after they subscribe.
   */
  internal val actionsSubject = PublishSubject.create<UserAction>()
  val actionStream: Observable<UserAction> = actionsSubject.asObservable()

  init {
    gravity = Gravity.CENTER_VERTICAL
    setPaddingInDp(0, 8, 0, 8)
    clipToPadding = false

    RelativeLayout.inflate(context, com.obrivia.app.R.layout.gofood_choice_list, this)

    btnMoreChoices.setCompoundDrawablesRelativeWithIntrinsicBounds(
      DrawableUtils.getDrawable(context,
          com.obrivia.app.R.drawable.chev_down), null, null, null
    )

    setupRecycler()
    btnMoreChoices.background =
        ColorResolver.getDrawable(context, com.obrivia.app.R.drawable.gofood_sub_category_chip)
  }

  /** Shows the quick choices; the more-choices button only when there are more, marked while any is selected. */
  fun render(model: FilterControllerViewModel) {
    // The cast is unchecked because generic types are erased at runtime. It holds only because
    // setupRecycler installs a LifeAdapter of ChoiceViewModel.
    @Suppress("UNCHECKED_CAST")
    val adapter = rvChoices.adapter as LifeAdapter<ChoiceViewModel, *>
    adapter.updateItems(ItemsUpdater(adapter, model.choices))
    btnMoreChoices.visibility = if (model.hasMoreChoices) VISIBLE else GONE
    btnMoreChoices.isSelected = model.hasSelectedChoices
  }

  private fun setupRecycler() {
    // The 16dp gap between pills is converted with the system display metrics. For example, a
    // density of 2 gives 32 pixels.
    rvChoices
        .asHorizontalList(
            spaceExists = true,
            spaceBetweenChild = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt())
        // The pills do not scroll: the list lays them out horizontally without letting them move.
        .also { it.layoutManager = object : android.support.v7.widget.LinearLayoutManager(context, android.support.v7.widget.LinearLayoutManager.HORIZONTAL, false) {
          override fun canScrollHorizontally() = false
        } }.adapter = LifeAdapter<ChoiceViewModel, GenericTypedViewHolder<ChoicePillView>>(
        viewFactory = { parent, _ ->
          GenericTypedViewHolder(ChoicePillView(parent.context)).apply {
            // The pill's stream is wired once, when the holder is created, not on each bind, so a
            // recycled holder keeps forwarding into the same subject.
            view.actionStream.subscribe(actionsSubject)
          }
        },
        bindItem = { vH, _, item -> vH.view.bind(item) }
    )

    // A zero add duration makes pills inserted by render appear at once.
    rvChoices.itemAnimator?.addDuration = 0
  }
}
