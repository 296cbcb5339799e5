package app.core

internal class RemoveDeletedChannelsAction(
    private val client: SendBirdClient,
    private val deletedChannelIdList: List<String>
) {

    /**
     * Deletes every stored chat dialog whose id is in the list.
     */
    suspend operator fun invoke() {
        deletedChannelIdList.forEach { client.conversationsDbPersister.deleteChatDialog(it) }
    }
}
