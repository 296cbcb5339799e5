package app.core

import android.app.Activity
import android.app.ProgressDialog
import java.util.WeakHashMap

// One blocking progress dialog per activity, shown while a screen waits on a request.
private val progressDialogs = WeakHashMap<Activity, ProgressDialog>()

fun Activity.showProgress() {
    val dialog = progressDialogs.getOrPut(this) { ProgressDialog(this).apply { setCancelable(false) } }
    if (!dialog.isShowing) dialog.show()
}

fun Activity.hideProgress() {
    progressDialogs.remove(this)?.dismiss()
}
