package app.core

internal class CacheTextMessageAction(
    private val client: SendBirdClient,
    private val channelUrl: String,
    private val textMessage: String
) {

    /**
     * The new message goes to index zero of both lists, so newest comes first; the message list
     * gets a null at that index to keep the two lists aligned.
     */
    suspend operator fun invoke() {
        val conversationsMessage =
            client.createTextMessage(channelUrl, textMessage)
        client.getMessageList().add(0, null)
        client.getConversationMessages().add(0, conversationsMessage)
        client.messagesLiveData()
            .postValue(client.getConversationMessages())
        // Observers are updated before the database write finishes.
        client.getDbPersister().insertMessage(conversationsMessage)
    }
}
