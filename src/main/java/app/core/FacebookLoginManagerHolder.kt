package app.core

import android.app.Activity
import com.facebook.FacebookException
import com.facebook.login.LoginManager

/**
 * Facebook login with read permissions in the steps FbComponent takes: check the permissions,
 * build the request from them, then log in from the activity through the SDK's LoginManager.
 */
class FacebookLoginManagerHolder private constructor() {

    /** The activity the Facebook login screen is started from. */
    class ActivityStarter(val activity: Activity)

    fun createLoginRequest(permissions: List<String>): List<String> = permissions

    fun logIn(starter: ActivityStarter, request: List<String>) {
        LoginManager.getInstance().logInWithReadPermissions(starter.activity, request)
    }

    companion object {
        private val instance = FacebookLoginManagerHolder()

        @JvmStatic
        fun getInstance(): FacebookLoginManagerHolder = instance

        /** A read request may not carry publish or manage permissions. */
        @JvmStatic
        fun validatePermissions(permissions: List<String>) {
            for (permission in permissions) {
                if (permission.startsWith("publish") || permission.startsWith("manage")) {
                    throw FacebookException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
                }
            }
        }
    }
}
