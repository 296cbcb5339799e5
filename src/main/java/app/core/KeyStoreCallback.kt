/*
 * Receives the outcome of an encryption started by FingerprintPinManager.startFingerprintAuth and
 * writes the results into the manager's preferences. onFinished forwards the state and stops
 * authentication on failure. While the manager's subscription is active, onEncrypted removes the
 * other alias, stores the IV and encoded text, records which alias holds the data and writes a new
 * random PIN.
 */
package app.core

import java.security.SecureRandom

class KeyStoreCallback constructor(private val manager: FingerprintPinManager,
                                   private val callback: FingerprintHelper.SmartAuthenticatorCallback,
                                   private val keyName: String) : FingerprintHelper.EncryptCallback {

    override fun onFinished(success: Boolean) {
        if (manager.subscription != null) {
            if (!manager.subscription!!.isUnsubscribed) {
                callback.onStateChanged(success)
            }
            if (!success) {
                manager.stopAuthentication()
            }
        }
    }

    override fun onEncrypted(ivEncoded: String, encodedText: String) {

        // Once the new key has encrypted the data, the other alias is deleted so that only one key
        // remains. This runs only while the subscription is still active.
        if (manager.subscription != null && !manager.subscription!!.isUnsubscribed) when (keyName) {
            ENCRYPTION_KEY_CRASHLYTICS -> FingerprintHelper.deleteKey(ENCRYPTION_KEY_CLEVERTAP)
            ENCRYPTION_KEY_CLEVERTAP -> FingerprintHelper.deleteKey(ENCRYPTION_KEY_CRASHLYTICS)
        }

        if (manager.subscription != null) {
            if (!manager.subscription!!.isUnsubscribed) {
                val hashEditor = manager.preferences.preferences.edit()
                hashEditor.putString("user_profile_info_hash", ivEncoded.trim())
                hashEditor.apply()
                manager.preferences.saveUserKeys(encodedText, encodedText)
                val keyPlanet: Int
                // Maps the alias back to its next_planet value (2 for the second alias, otherwise
                // 1), so startListening later picks the same key for decryption.
                if (keyName == ENCRYPTION_KEY_CRASHLYTICS) {
                    keyPlanet = 2
                } else {
                    keyPlanet = 1
                }
                val planetEditor = manager.preferences.preferences.edit()
                planetEditor.putInt("next_planet", keyPlanet)
                planetEditor.apply()
                // nextInt(9000) returns 0 to 8999, so the PIN is always four digits, from 1000 to
                // 9999.
                val randomPin = (SecureRandom().nextInt(9000) + 1000).toString()
                val pinEditor = manager.preferences.preferences.edit()
                pinEditor.putString("user_pin", randomPin)
                pinEditor.apply()
                // onReset runs last, after every preference edit has been applied.
                callback.onReset()
            }
        }
    }

}
