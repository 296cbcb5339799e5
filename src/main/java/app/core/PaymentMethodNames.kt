package app.core

/**
 * Names of the result codes the payment-methods screen returns: 0 cash, 4 a card; any other code
 * (a plain close) has no method name.
 */
object PaymentMethodNames {
  @JvmStatic
  fun getName(resultCode: Int): String = when (resultCode) {
    0 -> "CASH"
    4 -> "CARD"
    else -> ""
  }
}
