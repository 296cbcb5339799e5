package app.core

import com.google.gson.Gson
import com.obvaria.network.apierror.ErrorResponse
import retrofit2.HttpException
import java.io.IOException

/**
 * Maps a failed call to an [ApiError]: no network gives NoConnection, an HTTP body with errors
 * gives Errors, an empty body gives Empty, a 5xx gives ServerError, anything else Unknown.
 */
fun Throwable.toApiError(): ApiError = when (this) {
    is IOException -> ApiError.NoConnection.instance
    is HttpException -> {
        val body = try {
            response()?.errorBody()?.string()
        } catch (e: IOException) {
            null
        }
        val errors = try {
            body?.let { Gson().fromJson(it, ErrorResponse::class.java)?.errors }
        } catch (e: RuntimeException) {
            null
        }
        when {
            !errors.isNullOrEmpty() -> ApiError.Errors(errors, message())
            code() >= 500 -> ApiError.ServerError.instance
            body.isNullOrEmpty() -> ApiError.Empty.instance
            else -> ApiError.Unknown.instance
        }
    }
    else -> ApiError.Unknown.instance
}

/** Logs a failed call with a short description of what was attempted. */
fun logError(throwable: Throwable, message: String) {
    Logger.error(throwable, message)
}
