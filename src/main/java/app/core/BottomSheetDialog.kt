/*
 * Shows the dialog's content in a bottom sheet and wires up its BottomSheetBehavior in
 * setContentView, which must run before show because show reads behavior. A state callback snaps a
 * non-cancelable sheet back to expanded and dismisses the dialog when the sheet collapses. An
 * optional back-press listener can replace the default back handling.
 */
package app.core

import android.content.Context
import android.support.design.widget.BottomSheetBehavior
import android.view.View
import android.widget.FrameLayout
import com.obrivia.app.R

/**
 * Dialog that shows its content in a bottom sheet. When it is not cancelable, dragging the sheet
 * snaps it back to expanded; a collapsed sheet dismisses the dialog.
 */
open class BottomSheetDialog(
  context: Context,
  private val cancelable: Boolean = true,
  private val initialState: Int = BottomSheetBehavior.STATE_EXPANDED,
  private val backPressListener: ((BottomSheetDialog) -> Unit)? = null)
  : BaseBottomSheetDialog(context) {

  lateinit var behavior: BottomSheetBehavior<FrameLayout>
  lateinit var bottomSheet: View

  override fun setContentView(view: View) {
    super.setContentView(view)
    val layout = window.decorView.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
    behavior = BottomSheetBehavior.from(layout)
    behavior.state = initialState
    setCancelable(cancelable)
    bottomSheet = layout
    // With a peek height of zero, a collapsed sheet is hidden, and the callback treats collapse as
    // a dismissal.
    behavior.peekHeight = 0
    behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The snap back on drag applies only when the dialog is not cancelable, but collapse still
        // dismisses either way.
        if (!cancelable && newState == BottomSheetBehavior.STATE_DRAGGING) {
          this@BottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
          dismiss()
        }
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) { }
    })

    setOnDismissListener { }
  }

  override fun show() {
    super.show()
    if (initialState == BottomSheetBehavior.STATE_EXPANDED) {
      // Looks up the sheet again after showing and forces it to expanded.
      behavior = BottomSheetBehavior.
          from(window.decorView.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  override fun onBackPressed() {
    // When a listener is given, it replaces the default handling, so back only dismisses the
    // dialog if the listener does.
    backPressListener?.let { it(this) } ?: super.onBackPressed()
  }
}
