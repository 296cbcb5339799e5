/*
 * Starts a personal chat with the user who owns a phone number. It looks up profiles for the
 * URL-encoded country code plus number, using suspendCoroutine to turn the subscription into a
 * suspending call. A channel is created only when exactly one profile matches. Every other
 * outcome, including exceptions thrown during the lookup, reaches the listener's onChatError.
 */
package com.obvaria.conversations

import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversations.network.GetGojekProfilesForUserResponse
import app.core.Logger
import java.net.URLEncoder
import kotlin.coroutines.suspendCoroutine

class PhoneNumberChatCreator(
  private val repository: ConversationsRepository,
  private val countryCode: String,
  private val phoneNumber: String,
  private val chatCreationListener: ConversationsRepository.ConversationsListener,
) {

  suspend fun createChat() {
    try {
      // The two parts are joined before encoding, so "+62" and "812" become "%2B62812".
      val urlQuery = URLEncoder.encode("$countryCode$phoneNumber", "utf-8")
      // Suspends until the subscriber resumes the continuation with a response or an exception.
      val response: GetGojekProfilesForUserResponse = suspendCoroutine { continuation ->
        repository.conversationsApiService.conversationsApi.getGojekProfilesForUserAsync(urlQuery, null, null)
          .subscribe(GetGojekProfilesSubscriber(continuation))
      }
      val profiles = response.data
      // A missing profile list is reported the same way as several matches
      if (profiles == null || profiles.size > 1) {
        chatCreationListener.onChatError(
          ConversationsNetworkError(
            Throwable("Chat Creation Failed: Multiple chat profiles found for given number")
          )
        )
      } else if (profiles.isNotEmpty()) {
        // The one matching profile id becomes the channel's only member.
        repository.createChatChannel(mutableListOf(profiles[0].id), "", "personal",
          CreateChatWithGivenPhoneNumberCallback(repository, chatCreationListener), { error: Throwable ->
            chatCreationListener.onChatError(
              ConversationsNetworkError(Throwable("Chat creation failed: ${error.message}"))
            )
          })
      } else {
        chatCreationListener.onChatError(
          ConversationsNetworkError(Throwable("Chat creation failed: No chat profile found"))
        )
      }
    } catch (throwable: Throwable) {
      chatCreationListener.onChatError(ConversationsNetworkError(throwable))
      // This runs after the listener is told; a throwable with no message is logged with an empty
      // string.
      Logger.error("Conversations", throwable.message.orEmpty(), throwable)
    }
  }
}
