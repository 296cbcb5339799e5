/*
 * Supplies OkHttp's authenticator for responses that need credentials. When both route and
 * response are present, a retry is built by copying the failed request and setting a header to the
 * current registration token. The header name is produced at call time by decodeString, and each
 * decision runs inside a synchronized method. No retry is made once the chain holds more than one
 * response, or when the registration is inactive. It is also skipped when the token already sent
 * equals the current one and the registration does not report the URL as failed.
 */
package app.core

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class NetworkAuthenticator @Inject constructor() : Authenticator {

    companion object {
        private var longKey = 0L
        private var intKey = 1568023801
        private var xorKey = '\u0000'
    }

    /**
     * Replaceable registration whose isRegistered flag and token drive every retry decision; it
     * starts as the value from PushRegistration.Companion.getNoOp().
     */
    var credentials: PushRegistration = PushRegistration.Companion.getNoOp()

    /**
     * Returning null tells OkHttp to stop and deliver the failing response; a missing route or
     * response always yields null.
     */
    override fun authenticate(route: Route?, response: Response?): Request? {
        return when {
            route != null && response != null -> refreshRequest(response)
            else -> null
        }
    }

    @Synchronized
    private fun refreshRequest(response: Response): Request? {
        val request = response.request()
        Logger.debug("Refreshing for ${request.url()}")

        val headerName =
            decodeString(charArrayOf(), '\u6b8d', charArrayOf(), charArrayOf(), 1628980682).intern()
        val headerValue = request.header(headerName)
        val baseurl = request.url().toString()

        return when {
            // The count is 1 on the first challenge; 2 means one retry already came back
            // unauthorized, so the chain ends here instead of repeating.
            countPriorResponses(response) > 1 -> null
            !credentials.isRegistered -> null
            // No header was sent yet, so it is added rather than replaced.
            headerValue == null || headerValue.isBlank() -> request.newBuilder().addHeader(headerName, credentials.token).build()
            // The rejected request already carried the current token, so it is resent only if
            // isRequestFailed reports the request's full URL string; otherwise null ends
            // authentication.
            credentials.token == headerValue -> if (credentials.isRequestFailed(baseurl)) {
                val newRequest = request.newBuilder()
                val token = credentials.token
                newRequest.header(headerName, token).build()
            } else {
                null
            }
            else -> request.newBuilder().header(headerName, credentials.token).build()
        }
    }

    // Counts this response together with every earlier response in its chain.
    private fun countPriorResponses(response: Response): Int {
        // Example: a response with two prior responses in its chain gives 3.
        var count = 1
        var resp = response.priorResponse()
        while (resp != null) {
            count++
            resp = resp.priorResponse()
        }
        return count
    }

    // Decodes an obfuscated string constant.
    private fun decodeString(key: CharArray, seed: Char, data: CharArray, state: CharArray, offset: Int): String {
        // The copies keep the caller's arrays unchanged across calls, since the loop mutates them
        // through KeyMixer.mix.
        val stateCopy = state.clone()
        val keyCopy = key.clone()
        stateCopy[0] = (stateCopy[0].code xor seed.code).toChar()
        keyCopy[2] = (keyCopy[2].code + offset.toChar().code).toChar()
        val length = data.size
        val result = CharArray(length)
        var index = 0
        while (index < length) {
            KeyMixer.mix(stateCopy, keyCopy, index)
            // Each output char is the data char XOR the mixed state slot at (index + 3) % 4 XOR
            // the three companion values, truncated to 16 bits; for index 0 that slot is 3.
            result[index] = (data[index].code.toLong()
                    xor stateCopy[(index + 3) % 4].code.toLong()
                    xor longKey
                    xor intKey.toLong()
                    xor xorKey.code.toLong()).toInt().toChar()
            index++
        }
        return String(result)
    }
}
