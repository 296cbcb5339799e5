/*
 * Shows an empty state and reports what the user does with it. bind fills the title, description
 * and illustration from an EmptyStateModel, then returns a stream of user actions whose source
 * depends on the model's variant. NeverEmits gives a stream that emits nothing. The other two
 * variants first show a button, or a divider and an arrow, and map the matching view's rxClick
 * stream to one fixed action instance.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obvaria.foodcomponent.common.DishType
import kotlinx.android.synthetic.main.gofood_choice_empty.view.*
import rx.Observable

class ChoiceEmptyView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  init {
    orientation = LinearLayout.VERTICAL
    LinearLayout.inflate(context, com.obrivia.app.R.layout.gofood_choice_empty, this)
  }

  fun bind(model: EmptyStateModel): Observable<UserAction> {
    show()
    txtTitle.text = model.getTitle(context)
    txtDescription.text = model.getDescription(context)
    model.loadIllustration(context, imgError::setImageResource)

    // The when is used as a value, so it must cover every EmptyStateModel variant, and any new
    // variant has to be handled here.
    val actionStream: Observable<UserAction> =
      when (model) {
        is EmptyStateModel.NeverEmits -> Observable.never()
        is EmptyStateModel.TrySomethingElseErrorType -> {
          btnAction.show()

          btnAction.rxClick()
              .map { UserActionBase.ActionTrySomethingElse.INSTANCE }
        }
        is EmptyStateModel.RowClickModel -> {
          viewDivider.show()
          viewClickArrow.show()

          relativeLayout.rxClick()
              .map { UserActionBase.ActionRowClick.INSTANCE }
        }
      }
    return actionStream
  }

  companion object {
    @JvmStatic val emptyMenuType = DishType.EMPTY_MENU_TYPE.type
  }
}
