/*
 * Lists one section's choices as checkbox rows under a title and exposes row taps as Action3
 * values. When the adapter binds a row, it checks the box, sets the icon and label, and passes the
 * row's rxClick stream through CheckBoxActionMapper to invokeAction. bindSection replaces the
 * items and sets the title. It returns an Observable that, once subscribed, assigns
 * choiceClickListener so that each action goes to the subscriber's emitter.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.gofood_choice_section.view.*
import rx.Emitter
import rx.Observable

/** Internal view for choices with checkboxes. */
internal class ChoiceSectionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseChoiceView(context, attrs, defStyleAttr) {
  init {
    LinearLayout.inflate(context, com.obrivia.app.R.layout.gofood_choice_section, this)
    orientation = LinearLayout.VERTICAL
    layoutParams = generateDefaultLayoutParams()

    // Rows are separated by a light grey horizontal divider with no top or bottom page margin.
    rvChoices
        .withHorizontalDivider(color = Color.parseColor("#E8E8E8"),
            pageMarginTop = 0f,
            pageMarginBottom = 0f)
        .asVerticalList().adapter = LifeAdapter<ChoiceViewModel, GenericTypedViewHolder<TextCheckBox>>(
        viewFactory = { parent, _ -> GenericTypedViewHolder(TextCheckBox(parent.context)) },
        bindItem = { vH, _, item ->
          with(vH.view) {
            isChecked = item.isSelected
            if (item.iconUrl.isNotEmpty()){
              // The icon is picked from the map by the view's selected state and drawn 30dp wide.
              // A missing entry loads an empty path.
              this.loadIcon(path = item.iconUrl[isSelected] ?: "", widthDp = 30)
            }
            text = item.label

            // The mapper is built from this row and its item, so a tap produces an action for the
            // item bound at this bind.
            rxClick()
                .map(CheckBoxActionMapper<Void, Action3>(this, item))
                .subscribe(::invokeAction)
          }
        }
    )
  }

  override fun bindSection(model: FilterSection): Observable<out Action3> {
    val adapter = rvChoices.adapter as LifeAdapter<ChoiceViewModel, GenericTypedViewHolder<TextCheckBox>>
    adapter.updateItems(ItemsUpdater(
        adapter = adapter,
        items = model.choices
    ))

    txtSectionTitle.text = model.title

    // choiceClickListener is only set when someone subscribes, not when bindSection is called, so
    // no actions are forwarded before then. LATEST backpressure keeps only the newest undelivered
    // action for a slow consumer.
    return Observable
        .create<Action3>({ emitter ->
          choiceClickListener = { emitter.onNext(it) }
        }, Emitter.BackpressureMode.LATEST)
  }
}
