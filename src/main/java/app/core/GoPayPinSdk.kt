package app.core

import android.app.Activity
import javax.inject.Inject

/**
 * Starts GoPay PIN entry for a result; the PIN comes back in onActivityResult under request code 1024.
 */
class GoPayPinSdk @Inject constructor() {

    fun startGoPayPinForResult(activity: Activity, source: String, pinMode: Int): Int =
        SetPinDialogs.startGoPayPinForResult(activity, source, pinMode, null, 24)
}
