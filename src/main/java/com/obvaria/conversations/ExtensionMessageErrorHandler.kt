/*
 * Error callback for extension messages that discards every network error passed in.
 */
package com.obvaria.conversations

import com.obvaria.conversations.network.ConversationsNetworkError

object ExtensionMessageErrorHandler : (ConversationsNetworkError) -> Unit {
  override fun invoke(error: ConversationsNetworkError) {}
}
