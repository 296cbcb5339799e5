/*
 * Handles the outcomes of a login dialog. Cancelling dismisses the card and asks the navigator for
 * sign-in with the stored country code and phone number. Failing dismisses both the card and the
 * callback. A selected component is attached with a listener for cancel and retry.
 */
package app.core

import android.app.Activity
import com.obvaria.app.authui.login.AuthenticationActivity
import com.obvaria.app.authui.profile.fb.FbComponent
import com.obvaria.asphalt.dialog.DialogCard

class LoginDialogHandler constructor(
        private val dialogCard: DialogCard,
        private val authArgs: AuthDialogComponent.FbFlowComponent,
        private val activity: Activity,
        private val navigator: AuthActionDispatcher?,
        private val callback: OtpCallback2
) : DialogCallbacks {

    public override fun onLoginCancelled() {
        dialogCard.dismiss()
        // navigator is nullable, so without one the card is still dismissed but no sign-in request
        // is sent.
        val action = Action6.SignInRequested(
                AuthenticationActivity::class.java,
                authArgs.countryCode,
                authArgs.phoneNumber)
        navigator?.dispatch(action)
    }

    public override fun onLoginFailed() {
        dialogCard.dismiss()
        callback.dismiss()
    }

    public override fun onComponentSelected(fbComponent: FbComponent) {
        val fbConnectListener = object : FbComponent.FbConnectListener {
            public override fun onCancel() {
                dialogCard.dismiss()
            }

            public override fun onRetry() {
                // Retry marks the activity result as OK before dispatching a no-op action through
                // the navigator.
                activity.setResult(Activity.RESULT_OK)
                val action = Action6.Noop.INSTANCE
                navigator?.dispatch(action)
            }
        }

        fbComponent.attach(activity, navigator, fbConnectListener)
    }
}
