package app.core

import android.app.Activity
import android.content.Intent

/**
 * A step shown over the auth screen (a dialog or an outside login) that reports back through the
 * callback.
 */
interface AuthFlow {
    fun show(activity: Activity, authActionDispatcher: AuthActionDispatcher?, callback: OtpCallback2): AuthFlow

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun cancel()

    /** Runs the step again after a failure. */
    fun retry()
}
