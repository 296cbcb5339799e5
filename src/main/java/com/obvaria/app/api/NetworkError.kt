/*
 * Wraps a failed call's throwable and turns it into error details for display and logging. On
 * construction it captures the error body, headers and status code of an HttpException, then
 * parses the body with Gson into a list of GojekError entries; any other throwable leaves these
 * empty. assertError classifies the failure by a numeric type constant. The message getters check
 * those types in order: network failure, then non-HTTP failure, then text from the body or the
 * Error-Message header. Localized variants build GojekError values from string resources when the
 * body holds no parsed error.
 */
package com.obvaria.app.api

import android.content.Context
import app.core.ErrorLogger
import com.obvaria.app.initgps.R
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.nio.charset.Charset
import org.json.JSONException
import retrofit2.HttpException

open class NetworkError(private val error: Throwable) : Throwable(error) {

    /**
     * Null for non-HTTP failures; an empty string when an HTTP error has no readable body.
     */
    private val errorBody : String ?
    private val headers : Map<String, List<String>> ?
    @SerializedName("errors")
    lateinit var errorList:List<GojekError>
    /**
     * Set to "0" for non-HTTP failures, so a numeric string is present even without a response.
     */
    private var httpCode: String?
    private var jsonStringFromResponse : String = ""
    private var errorMessageForLogging :String = ""
    /**
     * errorBody must be assigned before parseErrors runs, because parsing reads it through
     * getResponse.
     */
    init {
        if(error is HttpException) {
            this.errorBody = readErrorBody(error.response())
            this.headers = error.response()?.headers()?.toMultimap()
            this.httpCode = error.response()?.code()?.toString()

        } else {
            this.errorBody = null
            this.headers = null
            httpCode = "0"
        }
        parseErrors()
    }



    private fun readErrorBody(response: retrofit2.Response<*>?): String {
        val errorBody = response?.errorBody()
        if (errorBody != null) {
            try {
                val source = errorBody.source()
                // Requesting Long.MAX_VALUE bytes buffers the whole body, and reading a clone
                // leaves the original buffer unconsumed.
                source.request(Long.MAX_VALUE)
                return source.buffer().clone().readString(Charset.forName("UTF-8"))
            } catch (e: IOException) {
                ErrorLogger.logError("TAG", e)
            }

        }
        return ""
    }

    /**
     * For example, with an HttpException carrying 503, ENHANCE_YOUR_CALM matches because "503"
     * starts with "5", while UNAUTHORISED (401) and EXPIRED (422) do not. Type values other than
     * the five constants return false.
     */
    open fun assertError(type: Long): Boolean {
        return when (type) {
            Companion.NETWORK -> this.error is IOException
            Companion.UNAUTHORISED -> this.error is HttpException && (this.error as HttpException).code() == NetworkError.Companion.UNAUTHORIZED.toInt()
            // This also matches IOExceptions, so callers test NETWORK before UNEXPECTED.
            Companion.UNEXPECTED -> this.error !is HttpException
            Companion.ENHANCE_YOUR_CALM -> this.error is HttpException && (this.error as HttpException).code().toString().startsWith(
                NetworkError.Companion.PREFIX_SERVER_ERROR,
                false
            )
            Companion.EXPIRED ->this.error is HttpException && (this.error as HttpException).code() == CONFLICT_CODE
            else -> false
        }
    }

    open fun hasError(errorCode:String):Boolean{
        // Codes are compared as strings, so "401" and 401 are not treated as the same code.
        if (errorList.isNotEmpty()) {
            for (error in errorList ) {
                if (error.code.equals(errorCode)) return true
            }
        }
        return false
    }

    private fun parseErrors():List<GojekError>{
        // The list is set to empty first, so it stays initialized and empty when parsing throws.
        errorList = ArrayList()
        try {
             // For non-HTTP failures getResponse throws IOException, which is logged below and
             // leaves the list empty.
             errorList = this.getResponse(ErrorResponse::class.java).errors?: ArrayList()
        }catch (e :IOException){
            ErrorLogger.logError("SAMPLE_APP",e)
        }catch (je: JSONException){
            ErrorLogger.logError("SAMPLE_APP",je)
        }catch (e :Exception){
            ErrorLogger.logError("SAMPLE_APP",e)
        }
        return errorList
    }


    open fun getHttpErrorCode(): String? {
        return if (this.error is HttpException) (this.error as HttpException).code().toString() else null
    }

    private val appErrorMessage: String
        get() = when {
            this.assertError(NETWORK) -> NETWORK_ERROR_MESSAGE
            this.assertError(UNEXPECTED) -> DEFAULT_ERROR_MESSAGE
            else -> this.errorMessageFromStatus ?: DEFAULT_ERROR_MESSAGE
        }

