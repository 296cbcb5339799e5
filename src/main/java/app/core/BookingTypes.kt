package app.core

/**
 * Type holders of the ride booking flow.
 */
class BookingTypes {

    /**
     * The payment method a ride is booked with. value is the payment code the ride API uses: it
     * stays 0 for cash (IdleState), while every cashless method uses 4.
     */
    abstract class PaymentType2(val value: Int) {
        /** GoPay, paid through the payment widget. */
        object WidgetPayment : PaymentType2(CASHLESS)

        object CardPayment : PaymentType2(CASHLESS) {
            /** Callers also write CardPayment(); it is the same single instance. */
            operator fun invoke(): CardPayment = this

            /** The chosen card's display name; while unset, screens show a generic card label. */
            var name: String? = null
        }

        class WalletPayment : PaymentType2(CASHLESS)

        /** A linked payment method; methodId is the id of the method chosen for it, if any. */
        class LinkedMethod(var methodId: String? = null) : PaymentType2(CASHLESS)

        /** Cash: no cashless method is selected. */
        object IdleState : PaymentType2(CASH)

        companion object {
            const val CASH = 0
            const val CASHLESS = 4

            /** Cash payment; the same instance as IdleState. */
            @JvmField
            val Cash: PaymentType2 = IdleState

            /** The non-GoPay choice of the payment widget, which is cash. */
            @JvmField
            val PickupLocation: PaymentType2 = IdleState
        }
    }
}
