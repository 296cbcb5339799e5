/*
 * Runs one fingerprint scan whose crypto object carries the decrypt cipher prepared by the helper,
 * then turns the Base64 ciphertext into UTF-8 text and reports it. call starts the scan and
 * returns at once. Results reach the AuthCallback later through the three local handlers.
 */
package app.core


import android.util.Base64
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

/**
 * Authenticates with the fingerprint and decrypts the encoded text with the authenticated cipher.
 */
class DecryptTask(
        private val fingerprintManagerCompat: FingerprintManagerCompat,
        private val fingerprintHelper: FingerprintHelper,
        private val cancellationSignal: CancellationSignal,
        private val callback: FingerprintHelper.AuthCallback,
        private val encodedText: String
) : AuthObservableSource {
    override fun call(): Any {

        fun onFailed() {
            // An unrecognised finger maps to onError with no message, isCanceled true and code -1.
            // The scan goes on after this, so it may fire more than once.
            callback.onError(null, true, -1)
        }

        fun onFailure(errMsgId: Int, errString: CharSequence?) {
            // System errors pass the platform's code and message through with isCanceled false.
            callback.onError(errString?.toString(), false, errMsgId)
        }

        fun onSuccess(result: FingerprintManagerCompat.AuthenticationResult?) {
            if (result == null) return
            val decodedBytes = Base64.decode(encodedText, Base64.DEFAULT)

            // If the cipher is missing, this returns without any callback. doFinal throws when the
            // key or IV does not fit the data, for example on bad padding.
            val decryptedBytes = result.cryptoObject.cipher?.doFinal(decodedBytes) ?: return
            val decryptedText = String(decryptedBytes, Charsets.UTF_8)
            // The authFlag is always 1 on this path.
            callback.onSuccess(decryptedText, 1)
        }

        // The crypto object is read from the helper at this moment, so startListening must set it
        // before the deferred call runs.
        fingerprintManagerCompat.authenticate(
                FingerprintHelper.getCryptoObject(fingerprintHelper),
                0 /* flags */, cancellationSignal,
                object : FingerprintManagerCompat.AuthenticationCallback() {

                    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                        onFailure(errMsgId, errString)

                    }

                    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                        onSuccess(result)
                    }

                    override fun onAuthenticationFailed() {
                        onFailed()
                    }
                }, null)
        // This is returned at once and emits only Unit, never the decrypted text.
        return rx.Observable.just(Unit)
    }
}
