/*
 * Turns one transaction status item into header data for a transaction screen and hands it to a
 * listener. All the work happens in the constructor: the init block maps the item's amount,
 * status, receiver, description and cash back fields into TransactionHeaderData and calls onEvent
 * once. Because of that, the listener must be ready before the presenter is built. A styled "add
 * to contact" span is attached only when certain conditions hold.
 */
package app.core

import android.content.Context
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.GoPaySpannableItemDataModel
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.GoPaySpannableTextStyle
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.AnimationTypes
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.AnimationTypes.ANIMATE_RECEIVER_NAME_AND_SHORT_DESCRIPTION
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.CashBackDetailsDataItem
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.ReceiversImage
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.TransactionStatusDataItem

/**
 *  This class's responsibility is to map receive data in the required format and pass to Listener
 */
class TransactionHeaderPresenter(
    private val context: Context,
    private val dataItem: TransactionStatusDataItem,
    private val headerViewDetailsListener: TransactionEventListener
) {

    /**
     * Holds the values the header shows. Optional values that the presenter does not supply stay
     * null.
     */
    class TransactionHeaderData(
        val receiverImage: ReceiversImage?,
        val title: String,
        val subtitle: String?,
        val descriptionTextRequestStatusTitle: String,
        val descriptionTextReceiverName: String,
        val extraInfo: String? = null,
        val primarySpannable: GoPaySpannableItemDataModel? = null,
        val cashBackDetails: CashBackDetailsDataItem?,
        val secondarySpannable: GoPaySpannableItemDataModel? = null,
        private val collapsingAnimation: CollapsingAnimationConfig = CollapsingAnimationConfig()
    ) {
        /** Notes written with the transaction; the status data carries none, so it stays null. */
        val notes: String? = null
    }

    class CollapsingAnimationConfig(
        private val animationType: AnimationTypes = ANIMATE_RECEIVER_NAME_AND_SHORT_DESCRIPTION,
        private val repeatCount: Int? = null
    )

    init {
        /**
         * The event fires once, inside the constructor. Showing changed data needs a new
         * presenter.
         */
        headerViewDetailsListener.onEvent(TransactionHeaderData(
            receiverImage = dataItem.receiverImage,
            title = AppUtils.formatCurrency(dataItem.transactionAmount),
            collapsingAnimation = CollapsingAnimationConfig(ANIMATE_RECEIVER_NAME_AND_SHORT_DESCRIPTION),
            subtitle = dataItem.statusText,
            descriptionTextRequestStatusTitle = "Successfully paid to",
            descriptionTextReceiverName = dataItem.receiverName,
            extraInfo = dataItem.description,
            primarySpannable = createAddToContactItem(),
            cashBackDetails = dataItem.cashBackDetails
        ))
    }

    private fun createAddToContactItem(): GoPaySpannableItemDataModel? {
        val description = dataItem.description
        // The span is built only when the description has non-blank text and cash back is shown. A
        // description of "   ", or hidden cash back, returns null, so the header gets no contact
        // link.
        if (description != null && description.trim().isNotEmpty() && dataItem.isCashBackShown) {
            // The span covers the whole label, from index 0 to its length of 15 characters,
            // leading space included.
            return GoPaySpannableItemDataModel(
                " ADD TO CONTACT",
                0,
                " ADD TO CONTACT".length,
                GoPaySpannableTextStyle(com.obvaria.asphalt.R.color.asphalt_apple, 0, 0, 0, 0, 126)
            )
        }
        return null
    }

    class TransactionHeaderViewType : ListItem2 {
        /**
         * Every instance reports the fixed view type 2.
         */
        override fun getViewType(): Int = 2
    }

    /**
     * Bundles the same three values the presenter's constructor takes.
     */
    class TransactionHeaderArgs(val context: Context, val headerViewDetailsListener: TransactionEventListener, val dataItem: TransactionStatusDataItem)
}
