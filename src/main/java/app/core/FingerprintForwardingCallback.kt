/*
 * Wraps a result callback so that results and errors reach it only while the shared subscription
 * is active. A failed result also stops authentication on the manager.
 */
package app.core

import rx.subscriptions.CompositeSubscription

class FingerprintForwardingCallback constructor(
        private val subscription: CompositeSubscription, private val manager: FingerprintPinManager,
        private val keyName: String, private val anotherKeyName: String,
        private val callback: FingerprintHelper.FingerprintResultCallback) : FingerprintHelper.FingerprintResultCallback {

    override fun onResult(fingerprintAuthId: String, success: Boolean, errorCode: Int) {
        if (!subscription.isUnsubscribed) {
            callback.onResult(fingerprintAuthId, success, errorCode)
        }
        // This runs even when the subscription is already unsubscribed, so every failed result
        // triggers the teardown.
        if (!success) {
            manager.stopAuthentication()
        }
    }

    override fun onError(fingerprintAuthId: String, errorCode: Int) {
        if (!subscription.isUnsubscribed) {
            callback.onError(fingerprintAuthId, errorCode)
        }
    }

}
