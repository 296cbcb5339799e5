/*
 * Predicate that is true only for OtherMethods entries, such as the header that createOtherMethods
 * builds.
 */
package app.core

import com.obvaria.gopay.sdk.widget.paymentMethods.model.OtherMethods
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType

object OtherMethodsFilter : (PaymentModelType) -> Boolean {
    override fun invoke(paymentModelType: PaymentModelType): Boolean {
        return paymentModelType is OtherMethods
    }
}
