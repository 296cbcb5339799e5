/*
 * Wraps a pill control at a fixed 32dp height and turns its selection changes into select or
 * deselect actions. bind sets the label and the selected state and, when the icon map is not
 * empty, loads the icon for the current state. It then installs a listener that emits
 * SelectChoiceAction or DeselectChoiceAction on actionStream, carrying the bound choice's id and
 * section key.
 */
package app.core

import android.support.v4.content.ContextCompat

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import com.obvaria.asphalt.selectionControls.AsphaltPill
import rx.Observable
import rx.subjects.PublishSubject

/** Pill view for a single filter choice. */
internal class ChoicePillView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private val _actions = PublishSubject.create<UserAction>()
  private val pill: AsphaltPill = AsphaltPill(context, attrs)

  val actionStream: Observable<UserAction> = _actions.asObservable()

  init {
    // The height is converted with the system display metrics and truncated. For example, a
    // density of 2.625 gives 84 pixels.
    layoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics).toInt()
    )

    pill.background = ContextCompat.getDrawable(context, com.obrivia.app.R.drawable.gofood_sub_category_chip)
    pill.includeFontPadding = false
    pill.gravity = Gravity.CENTER_VERTICAL

    addView(pill)
  }

  fun bind(model: ChoiceViewModel) {
    pill.text = model.label
    pill.isSelected = model.isSelected

    if (model.iconUrl.isNotEmpty()) {
      // The icon map is keyed by selection state. A missing key loads an empty path.
      pill.loadIcon(path = model.iconUrl[pill.isSelected]?: "")
    }
    pill.setOnSelectionChangeListener { isAlive ->
      if(isAlive){
        _actions.onNext(SelectChoiceAction(model.choiceId, model.sectionKey))
      } else {
        _actions.onNext(DeselectChoiceAction(model.choiceId, model.sectionKey))
      }
    }
  }
}
