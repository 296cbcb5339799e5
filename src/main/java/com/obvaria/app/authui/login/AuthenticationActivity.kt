/*
 * Hosts the sign-in screens in one activity. onCreate derives a starting dial code from the SIM
 * country, builds the first screen from the navigation transformer in auth state, and wires the
 * back, help and continue buttons to whichever screen is current. Later screens arrive through
 * navigate(NavigationTransformer), and separate flows from navigate(AuthFlow) are held in authFlow
 * for results, retries and cancellation. The activity stays in the session's pending requests from
 * onCreate to onDestroy.
 */
package com.obvaria.app.authui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.core.AuthActionDispatcher
import app.core.AuthApp
import app.core.AuthData
import app.core.AuthFlow
import app.core.AuthScreen
import app.core.AuthSession
import app.core.CoreAuthService
import app.core.EventQueue2
import app.core.Inject
import app.core.OtpCallback2
import app.core.StateListener
import com.obvaria.app.authui.AuthActivityBase
import com.obvaria.app.authui.NavigationTransformer
import com.obvaria.app.authui.countrypicker.CountryPickerComponent
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.location.country.Country
import com.obrivia.app.R

class AuthenticationActivity : AuthActivityBase(), StateListener, OtpCallback2 {

    companion object {
        /**
         * This exposes the private current screen to the button listener classes in other files of
         * this package.
         */
        fun getScreen(activity: AuthenticationActivity) = activity.currentScreen
    }

    /**
     * This is null until a transformer supplies a screen, and while it is null the back, help and
     * continue buttons do nothing.
     */
    private var currentScreen: AuthScreen? = null

    private var authFlow: AuthFlow? = null

    @Inject
    lateinit var store: AuthSession

    @Inject
    lateinit var coreAuth: CoreAuthService

    @Inject
    lateinit var authData: AuthData

    @Inject
    lateinit var eventQueue: EventQueue2

    @Inject
    lateinit var actionCreator: AuthActionDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AuthApp.getAuthUiComponent().inject(this)

        val state = authData.state

        var ctryCode: String
        var telephonyManager = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeValue = telephonyManager.simCountryIso
        // The SIM's ISO country is upper-cased before the comparison, and only a match with
        // Country.SG uses that dial code. Every other country gets the default_country_code
        // resource.
        val uppcase = countryCodeValue.toUpperCase()
        if(uppcase == Country.SG.code){
            ctryCode = Country.SG.dialCode

        }else {
            ctryCode = getString(R.string.default_country_code)
        }
        // The code is kept in shared state, and navigate later pushes it into any country picker
        // in the new layout.
        state.countryCode = ctryCode

        setContentView(R.layout.auth_ui_activity_login)

        val backButton = this.findViewById<ImageView>(R.id.auth_back_button)
        backButton.setOnClickListener(BackButtonListener(this))

        val helpButton = this.findViewById<ImageView>(R.id.auth_help_button)
        helpButton.setOnClickListener(HelpButtonListener(this))

        // This activity also stands for the onboarding screen that AuthOnBoardingNavigator opens: with no
        // screen chosen yet it asks for sign-in, as the onboarding's sign-in choice does.
        if (state.navigationTransformer?.nextComponent == null) {
            actionCreator.dispatch(app.core.Action6.Navigate(AuthenticationActivity::class.java, ctryCode))
        }
        // The transformer is read again rather than reusing the earlier check, so any transformer
        // set by the dispatch above is picked up.
        val transformer = authData.state.navigationTransformer

        if (transformer != null) {
            val nextComponent = transformer.nextComponent

            if (nextComponent != null) {
                currentScreen = nextComponent

                nextComponent.init(authData, coreAuth, actionCreator, eventQueue, this)

                val view = nextComponent.createView(this)

                // The 500 passed to postAtTime below is an absolute uptime that has already
                // passed. So VisibilityUpdater runs on the main queue's next turn, after onCreate
                // returns.
                val backVisible = nextComponent.isBackEnabled
                val helpVisible = nextComponent.isHelpEnabled
                val continueVisible = nextComponent.isContinueEnabled

                // Apply the screen's button visibility through the main thread queue
                Handler().postAtTime(VisibilityUpdater(this, backVisible, helpVisible, continueVisible), 500)

                // The container is emptied without a layout pass and the first view is added
                // directly, whereas later screens are swapped in by the transformer.
                findViewById<FrameLayout>(R.id.auth_transition_container).removeAllViewsInLayout()
                findViewById<FrameLayout>(R.id.auth_transition_container).addView(view)
            }
        }

