/*
 * Click handler that shows the button's loader. It then makes sure the activity's presenter has a
 * chat subscriber and asks the presenter's view to open the chat channel.
 */
package com.obvaria.gopay.paymentSuccess

import app.core.ChatSendState
import app.core.ChatSubscriber
import rx.Observable
import app.core.TransferSuccessChatPresenter
import com.obvaria.asphalt.buttons.AsphaltButton

internal class P2PChatChannelClick(private val button: AsphaltButton, private val activity: GoPayTransferSuccessActivity) : () -> Unit {
    override fun invoke() {
        button.showLoader()
        val presenter: TransferSuccessChatPresenter? = activity.getPresenter()
        // Subscribe to the chat messages only once
        if (presenter!!.getChatSubscriber() === null)
            // The message subject comes from chatRelay's current value, which must be a
            // ChatSendState or the cast throws.
            presenter.setChatSubscriber(Observable.subscribe(ChatSubscriber(presenter), (presenter.chatRelay.value as ChatSendState).getMessageSubject()))
        presenter.view.openChatChannel()
    }
}
