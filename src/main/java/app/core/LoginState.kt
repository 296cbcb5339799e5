package app.core

import com.facebook.login.LoginResult
import com.obvaria.app.api.fbconnect.FbLoginResponse

/**
 * What FacebookLoginPresenter knows of the current Facebook login: the SDK result, then the
 * backend's answer to the token exchange.
 */
class LoginState {
    var loginResult: LoginResult? = null
    var loginResponse: FbLoginResponse? = null
}
