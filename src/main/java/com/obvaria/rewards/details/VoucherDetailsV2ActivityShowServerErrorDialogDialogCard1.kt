/*
 * No-argument wrapper whose invoke only calls the function given at construction.
 */
package com.obvaria.rewards.details

internal class VoucherDetailsV2ActivityShowServerErrorDialogDialogCard1 (private val function: () -> Unit) :
        Function0<Unit> {
  override fun invoke() {
    function.invoke()
  }
}
