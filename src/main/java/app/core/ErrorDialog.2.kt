/*
 * Bottom-sheet dialog that shows a restriction title and description and dismisses itself when its
 * close icon is tapped. setContentView must run before showRestriction, because it finds the
 * sheet, expands it and stores the view that showRestriction searches; calling showRestriction
 * first fails on the uninitialised lateinit view.
 */
package app.core

import android.content.Context
import android.support.design.widget.BottomSheetBehavior
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obrivia.app.R

class ErrorDialog(context: Context) : BaseBottomSheetDialog(context), View.OnClickListener {

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var view: View
    private val bottomSheetState = BottomSheetBehavior.STATE_EXPANDED

    override fun setContentView(contentView: View) {
        super.setContentView(contentView)
        val bottomSheet = window!!.decorView.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Opens the sheet fully instead of at its peek height.
        bottomSheetBehavior.state = bottomSheetState
        this.view = bottomSheet
        view.findViewById<ImageView>(R.id.time_restriction_close_icon).setOnClickListener(this)
    }

    fun showRestriction(title: String, description: String) {
        view.findViewById<TextView>(R.id.time_restriction_title).text = title
        view.findViewById<TextView>(R.id.time_restriction_description).text = description
    }

    override fun onClick(v: View) {
        dismiss()
    }
}
