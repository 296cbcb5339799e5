package app.core

/**
 * Why a bundle order failed, as shown to the user; only the server's own message cases carry
 * text.
 */
sealed class BundleOrderError {
    object NoConnection : BundleOrderError()
    object Timeout : BundleOrderError()
    object Unauthorized : BundleOrderError()
    object ServerError : BundleOrderError()
    data class SomethingWentWrong(val title: String?, val message: String?) : BundleOrderError()
    data class InvalidBundle(val title: String?, val message: String?) : BundleOrderError()
}
