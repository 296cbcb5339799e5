/*
 * Receives one page of a paged group channel query and adds the results to a list shared across
 * pages. Each page is converted to Channel records and appended. If the query has more pages, the
 * owner loads the next one with the same query and list, so this handler runs again for each page.
 * After the last page it posts false to the connection live data and updates the unread count. It
 * then removes deleted channels from the database and stores the whole list in the background. On
 * error it logs, reports and posts true.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.conversations.network.data.Channel
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBirdException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetChannelsQueryListener(
    private val owner: SendBirdClient,
    private val channelList: MutableList<Channel>,
    private val query: GroupChannelListQuery
) : GroupChannelListQuery.GroupChannelListQueryResultHandler {

    override fun onResult(list: List<GroupChannel>?, exception: SendBirdException?) {
        if (exception != null) {
            val errorMessage = exception.message ?: "Get all channels query failed"
            ChatLogger.error("Conversations", errorMessage, exception)
            owner.reportError(exception.message ?: "Get All Channels Query error", "Fetching channel list (needsLoad)")
            owner.connectionLiveData.postValue(true)
        } else {
            val promotionChannels = ArrayList<Channel>()
            // A null list on success adds nothing for this page, but paging still continues.
            list?.forEach { groupChannel: GroupChannel ->
                groupChannel.getChannelData()?.let { channelData ->
                    val channelId = channelData.id
                    // Channels whose channel data or id is missing are skipped entirely.
                    channelId?.apply {
                        val channel =
                            Channel(
                                channelId,
                                groupChannel.name,
                                groupChannel.customType,
                                groupChannel.unreadMessageCount,
                                groupChannel.url,
                                SendBirdClient.buildNetworkMessage(groupChannel),
                                channelData.createdBy ?: "",
                                groupChannel.toMemberList(),
                                groupChannel.createdAt
                            )

                        /**
                         * Personal channels are only shown once they have a last message.
                         */
                        if ((groupChannel.customType == "personal" && groupChannel.lastMessage != null) || groupChannel.customType != "personal") {
                            promotionChannels.add(channel)
                        }
                    }
                }
            }
            // Kept channels are first gathered in a page-local list and then appended in one call.
            channelList.addAll(promotionChannels)
            // channelList is the same instance on every page, so after the final page it holds the
            // kept channels from all pages.
            if (query.hasNext()) {
                owner.loadNextChannels(query, channelList)
            } else {
                owner.connectionLiveData.postValue(false)
                // The value is assigned directly, which LiveData allows only on the main thread,
                // unlike the postValue calls used elsewhere.
                owner.unreadCountLiveData.value = SendBirdClient.getTotalUnreadCount()
                GlobalScope.launch {
                    // Both calls run in order inside one coroutine, so deleted channels are
                    // removed before the full list is inserted.
                    owner.removeDeletedChannelsFromDb(channelList)
                    // The stored profile id may be null when the preference is absent.
                    owner.conversationsDbPersister.insertConversations(
                        channelList,
                        owner.conversationsPreference.sharedPreferences.getString("ProfileId", null),
                        owner.conversationsGroupBookingConfig.channelType
                    )
                }
            }
        }
    }
}