        val btn = findViewById<Button>(R.id.button_continue)

        // Continue goes to whichever screen is current at click time, so the button follows
        // navigation without being rewired.
        btn.setOnClickListener(object : DebounceClickListener() {

            override fun doClick(v: View) {
                getScreen(this@AuthenticationActivity)?.onContinue()
            }
        })

        // This pairs with the removal in onDestroy, so a destroyed activity is not left in the
        // session's list.
        store.pendingRequests.add(this)
    }

    override fun onDestroy() {
        store.pendingRequests.remove(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        authFlow?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // System back is routed to the current screen's onStart, as the back arrow is, instead of
        // finishing the activity.
        currentScreen?.onStart(authData, actionCreator)
    }

    override fun navigate(transformer: NavigationTransformer?) {
        // A null transformer is ignored. A transformer with no next screen still navigates but
        // leaves currentScreen null.
        transformer?.let { transformer ->
            val nextComponent = transformer.nextComponent

            currentScreen = if (nextComponent != null) {
                nextComponent.init(authData, coreAuth, actionCreator, eventQueue, this)

                val backVisible = nextComponent.isBackEnabled
                val helpVisible = nextComponent.isHelpEnabled
                val continueVisible = nextComponent.isContinueEnabled

                // Apply the screen's button visibility through the main thread queue
                Handler().postAtTime(VisibilityUpdater(this, backVisible, helpVisible, continueVisible), 500)

                val continueText = nextComponent!!.continueButtonText
                findViewById<Button>(R.id.button_continue).setText(getString(continueText))

                nextComponent
            } else {
                null
            }

            transformer.navigate(this, findViewById<FrameLayout>(R.id.auth_transition_container))

            // The picker is looked up only after the transformer has swapped in the new layout. If
            // that layout has one, it shows the dial code kept in auth state.
            var countryPicker = findViewById<CountryPickerComponent>(R.id.country_pick_component)
            countryPicker?.setCountrySelected(authData.state.countryCode)

            countryPicker = findViewById<CountryPickerComponent>(R.id.country_pick_component)
            countryPicker?.setCountrySelected(authData.state.countryCode)
        }
    }

    override fun navigate(subcomponent: AuthFlow) {
        hideKeyboard()

        // The returned flow overwrites any earlier one, and only dismiss cancels a flow.
        authFlow = subcomponent.show(this, actionCreator, this)
    }

    override fun dismiss() {
        authFlow?.cancel()
        authFlow = null
    }

    override fun setLoading(loading: Boolean) {
        // While loading, the label is blanked so only the progress bar shows. When loading ends,
        // the current screen's label returns, or the text becomes null if there is no screen.
        findViewById<Button>(R.id.button_continue).text = if (!loading) currentScreen?.let { getString(it.continueButtonText) } else ""
        findViewById<ProgressBar>(R.id.progress_continue).setVisibility(if (loading) View.VISIBLE else View.GONE)
    }

    override fun setContinueEnabled(continueEnabled: Boolean) {
        findViewById<ProgressBar>(R.id.progress_continue).setVisibility(View.GONE)
        findViewById<Button>(R.id.button_continue).setEnabled(continueEnabled)
    }

    override fun retry() {
        authFlow?.let { flow ->
            flow.retry()
        }
    }

    override fun onError() {
        setLoading(false)
    }

    override fun onOtpVerified() {
        hideKeyboard()
        setLoading(false)
    }

    /**
     * Resend reaches only an OtpPresenter screen that has a view, and it does nothing otherwise.
     */
    override fun onResendOtp() {
        (currentScreen as? app.core.OtpPresenter)?.view?.resendOtp()
    }

    // On OTP screens the help button offers resend.
    override fun setResendEnabled(enabled: Boolean) {
        findViewById<ImageView>(R.id.auth_help_button).visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun openNetworkSettings() {
        // The general settings screen opens only if some activity resolves the intent.
        val panelIntent = Intent(Settings.ACTION_SETTINGS)

        if (panelIntent.resolveActivity(packageManager) != null) {
            startActivity(panelIntent)
        } else {
            IllegalStateException("Can't launch network settings")
        }
    }

}
