package app.core

import com.obvaria.gopay.sdk.widget.network.response.Metadata
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLahModel

/**
 * Named-argument copies for the Java [PayLahModel] and [PaymentOption], as their Kotlin callers
 * write them; every field not named keeps the model's value.
 */
fun PayLahModel.copy(
    paymentOption: PaymentOption = this.paymentOption,
    isStatusChecking: Boolean = this.isStatusChecking,
    isStatusCheckFailed: Boolean = this.isStatusCheckFailed,
    action: String? = this.action
): PayLahModel = PayLahModel.`copy$default`(this, paymentOption, isStatusChecking,
    isStatusCheckFailed, action, 0)

fun PaymentOption.copy(
    priority: Int = this.priority,
    isDefault: Boolean = this.isDefault,
    type: String = this.type,
    id: String = this.id,
    token: String = this.token,
    metadata: Metadata? = this.metadata,
    cardIcon: Int = this.cardIcon
): PaymentOption = PaymentOption.`copy$default`(this, priority, isDefault, type, id, token,
    metadata, cardIcon, 0)
