/*
 * An Rx action that ignores the emitted value and dials the fixed number using the button's
 * Activity context.
 */
package com.obvaria.food.ui.components

import android.app.Activity
import app.core.FoodRouter
import rx.functions.Action1

class CallButtonAction<T>(private val callButton: CallButton, private val phoneNumber: String) : Action1<T> {

    override fun call(t: T) {
        FoodRouter.dialPhone(callButton.context as Activity, phoneNumber)
    }
}
