/*
 * Rx action that dismisses whatever dialog card the shared reference holds; an empty reference
 * does nothing.
 */
package com.obvaria.food.ui.checkout

import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import kotlin.jvm.internal.Ref
import rx.functions.Action0

internal class DismissDialogAction constructor(
  private val ref: Ref.ObjectRef<PositiveNegativeDialogCard>
) : Action0 {

  override fun call() {
    ref.element?.dismiss()
  }

}