    protected fun getJsonStringFromResponse(): String {
        return try {
            // Any failure while parsing yields "", which the caller treats as empty and replaces
            // with the header message.
            getResponse(Response::class.java).status
        } catch (e: Exception) {
            ""
        }
    }

    private val errorMessageFromStatus: String?
        get() {
            var message: String?
            val jsonString = getJsonStringFromResponse()
            // A blank or "null" body status falls back to the first value of the Error-Message
            // header.
            message = if (isEmptyOrNullString(jsonString)) {
                if (this.headers != null) {
                    val messageList = headers.get(ERROR_MESSAGE_HEADER)
                    if (messageList != null) messageList[0] else null
                } else {
                    null
                }
            } else {
                jsonString
            }
            return message
        }

    open fun getErrorMessageForLogging(): String? {
        // The fallback is computed eagerly, even when the first parsed error supplies the message.
        val defaultMessage = appErrorMessage
        return getErrorMessageFromResponse()?.message ?: defaultMessage
    }

    fun getErrorMessageFromResponse(): GojekError? {
        return if (errorList.isNotEmpty()) errorList[0] else {
             null
        }
    }

    fun isEmpty(string: String?):Boolean = string == null || string.isEmpty()

    // Blank strings and the literal "null" count as empty.
    fun isEmptyOrNullString(string: String?): Boolean {
        // For example, "   " trims to empty, and "NULL" lowercases to "null"; both return true.
        return this.isEmpty(string) || this.isEmpty(string?.trim { it <= ' ' }) || string?.toLowerCase() == "null"
    }


    @Throws(IOException::class, JSONException::class)
    open fun <T> getResponse(clazz: Class<T>): T {
        // Non-HTTP failures have no body to parse, so they are rejected before Gson is called.
        if (assertError(NetworkError.Companion.UNEXPECTED)) {
            throw IOException()
        }
        return parseError(clazz, errorBody)
    }

    @Throws(JSONException::class)
    private fun <T> parseError(c: Class<T>, json: String?): T {
        return Gson().fromJson(json,c)
    }

    open fun getErrorWithLocalization(context: Context): GojekError? {
        return when {
            this.assertError(NETWORK) -> this.getNetworkErrorMessage(
                context,
                R.string.network_error_title,
                R.string.network_error_body
            )
            this.assertError(UNEXPECTED) -> this.getDefaultError(context)
            else -> getErrorMessageFromResponse() ?: getBackwardCompatibleError(context)
        }
    }

    private fun getBackwardCompatibleError(context: Context): GojekError {
        // For an HTTP error, appErrorMessage resolves to the same body or header text checked
        // here.
        return if (isEmptyOrNullString(errorMessageFromStatus)) getDefaultError(context) else GojekError(
            "DEFAULT",
            context.getString(R.string.default_error_title),
            appErrorMessage,
            null,
            8
        )
    }

    private fun getDefaultError(context: Context): GojekError {
        return getNetworkErrorMessage(context, R.string.default_error_title, R.string.default_error_body)
    }

    private fun getNetworkErrorMessage(context: Context, messageTitleId: Int, messageBodyId: Int): GojekError {
        val message = context.getString(messageTitleId)
        val messageBody = context.getString(messageBodyId)
        // The code is "NO_NETWORK" even when this builds the default error for non-network
        // failures.
        return GojekError("NO_NETWORK", message, messageBody, null, 8)
    }

    /**
     * Compares the wrapped throwable, body, headers, parsed list and code; hashCode below combines
     * the same five fields, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as NetworkError

        if (error != other.error) return false
        if (errorBody != other.errorBody) return false
        if (headers != other.headers) return false
        if (errorList != other.errorList) return false
        if (httpCode != other.httpCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        result = 31 * result + (errorBody?.hashCode() ?: 0)
        result = 31 * result + (headers?.hashCode() ?: 0)
        result = 31 * result + errorList.hashCode()
        result = 31 * result + (httpCode?.hashCode() ?: 0)
        return result
    }


    companion object {
        private const val DEFAULT_ERROR_MESSAGE = "Something went wrong! Please try again."
        private const val NETWORK_ERROR_MESSAGE = "No Internet Connection!"
        private const val ERROR_MESSAGE_HEADER = "Error-Message"
        const val NETWORK: Long = 1
        const val UNAUTHORISED: Long = 2
        const val UNEXPECTED: Long = 3
        const val ENHANCE_YOUR_CALM: Long = 5
        const val EXPIRED: Long = 7
        /**
         * A 5xx code is detected by its first digit only, so any code from 500 to 599 matches.
         */
        private var PREFIX_SERVER_ERROR = "5"
        private const val ENHANCE_YOUR_CALM_CODE = 420
        private var UNAUTHORIZED = 401
        private var CONFLICT_CODE = 422
    }
}
