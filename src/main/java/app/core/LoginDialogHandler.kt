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
        private val callback: OtpCallback
) : DialogCallbacks {

    /**
     * The dialog is dismissed before dispatching sign-in, carrying the country code and phone
     * number from authArgs.
     */
    public override fun onSignInClicked() {
        dialogCard.dismiss()
        val action = Action6.SignInRequested(
                AuthenticationActivity::class.java,
                authArgs.countryCode,
                authArgs.phoneNumber)
        // With a null navigator, sign-in only dismisses the dialog.
        navigator?.dispatch(action)
    }

    public override fun onCancelClicked() {
        dialogCard.dismiss()
        callback.onCancel()
    }

    /**
     * Cancel dismisses the dialog; retry sets RESULT_OK and dispatches Noop.
     */
    public override fun loginWithFacebook(fbComponent: FbComponent) {
        val fbConnectListener = object : FbComponent.FbConnectListener {
            public override fun onCancel() {
                dialogCard.dismiss()
            }

            public override fun onRetry() {
                activity.setResult(Activity.RESULT_OK)
                val action = Action6.Noop
                navigator?.dispatch(action)
            }
        }

        // The navigator may be null here and is passed through unchanged.
        fbComponent.attach(activity, navigator, fbConnectListener)
    }
}
