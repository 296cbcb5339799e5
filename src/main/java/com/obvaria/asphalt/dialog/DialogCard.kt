/*
 * Wraps a caller's content view in a bottom-sheet dialog card with a dismiss button, opens it
 * fully expanded, and forwards show and dismiss calls to the BottomSheetDialog. The dialog has a
 * single dismiss listener, which is shared: userDismissListener normally owns it, and dismiss()
 * swaps in its own callback for one dismissal and then reinstalls the user one. show() and
 * dismiss() do nothing while an Activity context is finishing.
 */
package com.obvaria.asphalt.dialog

import android.app.Activity
import android.content.Context
import android.support.design.widget.BottomSheetBehavior
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.obvaria.asphalt.R
import android.support.design.widget.BottomSheetDialog

class DialogCard(private val context: Context, contentView: View) {
    private val dialog = BottomSheetDialog(context)

    private val bottomSheetBehavior: BottomSheetBehavior<View>
    private var loader: View? = null

    var userDismissListener: (() -> Unit)? = null
        set(value) {
            field = value
            // Closing the dialog by any route runs the user listener.
            installUserDismissListener()
        }

    var draggable: Boolean = true
        set(value) {
            field = value
            // isHideable decides whether dragging the sheet down can hide it.
            bottomSheetBehavior.isHideable = value
        }

    init {
        // Inflated with the dialog content as parent only to get layout params; setContentView
        // then attaches it.
        val wrapperContentView = LayoutInflater.from(context)
            .inflate(
                R.layout.asphalt_dialog_card,
                dialog.findViewById(android.R.id.content),
                false
            )
        wrapperContentView.findViewById<ViewGroup>(R.id.content_container)
            .addView(contentView)
        setDismissButtonClickListener(wrapperContentView)
        dialog.setContentView(wrapperContentView)
        dialog.setOnCancelListener {  }
        // Looked up after setContentView, because the design_bottom_sheet container exists only
        // once the content is set.
        bottomSheetBehavior =
            BottomSheetBehavior.from(dialog.findViewById<View>(R.id.design_bottom_sheet))
        with(bottomSheetBehavior) {
            skipCollapsed = true
        }
    }

    private fun installUserDismissListener() {
        dialog.setOnDismissListener { userDismissListener?.invoke() }
    }

    private fun setDismissButtonClickListener(wrapperContentView: View) {
        wrapperContentView.findViewById<ImageView>(R.id.iv_dialog_dismiss)
            .setOnClickListener { dismiss(userDismissListener) }
    }

    fun show(showListener: (() -> Unit)? = null) {
        if (context !is Activity || !context.isFinishing) {
            // The dialog is already showing, so the listener runs at once and no new show listener
            // is set.
            if (isShowing) {
                showListener?.invoke()
            } else {
                // Expanding in the show listener makes every opening start at full height.
                dialog.setOnShowListener {
                    expandBottomSheet()
                    showListener?.let { it() }
                }
                dialog.show()
            }
        }
    }

    private fun expandBottomSheet() {
        // 3 is the expanded state
        bottomSheetBehavior.state = 3
    }

    fun dismiss(dismissListener: (() -> Unit)? = null) {
        if (context !is Activity || !context.isFinishing) {
            // The dialog is not showing, so no dismiss event will come and the listener runs at
            // once.
            if (!isShowing) {
                dismissListener?.let { it() }
                installUserDismissListener()
            } else {
                // The passed listener replaces the user one for this dismissal only, so closing
                // through here runs dismissListener instead of userDismissListener.
                dialog.setOnDismissListener {
                    dismissListener?.let { it() }
                    installUserDismissListener()
                }
                dialog.dismiss()
            }
        }
    }

    fun showLoader() {
        val container = dialog.findViewById<View>(R.id.container) as ViewGroup
        // loader holds only the view from the latest call, and that is the view dismissLoader
        // removes.
        loader =
            LayoutInflater.from(dialog.context)
                .inflate(R.layout.asphalt_full_screen_loader, container, false)
        container.addView(loader)
    }

    fun dismissLoader() {
        val container = dialog.findViewById<View>(R.id.container) as ViewGroup
        container.removeView(loader)
    }

    val isShowing: Boolean
        get() = dialog.isShowing

    fun <T : View> findViewById(id: Int): T {
        // Throws when the dialog has no view with this id.
        return dialog.findViewById<T>(id)!!
    }
}
