/*
 * Bridges an Rx subscription to a suspended coroutine. The emitted value resumes the continuation
 * with the profiles response. An error resumes it with the exception wrapped in
 * ConversationsNetworkError.
 */
package com.obvaria.conversations

import rx.Subscriber
import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversations.network.GetGojekProfilesForUserResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GetGojekProfilesSubscriber(private val continuation: Continuation<GetGojekProfilesForUserResponse>) : Subscriber<Any?>() {

    override fun onNext(value: Any?) {
        // A continuation can be resumed only once; onCompleted does nothing, so completion never
        // resumes it again.
        continuation.resume(value as GetGojekProfilesForUserResponse)
    }

    override fun onCompleted() {
        // ignore
    }

    override fun onError(e: Throwable) {
        continuation.resumeWithException(ConversationsNetworkError(e))
    }
}
