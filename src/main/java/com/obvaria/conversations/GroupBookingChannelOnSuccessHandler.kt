/*
 * Success callback for group booking channel creation. A non-null channel URL starts a channel
 * fetch, and its result becomes the order's chat dialog. If the fetch fails, minimal details built
 * from the URL are used instead. The creation is then reported and the listener told of success. A
 * null URL reaches the listener as an error.
 */
package com.obvaria.conversations

import com.obvaria.conversations.network.ConversationsNetworkError
import app.core.ChannelDetails
import app.core.GroupBookingChannelListener

class GroupBookingChannelOnSuccessHandler(
  private val repository: ConversationsRepository,
  private val orderId: String,
  private val groupBookingListener: GroupBookingChannelListener,
) : (String?) -> Unit {
  override fun invoke(channelUrl: String?) {
    if (channelUrl != null) {
      repository.fetchChannel(channelUrl, { channelDetails: ChannelDetails ->
        repository.createGroupBookingChatDialog(orderId, channelDetails)
      }, { _: ConversationsNetworkError ->
        // Fall back to minimal channel details when fetching the channel fails
        repository.createGroupBookingChatDialog(
          orderId,
          ChannelDetails(
            channelUrl,
            channelUrl,
            repository.conversationsGroupBookingConfig.channelType,
            orderId,
            "",
            "",
            emptyList(),
            0,
            ""
          )
        )
      })
      // These two calls are not inside either fetch callback, so they do not depend on which one
      // runs.
      ConversationsRepository.reportChannelCreated(orderId, channelUrl)
      groupBookingListener.onGroupBookingChannelCreationSuccess(channelUrl)
    } else {
      groupBookingListener.onGroupBookingChannelCreationError(
        ConversationsNetworkError(Throwable("Channel Url is null"))
      )
    }
  }
}
