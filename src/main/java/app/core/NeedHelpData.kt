package app.core

/**
 * Order and driver details handed to the help screen by FoodRouter.openOrderHelp.
 */
data class NeedHelpData(
    val orderNumber: String?,
    val totalAmount: Long,
    val driverId: String?,
    val driverName: String?,
    val driverPhone: String?
)
