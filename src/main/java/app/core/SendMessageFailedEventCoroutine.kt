package app.core

/**
 * Looks up the cached chat dialog for [channelUrl]
 * If it is a "group-booking" dialog, tracks a "Chat Message Failed" event with [messageType]
 */
internal suspend fun SendBirdClient.sendMessageFailedEventCoroutine(
    sendBirdClient: SendBirdClient,
    channelUrl: String,
    messageType: String?
) {
    val dbPersister = sendBirdClient.conversationsDbPersister
    val chatDialog = dbPersister.getChatDialog(channelUrl)
    // Dialogs that are missing or of any other type produce no event.
    if (chatDialog != null && chatDialog.dialogType == "group-booking") {
        // The Type value may be null when messageType is null.
        val map = mutableMapOf(
                "OrderID" to chatDialog.chatDialogName,
                "ChannelURL" to chatDialog.dialogChatUrl,
                "Type" to messageType
            )
        sendBirdClient.analyticsTracker
            .track("Chat Message Failed", map)
    }
}
