/*
 * Failure callback for group booking channel creation: it reports the failed chat for the order,
 * then wraps the throwable in a network error and passes it to the listener.
 */
package com.obvaria.conversations

import com.obvaria.conversations.network.ConversationsNetworkError
import app.core.GroupBookingChannelListener

class GroupBookingChannelOnErrorHandler(
  private val repository: ConversationsRepository,
  private val orderId: String,
  private val groupBookingListener: GroupBookingChannelListener,
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    ConversationsRepository.reportChatFailed(orderId)
    groupBookingListener.onGroupBookingChannelCreationError(
      ConversationsNetworkError(error)
    )
  }
}
