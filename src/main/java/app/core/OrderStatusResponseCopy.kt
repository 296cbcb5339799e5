package app.core

import com.obvaria.app.ride.api.OrderStatusResponse

/**
 * Named-argument copy for the Java [OrderStatusResponse], as its Kotlin callers write it; every
 * field not named keeps the response's value.
 */
fun OrderStatusResponse.copy(
    driverPhone: String? = this.driverPhone
): OrderStatusResponse = OrderStatusResponse.`copy$default`(this, orderNumber, serviceType, totalPrice,
    orderStatus, addresses, isReblast, isEditable, driverRating, editedCount, driverId, null,
    driverPhone, vehicleLicencePlateNumber, driverName, driverPhoto, vehicleType, driverVehicleType,
    driverVehicleBrand, bluebirdLicencePlateNumber, null, paymentType, false, orderCreatedAt,
    baseFare, tip, rating, distance, currencyCode, tollAmount, cancellationFee, discounts,
    goPayPaymentToken, PRIVATE_FIELDS_MASK)

// driverType, eta and isInvoiceable are private, so copy$default takes them from the original.
private const val PRIVATE_FIELDS_MASK = 1024 or 524288 or 2097152
