/*
 * Unread-count error callback for group bookings that ignores every error.
 */
package com.obvaria.conversations

import com.obvaria.conversations.network.ConversationsNetworkError

object UnreadCountForGroupBookingsErrorHandler : (ConversationsNetworkError) -> Unit {
  override fun invoke(error: ConversationsNetworkError) {}
}
