package app.core

import com.obvaria.gopay.chat.model.ChatUser
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel

/**
 * What the bill splitter drives on the amount screen: the confirm button, the split option row
 * (equal or unequal), the paid-by row and the entered amount.
 */
interface SplitBillContract {
    fun showSplitOption()

    fun hidePaidBy()

    fun hideSplitOptions()

    fun notifyAmountEntered(amount: String, confirmationModel: ConfirmationDataModel)

    fun invokeSplitCallback(amount: String, confirmationModel: ConfirmationDataModel, billSplitUsers: List<ChatUser>)

    fun setTransferAmount(transferAmount: String)

    fun enableConfirmButton()

    fun disableConfirmButton()

    fun enableSplitOption()

    fun disableSplitOption()

    fun setAmountErrorColor()

    fun isUnequalSelected(): Boolean

    fun selectEqualSplit()
}
