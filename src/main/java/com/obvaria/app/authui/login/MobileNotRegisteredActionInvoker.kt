/*
 * A callable object that reports a cancelled login to its dialog callbacks.
 */
package com.obvaria.app.authui.login

import app.core.DialogCallbacks

class MobileNotRegisteredActionInvoker(private val actionListener: DialogCallbacks) : () -> Unit {

    override fun invoke() {
        actionListener.onLoginCancelled()
    }
}
