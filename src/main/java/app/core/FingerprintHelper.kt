package app.core

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableEntryException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Creates Android KeyStore backed ciphers that are used together with fingerprint authentication.
 */
class FingerprintHelper(val context: Context) {
    /**
     * Transformation and key spec in generateKey must agree on AES/CBC/PKCS7, otherwise
     * Cipher.init rejects the key.
     */
    companion object {
        private val transformation: String
        get() {
            // Below API 23 the string is empty, so Cipher.getInstance throws and both create
            // methods return null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7
            else return ""
        }

        /**
         * Returns whatever was assigned to cryptoObject, possibly null; both tasks pass this to
         * authenticate.
         */
        fun getCryptoObject(fingerprintHelper: FingerprintHelper): FingerprintManagerCompat.CryptoObject? {
            return fingerprintHelper.cryptoObject
        }

        /**
         * Creates the [Cipher] used for encrypting data, backed by a freshly generated key.
         */
        fun createEncryptCipher(keyName: String): Cipher? {
            // Every encrypt replaces the key, so text encrypted earlier under the same name can no
            // longer be decrypted. Any failure yields null.
            try {
                // Delete any existing key with this name.
                if (keyExists(keyName)) {
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore.load(null)
                    keyStore.deleteEntry(keyName)
                }

                // Create a new key in the Android keystore.
                val secretKey = generateKey(keyName)

                // Create a Cipher for encryption.
                val defaultCipher = Cipher.getInstance(transformation)

                // Initialize the Cipher for encryption without an IV.
                defaultCipher.init(Cipher.ENCRYPT_MODE, secretKey)
                // No IV was supplied, so the cipher picks a random one; the caller must read
                // cipher.iv after use and keep it for decryption.
                return defaultCipher
            } catch (ex: Exception) {
                ex.printStackTrace()
                return null
            }
        }

        /**
         * Creates the [Cipher] used for decrypting data with the stored key and the given IV.
         */
        fun createDecryptCipher(keyName: String, ivEncoded: String): Cipher? {
            // The IV must be the Base64 string reported by EncryptCallback.onEncrypted for this
            // same key name. Any failure yields null.
            try {
                val cipher = Cipher.getInstance(transformation)
                val iv = Base64.decode(ivEncoded, Base64.DEFAULT)
                val ivParameterSpec = IvParameterSpec(iv)

                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                // A missing alias gives a null key, which makes init throw; a non-secret entry
                // fails the cast. Both end in null.
                val secretKey = keyStore.getEntry(keyName, null)?.let {
                    (it as KeyStore.SecretKeyEntry).secretKey
                }

                // Initialize the Cipher for decryption with the given IV.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
                return cipher
            } catch (ex: Exception) {
                ex.printStackTrace()
                return null
            }
        }

        /**
         * Generates a 256-bit AES key in the Android KeyStore.
         */
        private fun generateKey(keyName: String): SecretKey? {
            // On failure this returns null, and createEncryptCipher then fails at init and returns
            // null.
            try {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

                val builder = KeyGenParameterSpec.Builder(
                        keyName,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                // The key only works in a cipher released by a successful fingerprint
                // authentication through the CryptoObject.
                builder.setUserAuthenticationRequired(true)
                builder.setKeySize(256)
                builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

                keyGenerator.init(builder.build())
                return keyGenerator.generateKey()
            } catch (ex: Exception) {
                ex.printStackTrace()
                return null
            }
        }

        /**
         * Delete the key from Android KeyStore
         */
        @Throws(NoSuchAlgorithmException::class, UnrecoverableEntryException::class, KeyStoreException::class)
        fun deleteKey(keyName: String) {
            // A missing alias is a no-op; KeyStore exceptions propagate to the caller.
            if (keyExists(keyName)) {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                keyStore.deleteEntry(keyName)
            }
        }

        /**
         * Checks whether a key with the given alias exists in the Android KeyStore.
         */
        @Throws(NoSuchAlgorithmException::class, UnrecoverableEntryException::class, KeyStoreException::class)
        private fun keyExists(keyName: String): Boolean {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // Linear scan over all aliases, compared by exact string equality.
            val e = keyStore.aliases()
            while (e.hasMoreElements()) {
                val alias = e.nextElement()
                if (keyName == alias) return true
            }
            return false
        }
    }

    /**
     * Must hold the cipher for the intended operation (encrypt or decrypt) before a task's call
     * runs.
     */
    var cryptoObject: FingerprintManagerCompat.CryptoObject? = null

    /**
     * Asks for the fingerprint and encrypts plainText with the key under keyName; cancelling the
     * host's signal stops the scan.
     */
    @Suppress("UNCHECKED_CAST")
    fun startFingerPrintAuth(callback: EncryptCallback, extensionHost: ExtensionHost?, keyName: String, plainText: String): rx.Subscription {
        cryptoObject = createEncryptCipher(keyName)?.let { FingerprintManagerCompat.CryptoObject(it) }
        val signal = androidx.core.os.CancellationSignal()
        (extensionHost?.getNative_parser_wrapper_ptr() as? android.os.CancellationSignal)?.setOnCancelListener { signal.cancel() }
        val task = EncryptTask(FingerprintManagerCompat.from(context), this, signal, callback, plainText)
        return rx.Observable.defer(task as rx.functions.Func0<rx.Observable<Any>>).subscribe()
    }

    /**
     * Asks for the fingerprint and decrypts encodedText with the key under keyName and the IV the
     * encryption reported; cancelling the host's signal stops the scan.
     */
    @Suppress("UNCHECKED_CAST")
    fun startListening(callback: AuthCallback, extensionHost: ExtensionHost?, keyName: String, ivEncoded: String, encodedText: String): rx.Subscription {
        cryptoObject = createDecryptCipher(keyName, ivEncoded)?.let { FingerprintManagerCompat.CryptoObject(it) }
        val signal = androidx.core.os.CancellationSignal()
        (extensionHost?.getNative_parser_wrapper_ptr() as? android.os.CancellationSignal)?.setOnCancelListener { signal.cancel() }
        val task = DecryptTask(FingerprintManagerCompat.from(context), this, signal, callback, encodedText)
        return rx.Observable.defer(task as rx.functions.Func0<rx.Observable<Any>>).subscribe()
    }

    /**
     * Callback for fingerprint authentication with decryption results
     */
    interface AuthCallback {
        /**
         * Called when fingerprint authentication fails or reports an error.
         * @param errString the string error message
         * @param isCanceled true when the fingerprint was not recognized, false for a system error
         * @param errorCode the error code from the system
         */
        fun onError(errString: String?, isCanceled: Boolean, errorCode: Int)
        /**
         * Called when fingerprint authentication and decryption are both completed successfully.
         * @param decrypted the decrypted plain text
         * @param authFlag flag describing how the user was authorized
         */
        fun onSuccess(decrypted: String, authFlag: Int)
    }

    /**
     * The callback receivers for fingerprint encryption
     */
    interface EncryptCallback {
        /**
         * Called when user has finished encrypting the plain text with fingerprint
         * @param iv the ivParameterSpec encoded with base64
         * @param cipherText the cipher text encoded with base64
         */
        @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableEntryException::class)
        fun onEncrypted(iv: String, cipherText: String)
        /**
         * Called when fingerprint authentication ends without encrypting the plain text.
         * @param isCanceledOrFailed true when the fingerprint was not recognized, false for a system error
         */
        fun onFinished(isCanceledOrFailed: Boolean)
    }


    interface SmartAuthenticatorCallback {
        fun onReset()
        fun onStateChanged(isLastAuthFailed: Boolean)
    }

    /**
     * Receives the outcome of one fingerprint authentication, by its auth id.
     */
    interface FingerprintResultCallback {
        fun onResult(fingerprintAuthId: String, success: Boolean, errorCode: Int)
        fun onError(fingerprintAuthId: String, errorCode: Int)
    }
}
