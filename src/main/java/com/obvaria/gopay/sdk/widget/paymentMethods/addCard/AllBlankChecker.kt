package com.obvaria.gopay.sdk.widget.paymentMethods.addCard

import rx.functions.FuncN

// Returns true only when every text value (or null) among the arguments is non-blank;
// values of other types are skipped.
internal object AllBlankChecker : FuncN<Boolean> {
  override fun call(vararg args: Any?): Boolean {
    // With no arguments, the result is true.
    var returnVal = true
    for (value in args) {
      if (value == null || value is CharSequence) {
        returnVal = when {
          // Once one value has failed, the result stays false. A null value counts as blank.
          returnVal -> (value as? CharSequence)?.isNotBlank() ?: false
          else -> false
        }
      }
    }
    return returnVal
  }
}
