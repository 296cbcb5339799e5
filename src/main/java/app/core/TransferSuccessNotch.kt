/*
 * Backs the transfer-success card: it implements GoPayTransferSuccessView by inflating one layout
 * and toggling text, icons and visibility of its child rows. It creates a
 * GoPayTransferSuccessPresenter with itself as the view, so the presenter drives these show and
 * hide calls. The inner listener classes connect clicks to adding the recipient to contacts,
 * copying the order id and opening help. NotchStateListener reacts to SnapCard state changes and
 * logs analytics on expansion. Contact checks use the Android ContactsContract phone lookup.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.support.annotation.DrawableRes
import android.support.v4.content.PermissionChecker
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import com.obvaria.asphalt.snapcard.STATE
import com.obvaria.asphalt.snapcard.SnapCard
import com.obvaria.asphalt.snapcard.SnapCardCallback
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.events.GoPayTransactionDetailEvent
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessModel
import com.obrivia.app.R
import org.greenrobot.eventbus.EventBus

class TransferSuccessNotch(val context: Context, val successModel: GoPayTransferSuccessModel, internal val analytics: GoPayAnalyticsSubscriber, internal val eventBus: EventBus, val goPayRemoteConfig: GoPayNavigation) : GoPayTransferSuccessView {

    /**
     * No assignment appears here; reading it before one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var snapCard: SnapCard

    // transfer success notch layout
    var notchView: View = LayoutInflater.from(context).inflate(2131493694, null)

    /**
     * Property initializers run in declaration order, so notchView is already inflated when the
     * presenter receives this.
     */
    val contactHandler = GoPayTransferSuccessPresenter(successModel, this, goPayRemoteConfig)

    /**
     * The same discount string goes into both the promo-received text and the discount row.
     */
    override fun showDiscount(discount: String) {
        val txtPromoDiscount = notchView.findViewById<TextView>(R.id.txt_promo_received)
        txtPromoDiscount.text = discount

        val txtDiscount = notchView.findViewById<TextView>(R.id.txt_discount)
        txtDiscount.text = discount
    }

    override fun hidePromoDetails() {
        notchView.findViewById<LinearLayout>(R.id.row_promo_details).visibility = View.GONE
        notchView.findViewById<TableRow>(R.id.row_discount).visibility = View.GONE
    }

    /**
     * Without a promotion on the model the label is null, so showPromoDetails leaves the label
     * empty.
     */
    override fun showDiscountPromo(amount: String) {
        showPromoDetails(AppUtils.formatCurrency(amount), successModel.promotion?.let { RegexUtil.getPromotionAmountText(it, context) }, com.obvaria.app.kilatrewrite.R.drawable.ic_go_nearby_discount_big)
    }

    override fun showVoucherPromo(amount: String) {
        showPromoDetails(AppUtils.formatCurrency(amount), successModel.promotion?.let { RegexUtil.getPromotionAmountText(it, context) }, com.obvaria.app.kilatrewrite.R.drawable.ic_go_nearby_voucher_small)
    }

    /**
     * Unlike discount and voucher, cashback also hides the discount row after showing the promo
     * details.
     */
    override fun showCashbackPromo(amount: String) {
        showPromoDetails(AppUtils.formatCurrency(amount), successModel.promotion?.let { RegexUtil.getPromotionAmountText(it, context) }, com.obvaria.app.kilatrewrite.R.drawable.ic_go_nearby_cashback_small)
        notchView.findViewById<TableRow>(R.id.row_discount).visibility = View.GONE
    }

    private fun showPromoDetails(amount: String, label: String?, @DrawableRes promoIcon: Int) {
        notchView.findViewById<LinearLayout>(R.id.row_promo_details).visibility = View.VISIBLE
        notchView.findViewById<TextView>(R.id.txt_promo_received).text = amount
        // Both null and whitespace-only labels become an empty string.
        notchView.findViewById<TextView>(R.id.txt_promo_received_label).text = if (label != null && !label.isBlank()) label else ""
        notchView.findViewById<ImageView>(R.id.txt_promo_received_img).setImageResource(promoIcon)
    }

    override fun clearPromo() {
        hidePromoDetails()
    }

    override fun hasContactsPermission(): Boolean {
        // The contacts permission counts as granted only when AppUtils reports exactly
        // PERMISSION_GRANTED.
        return AppUtils.getPermissionState(context, Manifest.permission.READ_CONTACTS) == PermissionChecker.PERMISSION_GRANTED
    }

    override fun showAddToContact() {
        notchView.findViewById<FrameLayout>(R.id.transferSuccessNotchAddToContact).visibility = View.VISIBLE
    }

    override fun hideAddToContact() {
        notchView.findViewById<FrameLayout>(R.id.transferSuccessNotchAddToContact).visibility = View.GONE
    }

    /**
     * Looks up the encoded number through the PhoneLookup filter URI and returns true when at
     * least one row exists. A null cursor yields false, and the cursor is closed before returning.
     */
    override fun contactExists(number: String): Boolean {
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID)
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        val cursor = context.contentResolver.query(uri, projection, null, null, null)

        if (cursor != null) {
            val found = cursor.moveToFirst()
            cursor.close()
            return found
        }

        return false
    }

    /**
     * Opens the system insert-contact screen with the phone field already filled in.
     */
    override fun addToContact(number: String) {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = ContactsContract.Contacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
        context.startActivity(intent)
    }

    override fun showPaymentIcon(resId: Int) {
        notchView.findViewById<TableRow>(R.id.payment_widget_type_row).visibility = View.VISIBLE
        notchView.findViewById<AppImageView>(R.id.img_payment).setImageResource(resId)
    }

    override fun hidePaymentWidget() {
        notchView.findViewById<TableRow>(R.id.payment_widget_type_row).visibility = View.GONE
    }

    /**
     * Combines the model's payment option with the current app type name; the result may be null.
     */
    override fun createPaymentDetail(): PaymentMethod3? {
        val m = successModel.paymentOption
        val dpt = com.obvaria.app.kilatrewrite.getAppType(context).name
        return createDefaultPaymentMethod(context, dpt, m)
    }

    inner class AddToContactClickListener() : View.OnClickListener {

        override fun onClick(v: View?) {
            // Reads recipientNumber from the presenter's model and hands it to the presenter's
            // view.
            contactHandler.view.addToContact(contactHandler.model.recipientNumber)
        }

    }

    inner class CopyOrderIdClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            copyOrderId(this@TransferSuccessNotch)
        }
    }

    inner class TopUpSuccessClickListener() : View.OnClickListener {
        override fun onClick(v: View?) {
            // Opens help with the fixed label "Top Up Success", regardless of the transfer
            // details.
            app.core.gotoNeedHelp(context, "Top Up Success", eventBus)
        }
    }

    inner class NotchStateListener : SnapCardCallback {

        override fun onDragged(offset: Float) {

        }

        /**
         * On COLLAPSED the dismissable check runs, but its result is not used here. On EXPANDED a
         * detail event is logged, with null recipient name or number sent as "". Other states do
         * nothing.
         */
        override fun onStateChanged(newState: STATE) {
            when (newState) {
                STATE.COLLAPSED -> isNotchDismissable()
                STATE.EXPANDED -> analytics.onGoPayTransactionDetailEvent(GoPayTransactionDetailEvent(successModel.recipientName ?: "", successModel.recipientNumber ?: ""))
                else -> {}
            }
        }
    }

    companion object {

        @JvmStatic
        fun isNotchDismissable(): Boolean {
            // Always returns false.
            return false
        }

        @JvmStatic
        fun copyOrderId(notch: TransferSuccessNotch) {
            app.core.copyToClipboard(notch.context, notch.successModel.orderId)
            val context = notch.context
            val message = context.resources.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_order_id_copied)
            AppUtils.showCustomToast(context, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_reg_success, message)
        }

        // Shortens ids longer than 14 characters to their upper-cased first 14 characters without dashes
        @JvmStatic
        fun truncateId(id: String): String {
            if (id.length > 14) {
                // Dashes are removed after cutting, so the result can be shorter than 14. For
                // example, "ab12-cd34-ef56-7890" becomes "AB12-CD34-EF56", then "AB12CD34EF56...".
                return id.substring(0, 14).toUpperCase().replace("-", "") + "..."
            }
            return id
        }
    }
}
