package app.core

import com.sendbird.android.User

internal class UserLeftDeleteAction(
    private val id: String,
    private val client: SendBirdClient,
    private val user: User
) {

    /**
     * Only the row with this id is deleted; client and user are not used here.
     */
    suspend operator fun invoke() {
        client.conversationsDbPersister.deleteChatDialog(id)
    }
}
