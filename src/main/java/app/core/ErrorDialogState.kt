/*
 * Sorts a Throwable into error kinds and turns it into an Observable of user actions backed by a
 * dialog card. createErrorObservable checks the kinds through isErrorKind in a fixed order. Each
 * of its dialog branches builds and shows the card only when subscribed, then forwards the chosen
 * button or dismissal to the emitter and completes. Unsubscribing dismisses the card. For other
 * errors, toApiError reads the HTTP error body and falls back to default server strings, while the
 * companion also maps network error codes to tray actions.
 */
package app.core

import android.content.Context
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.food.common.network.NetworkErrorCode
import com.obvaria.network.apierror.Error
import com.obvaria.network.apierror.ErrorResponse
import com.google.gson.Gson
import java.io.IOException
import retrofit2.HttpException
import rx.Emitter
import rx.Observable

open class ErrorDialogState(private val throwable: Throwable) : TextPair() {

    /**
     * Computed once, on first read; the throwable never changes, so the cached answer stays valid.
     */
    val isOfflineError: Boolean by lazy {
        isErrorKind(ERROR_OFFLINE)
    }

    /**
     * Kinds overlap: a 401 matches both ERROR_CLIENT and ERROR_NOT_LOGGED_IN, so the order in
     * which a caller checks them decides the outcome. Any unknown kind gives false. Because this
     * method is open, an override also changes which branch createErrorObservable takes.
     */
    open fun isErrorKind(kind: Int): Boolean {
        return when (kind) {
            ERROR_OFFLINE -> throwable is IOException
            ERROR_SERVER -> throwable is HttpException && throwable.code() in 500..599
            ERROR_CLIENT -> throwable is HttpException && throwable.code() in 400..499
            ERROR_NOT_LOGGED_IN -> throwable is HttpException && throwable.code() == 401
            ERROR_DUPLICATE_CART -> throwable is HttpException && throwable.code() == 409
            else -> false
        }
    }

    fun toApiError(context: Context): Error {
        try {
            val gson = Gson()
            // For a throwable that is not an HttpException, this cast throws, and the catch below
            // turns that into the default error.
            val errorBody = (throwable as HttpException).response()?.errorBody()?.string()
            // With a null body string Gson returns null, which the safe calls on the next line
            // absorb.
            val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
            // Only the first error counts; a missing or empty errors list falls through to the
            // default.
            errorResponse?.errors?.firstOrNull()?.let { return it }
        } catch (e: Exception) {
        }

        return getDefaultServerError(context)
    }

    open fun createErrorObservable(context: Context): Observable<out Action> {
        // The closures below capture these variables, so each new subscription overwrites them,
        // and doOnUnsubscribe dismisses whichever card was stored last.
        var dialog: PositiveNegativeDialogCard? = null
        var actionEmitter: Emitter<Action>? = null

        // Branch order matters. A 503 reaches the server dialog, and a 401 opens the launcher. A
        // 404, a 409 or any non-IO, non-HTTP throwable lands in the last branch.
        return when {
            isErrorKind(ERROR_OFFLINE) -> {
                // With LATEST backpressure, only the most recent action is kept for a slow
                // subscriber. In practice each card emits one action and then completes.
                Observable.create({ emitter: Emitter<Action> ->
                    actionEmitter = emitter
                    dialog = createDialogCard(
                            context = context,
                            title = context.getString(R.string.gf_error_offline_title),
                            body = context.getString(R.string.gf_error_offline_subtitle),
                            illustration = Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION,
                            positiveLabel = context.getString(R.string.gf_cta_view_settings),
                            positiveAction = CuisineAction.Dismiss,
                            negativeLabel = context.getString(R.string.gf_cta_retry),
                            negativeAction = CuisineAction.Retry,
                            emitter = actionEmitter
                    )
                    dialog?.show()
                }, Emitter.BackpressureMode.LATEST)
                        .doOnUnsubscribe { dialog?.dismiss() }
            }

            isErrorKind(ERROR_SERVER) -> {
                Observable.create({ emitter: Emitter<Action> ->
                    actionEmitter = emitter
                    dialog = createDialogCard(
                            context = context,
                            title = context.getString(R.string.gf_error_server_title),
                            body = context.getString(R.string.gf_error_server_subtitle),
                            illustration = Illustration.COMMON_SPOT_HERO_SOMETHING_WRONG,
                            positiveLabel = context.getString(R.string.gf_cta_try_again),
                            positiveAction = CuisineAction.Retry,
                            negativeLabel = context.getString(R.string.gf_cta_go_back),
                            negativeAction = CuisineAction.Clear,
                            emitter = actionEmitter
                    )
                    dialog?.show()
                }, Emitter.BackpressureMode.LATEST)
                        .doOnUnsubscribe { dialog?.dismiss() }
            }

            isErrorKind(ERROR_NOT_LOGGED_IN) -> {
                (context.applicationContext as? LauncherProvider)?.launcher?.openService("GO-FOOD")
                // The launcher call runs right away, not on subscription, and only when the
                // application context is a LauncherProvider. The returned stream never emits or
                // completes, so the subscriber waits until it unsubscribes.
                Observable.never<Action>()
            }

            else -> {
                // Parsed when this method is called, not when the stream is subscribed.
                val apiError = toApiError(context)
                // A blank title or message from the server is replaced by the generic server-error
                // string, so the card never shows empty text.
                val errorTitle = if (apiError.title.isBlank()) context.getString(R.string.gf_error_server_title) else apiError.title
                val errorDescription = if (apiError.message.isBlank()) context.getString(R.string.gf_error_server_subtitle) else apiError.message

                Observable.create({ emitter: Emitter<Action> ->
                    actionEmitter = emitter
                    dialog = createDialogCard(
                            context = context,
                            title = errorTitle,
                            body = errorDescription,
                            illustration = Illustration.COMMON_SPOT_HERO_SOMETHING_WRONG,
                            positiveLabel = context.getString(R.string.gf_cta_try_again),
                            positiveAction = CuisineAction.Retry,
                            negativeLabel = context.getString(R.string.gf_cta_go_back),
                            negativeAction = CuisineAction.Clear,
                            emitter = actionEmitter
                    )
                    dialog?.show()
                }, Emitter.BackpressureMode.LATEST)
                        .doOnUnsubscribe { dialog?.dismiss() }
            }
        }
    }

