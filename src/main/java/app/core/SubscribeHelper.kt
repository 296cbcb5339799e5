/*
 * Adds an Observable subscribe shortcut with optional callbacks; Java sees it as a static method
 * of SubscribeHelper, and completion is always ignored.
 */
@file:JvmName("SubscribeHelper")

package app.core

import rx.Observable
import rx.Subscription
import rx.exceptions.OnErrorNotImplementedException

private val onNextStub: (Any) -> Unit = {}
private val onErrorStub: (Throwable) -> Unit = { throw OnErrorNotImplementedException(it) }
/**
 * A no-op completion handler that every subscribeWith call passes to subscribe.
 */
private val onCompleted = {}

// Errors without a handler are rethrown as OnErrorNotImplementedException
fun <T : Any> Observable<T>.subscribeWith(onNext: (T) -> Unit = onNextStub, onError: (Throwable) -> Unit = onErrorStub): Subscription =
        subscribe(onNext, onError, onCompleted)
