package app.core

import android.app.Activity
import android.view.View

import com.obvaria.asphalt.dialog.DialogCard

/**
 * Dismisses the dialog and then runs the top-up action.
 */
internal class TopUpClickListener (private val activity: Activity,
                          private val card: DialogCard,
                          private val action: () -> Unit) : View.OnClickListener {
  /**
   * The card is dismissed before the action runs, so the action can open a new screen or dialog
   * without this one remaining.
   */
  override fun onClick(v: View?) {
    card.dismiss()
    action.invoke()
  }
}
