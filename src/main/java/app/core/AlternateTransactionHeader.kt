package app.core

import android.content.Context
import com.obvaria.gopay.transactionstatus.customviews.transactionDetails.TransactionStatusDataItem

/**
 * Header of the success screen for items of header type 2 (the merchant payment items): the same
 * data as [TransactionHeaderPresenter], with the item's subtitle as the extra line.
 */
class AlternateTransactionHeader {

    /** Builds the header data and hands it to the listener on construction. */
    class Presenter(
        private val context: Context,
        private val headerViewDetailsListener: TransactionEventListener,
        private val dataItem: TransactionStatusDataItem
    ) {
        init {
            headerViewDetailsListener.onEvent(TransactionHeaderPresenter.TransactionHeaderData(
                receiverImage = dataItem.receiverImage,
                title = AppUtils.formatCurrency(dataItem.transactionAmount),
                subtitle = dataItem.statusText,
                descriptionTextRequestStatusTitle = "Successfully paid to",
                descriptionTextReceiverName = dataItem.receiverName,
                extraInfo = dataItem.subtitle,
                cashBackDetails = dataItem.cashBackDetails
            ))
        }
    }
}
