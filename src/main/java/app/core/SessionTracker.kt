/*
 * Provides request headers holding a device fingerprint. The constructor starts from the token
 * last saved in TokenStore, then launches a coroutine that obtains a value through a reflectively
 * called static method. That value's bytes are turned into a colon-separated string, which
 * replaces the header map and is persisted. Until the coroutine finishes, getHeaders returns the
 * map built from the saved token.
 */
package app.core

import android.app.Application
import android.content.Context
import java.util.Collections
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SessionTracker @Inject constructor(application: Application, private val networkPersistence: TokenStore) : HeaderSource {
    private var fingerprint : String

    private var headers : MutableMap<String, String>

    init {
        fingerprint = networkPersistence.loadToken()
        // The map is replaced as a whole on each update rather than edited in place.
        headers = Collections.singletonMap("", fingerprint)

        // Runs apart from the constructor, and an exception rethrown inside it is not caught
        // anywhere in this class.
        GlobalScope.launch {
            val rawFingerprint = try {
                (ClassTable.get(4, '\u842e', 4) as Class<*>)
                    .getMethod("", Context::class.java, Int::class.java)
                    .invoke(null, application,
                            1
                    )
            } catch (e: Throwable) {
                // Rethrow the exception raised inside the reflectively called method.
                throw e.cause ?: e
            }
            // Reached only when both reflective calls succeed, so a failure leaves the saved token
            // as the header value.
            storeFingerprint(formatFingerprint(rawFingerprint))
        }
    }

    override fun getHeaders(): Map<String, String> {
        return headers
    }

    private fun storeFingerprint(fingerprint: String) {
        headers = Collections.singletonMap("", fingerprint)
        // Persisting lets the next construction start with this fingerprint before its own
        // coroutine finishes.
        networkPersistence.saveToken(fingerprint)
        this.fingerprint = fingerprint
    }

    companion object {
        private fun formatFingerprint(securityChecker: Any): String {
            val builder = StringBuilder()
            val bytes = try {
                (ClassTable.get(0, '\u0000', 4) as Class<*>).getMethod("").invoke(securityChecker) as ByteArray
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Each byte is formatted and followed by ":", then the trailing colon is removed;
            // three bytes give three parts joined by two colons.
            for (b in bytes) {
                builder.append("".format(b)).append(":")
            }
            builder.deleteCharAt(builder.length - 1)
            return builder.toString()
        }

    }
}
