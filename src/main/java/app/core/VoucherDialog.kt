/*
 * Builds a voucher details dialog from the dialog_voucher layout. The constructor looks up the
 * text views and wires the remove button to this class. A click dismisses the dialog and then
 * notifies the optional listener.
 */
package app.core

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.obvaria.asphalt.dialog.DialogCard
import com.obrivia.app.R

class VoucherDialog(private val activity: Activity,
                    private val priceFormatter: PriceFormatter2,
                    private val voucherData: BookingDetails,
                    private var removeListener: RemoveVoucherListener?) : View.OnClickListener {

    private val descriptionView: TextView
    private val valueView: TextView
    private val expiryView: TextView
    private val maxDiscountView: TextView
    private val minSpendView: TextView
    private val dialog: DialogCard

    init {
        // The layout is inflated with no parent, because DialogCard takes the finished view.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_voucher, null)
        dialog = DialogCard(activity, contentView)
        descriptionView = contentView.findViewById(R.id.tv_voucher_description)
        valueView = contentView.findViewById(R.id.tv_voucher_value)
        expiryView = contentView.findViewById(R.id.tv_voucher_expiry_date)
        maxDiscountView = contentView.findViewById(R.id.tv_voucher_maximum_discount)
        minSpendView = contentView.findViewById(R.id.tv_voucher_min_spend)

        val removeVoucherButton = contentView.findViewById<Button>(R.id.btn_remove_voucher)
        // The remove button is the only view that routes its clicks to onClick.
        removeVoucherButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The dialog is dismissed first, so it is already closed when the listener runs. With a
        // null listener, the click only closes the dialog.
        dialog.dismiss()
        removeListener?.onRemove()
    }

    interface RemoveVoucherListener {
        fun onRemove()
    }
}
