/*
 * Turns a VoucherBar's shown/hidden callback into an Rx emitter, which emits one
 * VoucherBarVisibilityAction for each flag the bar reports.
 */
package com.obvaria.food.ui.components.voucher


import rx.functions.Action1
import app.core.VoucherBarVisibilityAction
import rx.Emitter

class VisibilityEmitterAction(private val bar: VoucherBar) :
  Action1<Emitter<VoucherBarVisibilityAction>> {
  override fun call(t: Emitter<VoucherBarVisibilityAction>) {
    VoucherBar.setVisibilityListener(bar) { t.onNext(VoucherBarVisibilityAction(it)) }
  }
}
