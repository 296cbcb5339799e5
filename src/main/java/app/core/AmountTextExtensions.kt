package app.core

/** Digits of this text as a Long ("Rp10.000" gives 10000); see [AppUtils.parseDigitsToLong]. */
fun String.parseDigitsToLong(): Long = AppUtils.parseDigitsToLong(this)

/** This amount text formatted as Rupiah; see [AppUtils.formatCurrency]. */
fun String.formatCurrency(): String = AppUtils.formatCurrency(this)
