/*
 * Custom view that inflates the voucher code layout and shows a code and a redemption time.
 * Tapping its copy button copies the shown code to the clipboard and shows a toast.
 */
package app.core

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import kotlinx.android.synthetic.main.voucher_code_container.view.*

class VoucherCodeView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    init {
        View.inflate(context, R.layout.voucher_code_container, this)

        background = ContextUtils.getDrawable(context, R.drawable.background_voucher_code)
        btn_copy_voucher_code.setOnClickListener(object : OnClickListener{
            override fun onClick(view: View?) {
                val title = "Voucher Code"

                // The host context must be an Activity, and any other context throws
                // ClassCastException here.
                val current: Activity = context as Activity
                var message = txt_voucher_code?.text
                val clipBoard = current.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
                clipBoard.setPrimaryClip(ClipData.newPlainText(title, message))

                showToast(context as Activity, ToastDuration.SHORT, "Voucher code copied")
            }

        })

    }

    fun setVoucherCode(_voucherCode: String?) {
        // A null code leaves the previously shown text in place.
        if (_voucherCode != null) {
            txt_voucher_code.text = _voucherCode
        }
    }

    fun setRedeemptionTime(timeElapsed: String) {
        // Empty text hides the label, and any other text shows it.
        if (timeElapsed.isEmpty())
            txt_redeem_time.visibility = View.GONE
        else
            txt_redeem_time.visibility = View.VISIBLE

        txt_redeem_time.text = timeElapsed
    }


}
