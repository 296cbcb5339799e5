package core

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.BaseBottomSheetDialog
import com.obrivia.app.R

/** Bottom sheet telling the user when a voucher can be used; the content view is set by the caller. */
class VoucherAvailabilitySheet(context: Context) : BaseBottomSheetDialog(context) {
    private var contentView: View? = null

    override fun setContentView(view: View) {
        super.setContentView(view)
        contentView = view
    }

    fun setMessage(title: String, message: String) {
        contentView?.findViewById<TextView>(R.id.txt_title)?.text = title
        contentView?.findViewById<TextView>(R.id.txt_description)?.text = message
    }
}
