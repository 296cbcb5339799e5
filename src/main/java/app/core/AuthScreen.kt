package app.core

import android.app.Activity
import android.view.ViewGroup

/**
 * One screen shown inside the auth activity: which host buttons it shows, and what back (onStart)
 * and help (onStop) do on it.
 */
interface AuthScreen {
    val isBackEnabled: Boolean
    val isHelpEnabled: Boolean
    val isContinueEnabled: Boolean
    val continueButtonText: Int

    fun onStart(authData: AuthData, actionCreator: AuthActionDispatcher)

    fun onStop(authData: AuthData, actionCreator: AuthActionDispatcher)

    fun init(authData: AuthData, coreAuth: CoreAuthService, actionCreator: AuthActionDispatcher, eventQueue: EventQueue2, callback: OtpCallback2)

    fun createView(context: Activity): ViewGroup

    fun hideView()

    /** The host's continue button was tapped. */
    fun onContinue()
}
