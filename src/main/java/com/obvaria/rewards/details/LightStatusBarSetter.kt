/*
 * Rx action that ignores the value it gets and gives the activity's status bar dark icons on
 * Android M or later.
 */
package com.obvaria.rewards.details

import android.os.Build
import android.view.View
import rx.functions.Action1

internal class LightStatusBarSetter<T>(private val activity: VoucherDetailsV2Activity) :
        Action1<T> {
  override fun call(t: T) {
    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      // Assigning rather than OR-ing clears any other system UI flags already set on the decor
      // view.
      activity.window.decorView.systemUiVisibility =
              View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
  }
}
