/*
 * Bridges an Rx subscription to a coroutine waiting for the user's own profile. onNext resumes it
 * with the cast response, and onError throws the original error at the suspension point without
 * wrapping it.
 */
package com.obvaria.conversations

import rx.Subscriber
import com.obvaria.conversations.network.GetOwnProfileResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GetOwnProfileSubscriber(private val continuation: Continuation<GetOwnProfileResponse>) : Subscriber<Any?>() {

    override fun onNext(value: Any?) {
        continuation.resume(value as GetOwnProfileResponse)
    }

    override fun onCompleted() {
        // ignore
    }

    override fun onError(e: Throwable) {
        continuation.resumeWithException(e)
    }
}