    companion object {
        /**
         * Private selectors accepted by isErrorKind; their only job is to be distinct from each
         * other.
         */
        private const val ERROR_OFFLINE = 1
        private const val ERROR_SERVER = 2
        private const val ERROR_CLIENT = 3
        private const val ERROR_NOT_LOGGED_IN = 4
        private const val ERROR_DUPLICATE_CART = 5

        @JvmStatic
        fun resolveErrorAction(action: TrayAction, errorCode: String?): Any {
            return when {
                errorCode == NetworkErrorCode.SOME_MANUAL_ITEMS_FOUND.value -> TrayAction.ActionCancel.INSTANCE
                errorCode == NetworkErrorCode.ONLY_MANUAL_ITEMS_FOUND.value -> TrayAction.ActionConfirm.INSTANCE
                errorCode == NetworkErrorCode.ESTIMATE_EXPIRED.value -> UiState.Empty.INSTANCE
                errorCode == NetworkErrorCode.RESTAURANT_NOT_FOUND.value -> CuisineAction.Clear
                else -> action
            }
        }

        @JvmStatic
        fun createDialogCard(
                context: Context,
                title: String,
                body: String,
                illustration: Illustration,
                positiveLabel: String,
                positiveAction: CuisineAction,
                negativeLabel: String,
                negativeAction: CuisineAction,
                emitter: Emitter<Action>?
        ): PositiveNegativeDialogCard {
            // Each button listener emits its action and then completes, so a subscriber gets
            // exactly one action per card.
            return PositiveNegativeDialogCard(
                    context = context,
                    title = title,
                    description = body,
                    illustration = illustration,
                    positiveButtonText = positiveLabel,
                    positiveResponseListener = {
                        emitter?.onNext(positiveAction)
                        emitter?.onCompleted()
                    },
                    negativeButtonText = negativeLabel,
                    negativeResponseListener = {
                        emitter?.onNext(negativeAction)
                        emitter?.onCompleted()
                    }
            ).apply {
                // Closing the card without pressing a button emits Select and completes the
                // stream.
                userDismissListener = {
                    emitter?.onNext(CuisineAction.Select)
                    emitter?.onCompleted()
                }
            }
        }

        /**
         * Supplies the same fallback title and subtitle that the server-error dialog uses.
         */
        private fun getDefaultServerError(context: Context): Error {
            val title = context.getString(R.string.gf_error_server_title)
            val description = context.getString(R.string.gf_error_server_subtitle)
            return Error(null, title, description, null)
        }
    }
}
