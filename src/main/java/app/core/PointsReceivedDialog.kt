/*
 * Shows a dialog card that announces the points gained and a voucher amount, with buttons to
 * browse vouchers or to use the points. showDialog must run first, because it stores the listener
 * and creates dialogCard; both are lateinit and are used by setDismissCallback and by both button
 * handlers. Browse taps go through this class's onClick and top-up taps through an inner listener,
 * and each reports to the listener and then dismisses the dialog. Which buttons are shown depends
 * on redirectToBrowseVouchers and hasCreditCard.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.obvaria.app.points.game.PointsTokenResponse
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obrivia.app.R

import java.util.ArrayList

class PointsReceivedDialog(private val context: Context, private val hasCreditCard: Boolean, internal val pointsTokens: ArrayList<PointsTokenResponse>?, internal val totalPointsGained: Int, private val voucherAmount: Long, private val redirectToBrowseVouchers: Boolean) : View.OnClickListener {

    /**
     * Inflated once per dialog object; populateViews finds every view it fills inside this layout.
     */
    private val contentView: View = LayoutInflater.from(this.context).inflate(2131493186, null)
    lateinit var dialogCard: DialogCard
    internal lateinit var listener: PointsDialogListener

    interface PointsDialogListener {
        fun onBrowseVouchers()
        fun onDismissed()
        fun onPointsSelected(tokens: ArrayList<PointsTokenResponse>?, amount: Int?)
    }

    fun showDialog(listener: PointsDialogListener) {
        this.listener = listener
        dialogCard = DialogCard(context, contentView)
        // setDismissCallback can later replace this lambda, after which onDismissed is no longer
        // called.
        dialogCard.userDismissListener = {
            listener.onDismissed()
        }
        populateViews()
        dialogCard.show()
    }

    private fun populateViews() {
        contentView.findViewById<ImageView>(R.id.img_cash_token).setImageResource(R.drawable.img_cash_tokens)
        val pointsReceived = this.contentView.findViewById<TextView>(R.id.txt_pts_received)
        pointsReceived.text = contentView.context.getString(R.string.dialog_points_received, CurrencyFormatter3.formatPointsAmount(contentView.context, totalPointsGained.toLong()))
        val voucherNote = this.contentView.findViewById<TextView>(R.id.txt_voucher_note)
        voucherNote.text = contentView.context.getString(R.string.dialog_voucher_note, CurrencyFormatter3.formatNumericString(voucherAmount.toString()))
        if (redirectToBrowseVouchers) {
            contentView.findViewById<AsphaltButton>(R.id.btn_browse_vouchers).visibility = View.VISIBLE
        } else {
            contentView.findViewById<AsphaltButton>(R.id.btn_browse_vouchers).visibility = View.GONE
        }
        // A credit card shows both buttons and overrides the choice made above, so with redirect
        // false and a card the browse button still shows; without a card the browse button keeps
        // that earlier choice.
        if (hasCreditCard) {
            val btnGoPayTopUp = contentView.findViewById<AsphaltButton>(R.id.btn_gopay_top_up)
            val btnBrowseVoucher = contentView.findViewById<AsphaltButton>(R.id.btn_browse_vouchers)
            btnGoPayTopUp.visibility = View.VISIBLE
            btnBrowseVoucher.visibility = View.VISIBLE
        } else {
            contentView.findViewById<AsphaltButton>(R.id.btn_gopay_top_up).visibility = View.GONE
        }
        // Both buttons are looked up again here; bindButtons skips any that is not found.
        bindButtons(contentView.findViewById(R.id.btn_browse_vouchers), contentView.findViewById(R.id.btn_gopay_top_up))
    }

    /**
     * Must be called after showDialog, since dialogCard is lateinit, and it stops the listener's
     * onDismissed from firing.
     */
    fun setDismissCallback(showOverLay: () -> Unit) {
        dialogCard.userDismissListener = {
            showOverLay()
        }
    }

    private fun bindButtons(browseBtn: Button?, topUpBtn: Button?) {
        if (browseBtn != null) {
            browseBtn.setOnClickListener(this)
        }
        if (topUpBtn != null) {
            topUpBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Passes the tokens, which may be null, and the total points, then dismisses
                    // the dialog.
                    listener.onPointsSelected(pointsTokens, totalPointsGained)
                    dialogCard.dismiss()
                }
            })
        }
    }

    /**
     * Only the browse button is bound to this handler.
     */
    override fun onClick(v: View?) {
        listener.onBrowseVouchers()
        dialogCard.dismiss()
    }

}
