/*
 * Makes sure the chat client is connected. If Sendbird credentials are already stored, it connects
 * straight away. Otherwise it fetches the user's own profile, saves the Sendbird id, token and
 * profile id from it, and then connects.
 */
package app.core

import com.obvaria.conversations.network.GetOwnProfileResponse

internal class FetchOwnProfileCoroutine(private val owner: SendBirdClient) {

    suspend fun run() {
        if (owner.conversationsPreference.hasSendbirdCredentials()) {
            owner.connectIfDisconnected()
        } else {
            try {
                val response: GetOwnProfileResponse = owner.repository.fetchOwnProfile()
                val sendbirdId = response.data.sendbirdId
                val sendbirdToken = response.data.sendbirdToken
                val id = response.data.id
                owner.conversationsPreference.saveSendbirdCredentials(sendbirdId, sendbirdToken, id)
                owner.connectIfDisconnected()
            } catch (exception: Exception) {
                ChatLogger.error("Conversations", "Get own profile failed", exception)
                // On any failure in the fetch, save or connect steps, true is posted to the
                // connection live data, as the other error paths here do.
                owner.connectionLiveData.postValue(true)
            }
        }
    }
}
