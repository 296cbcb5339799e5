/*
 * Sends the service through the message stub using the card view's context, then passes the same
 * service to the optional shared callback.
 */
package app.core

import com.obvaria.conversationsui.utils.ConversationsMessageStub

class SharedServiceAction(private val cardView: CustomCardView, private val scrollView: HorizontalItemScrollView, private val service: AppInfo,
                          private val messageStub: ConversationsMessageStub, private val onSharedCallback: Function1<AppInfo, Unit>?) : Function0<Unit> {
    override fun invoke() {
        messageStub.send(cardView.context, service)
        onSharedCallback?.invoke(service)
    }
}
