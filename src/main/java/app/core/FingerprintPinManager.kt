/*
 * Coordinates fingerprint-protected storage. startFingerprintAuth checks preconditions, picks one
 * of two keystore aliases and starts encryption through FingerprintHelper with a KeyStoreCallback,
 * while startListening starts decryption with the alias recorded in preferences. Both add the
 * helper's subscription to the shared CompositeSubscription and replace extensionHost with a new
 * ExtensionHost. stopAuthentication ends either flow by swapping in a fresh subscription and
 * cancelling the current host once. Problems that prevent a start go to errorsCallback rather than
 * to the result callbacks.
 */
package app.core

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat

import rx.subscriptions.CompositeSubscription

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.CancellationSignal

const val ENCRYPTION_KEY_CLEVERTAP = "Go-Jek_CleverTap"
const val ENCRYPTION_KEY_CRASHLYTICS = "Go-Jek_CrashlyticsKey"

class FingerprintPinManager constructor(val context: Context,
                                        val preferences: PreferenceStore,
                                        val goPayUserAuthenticationUtils: FingerprintAvailability,
                                        val errorsCallback: ErrorsCallback) {
    /**
     * stopAuthentication recreates this after unsubscribing, because an unsubscribed RxJava
     * CompositeSubscription immediately unsubscribes anything added to it later.
     */
    var subscription: CompositeSubscription? = null
    val fingerprintHelper = FingerprintHelper(context)
    var extensionHost: ExtensionHost? = null

    init {
        subscription = CompositeSubscription()
    }

    interface ErrorsCallback {
        fun onUserAuthDisabled()
        fun onNoFingerprintEnrolled()
        fun onHardwareUnavailable()
    }

    @SuppressLint("NewApi")
    fun startFingerprintAuth(dataToSave: String?, callback: FingerprintHelper.SmartAuthenticatorCallback) {
        if (goPayUserAuthenticationUtils.dataClient.isLoggedIn) {
            errorsCallback.onUserAuthDisabled()
        } else if (!FingerprintManagerCompat.from(context).isHardwareDetected) {
            errorsCallback.onHardwareUnavailable()

        } else if (!FingerprintManagerCompat.from(context).hasEnrolledFingerprints()) {
            errorsCallback.onNoFingerprintEnrolled()
        } else {

            extensionHost = ExtensionHost()
            // With a null dataToSave, a new host is still created but no encryption starts.
            if (dataToSave != null) {

                // two keystore keys are used in turn; "next_planet" records which one comes next
                var keyName: String
                if (preferences.preferences.getInt("next_planet", 2) == 1) {
                    keyName = ENCRYPTION_KEY_CLEVERTAP
                } else {
                    keyName = ENCRYPTION_KEY_CRASHLYTICS
                }

                // When securityError is set, the other alias is used and neither alias is deleted.
                // Otherwise both aliases are deleted before encryption starts with the chosen one.
                if (goPayUserAuthenticationUtils.securityError) {
                    if (preferences.preferences.getInt("next_planet", 2) == 1) {
                        keyName = ENCRYPTION_KEY_CRASHLYTICS
                    } else {
                        keyName = ENCRYPTION_KEY_CLEVERTAP
                    }
                } else {
                    FingerprintHelper.deleteKey(ENCRYPTION_KEY_CLEVERTAP)
                    FingerprintHelper.deleteKey(ENCRYPTION_KEY_CRASHLYTICS)
                }

                subscription?.add(fingerprintHelper
                        .startFingerPrintAuth(KeyStoreCallback(this, callback, keyName), extensionHost, keyName, dataToSave))
            }
        }
    }

    /**
     * Listens for the fingerprint and decrypts the stored key (IV in user_profile_info_hash, text
     * in clever_tap_key) with the alias recorded in next_planet; results go to callback.
     */
    fun startListening(callback: FingerprintHelper.AuthCallback) {
        extensionHost = ExtensionHost()
        val keyName = if (preferences.preferences.getInt("next_planet", 2) == 1) ENCRYPTION_KEY_CLEVERTAP else ENCRYPTION_KEY_CRASHLYTICS
        subscription?.add(fingerprintHelper.startListening(callback, extensionHost, keyName,
                preferences.preferences.getString("user_profile_info_hash", null).orEmpty(),
                preferences.preferences.getString("clever_tap_key", null).orEmpty()))
    }

    fun stopAuthentication() {
        if (subscription != null) {
            if (!subscription!!.isUnsubscribed) {
                subscription!!.unsubscribe()
                subscription!!.clear()
                subscription = CompositeSubscription()
            }
        }

        // The host is read once into a local, so a concurrent replacement of extensionHost cannot
        // change which host is cancelled.
        val localHost = extensionHost
        if (localHost != null) {
            var shouldCancel = false
            var cancellationSignal: Any? = null

            // Checking isCancelled under the lock makes cancellation happen at most once per host.
            // A second call sees the flag set and skips the cancel.
            synchronized(localHost) {
                if (localHost.isCancelled) {
                    shouldCancel = false
                } else {
                    shouldCancel = true
                    localHost.isCancelled = true
                    localHost.isFinished = true
                    cancellationSignal = localHost.native_parser_wrapper_ptr
                }
            }

            if (shouldCancel) {
                try {
                    // The signal is cancelled outside the lock. The finally block then clears
                    // isFinished and wakes any thread waiting on the host's monitor, even if
                    // cancel throws.
                    if (cancellationSignal != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            (cancellationSignal as CancellationSignal).cancel()
                        }
                    }
                } finally {
                    synchronized(localHost) {
                        localHost.isFinished = false
                        (localHost as java.lang.Object).notifyAll()
                    }
                }
            }

            extensionHost = null
        }
    }

}
