/*
 * Runs one fingerprint scan whose crypto object carries the freshly keyed encrypt cipher. It then
 * encrypts the plain text as UTF-8 and hands the Base64 IV and ciphertext to the EncryptCallback.
 * call starts the scan and returns immediately, and outcomes arrive later through the local
 * handlers. Each non-success path reports only a boolean through onFinished.
 */
package app.core


import android.util.Base64
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import java.nio.charset.Charset

/**
 * Authenticates with the fingerprint and encrypts the plain text with the authenticated cipher.
 */
class EncryptTask(
        private val fingerprintManagerCompat: FingerprintManagerCompat,
        private val fingerprintHelper: FingerprintHelper,
        private val cancellationSignal: CancellationSignal,
        private val callback: FingerprintHelper.EncryptCallback,
        private val plainText: String
): AuthObservableSource {
    override fun call(): Any {

        fun onFailed() {
            // An unrecognised finger reports true, and since the scan continues, this can repeat.
            callback.onFinished(true)
        }

        fun onFailure(errMsgId: Int, errString: CharSequence) {

            // The error code and message are dropped here, and only false reaches the callback.
            callback.onFinished(false)
        }

        fun onSuccess(result: FingerprintManagerCompat.AuthenticationResult?) {
            if (result == null) return
            val cipher = result.cryptoObject.cipher
            // No IV was given when the cipher was initialised, so it generated one. Decryption
            // needs that IV, so it is returned alongside the ciphertext.
            val iv = cipher?.iv
            val encryptedBytes = result.cryptoObject.cipher?.doFinal(plainText.toByteArray(Charset.forName("UTF-8")))
            // Base64.DEFAULT output may contain line breaks, which DecryptTask's DEFAULT decode
            // accepts.
            val encryptedString = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
            val ivString = Base64.encodeToString(iv, Base64.DEFAULT)
            callback.onEncrypted(ivString, encryptedString)
        }

        fingerprintManagerCompat.authenticate(
                FingerprintHelper.getCryptoObject(fingerprintHelper),
                0 /* flags */, cancellationSignal,
                object : FingerprintManagerCompat.AuthenticationCallback() {

                    override fun onAuthenticationError(errMsgId: Int, errorString: CharSequence) {
                        onFailure(errMsgId, errorString)
                    }

                    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                        onSuccess(result)
                    }

                    override fun onAuthenticationFailed() {
                        onFailed()
                    }
                }, null)
        // This is returned immediately and emits only Unit, not the encryption result.
        return rx.Observable.just(Unit)
    }

}
