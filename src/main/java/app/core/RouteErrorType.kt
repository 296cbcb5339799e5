package app.core

/**
 * Error of a booking on its route (for example the driver already cancelled it); carries the
 * merchant whose order it is, so the cancelled-order tray can name it.
 */
class RouteErrorType(
    throwable: Throwable,
    @JvmField val merchantName: MerchantNameSectionViewModel
) : ErrorDialogState(throwable)
