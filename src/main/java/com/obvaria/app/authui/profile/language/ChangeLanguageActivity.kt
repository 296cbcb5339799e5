/*
 * Lets a signed-in user choose a new app language, asks them to confirm it, and then sends them on
 * to a fresh screen stack. The selection component reports the chosen language through onResult,
 * which hands it to the presenter with the current access token. This activity is given to both
 * the component and the presenter, and answers them through the ResultCallback5 and ProgressView2
 * methods it overrides. showMessage shows the confirmation dialog, show handles the success path
 * and hide the failure path.
 */
package com.obvaria.app.authui.profile.language

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.obvaria.app.authui.AuthActivityBase
import com.obvaria.app.authui.profile.language.component.ChangeLanguageComponent
import com.obrivia.app.R

import javax.inject.Inject

import app.core.ActivityNavigator
import app.core.ActivityNavigatorListener
import app.core.AppLaunchEvent
import app.core.AuthApp
import app.core.ChangeLanguagePresenter
import app.core.CoreAuthService
import app.core.DialogHost
import app.core.EventQueue2
import app.core.HomeIntents
import app.core.LanguageSelection
import app.core.LauncherProvider
import app.core.ProgressView2
import app.core.ResultCallback5
import app.core.TransportIntents

class ChangeLanguageActivity : AuthActivityBase(), ResultCallback5, ProgressView2 {

    @Inject
    lateinit var coreAuth: CoreAuthService

    @Inject
    lateinit var eventQueue: EventQueue2

    private lateinit var changeLanguageComponent: ChangeLanguageComponent

    private var progressBar: ProgressBar? = null

    lateinit var presenter: ChangeLanguagePresenter

    private lateinit var toolbarTitle: TextView

    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter is built, because coreAuth is lateinit and
        // reading it any earlier throws UninitializedPropertyAccessException.
        AuthApp.getAuthFacade().inject(this)
        setContentView(2131493045)

        changeLanguageComponent = findViewById(R.id.change_language_component)
        toolbar = findViewById(R.id.toolbar_authui)
        toolbarTitle = findViewById(R.id.toolbar_title)
        progressBar = findViewById(R.id.progress_bar)

        setSupportActionBar(toolbar)
        // The built-in title is turned off, so the visible heading is the custom toolbarTitle
        // view; the same string is also set as the action bar title.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(com.obvaria.app.kilatrewrite.R.drawable.ic_home_new_back)
            title = getString(2131886225)
            toolbarTitle.text = getString(2131886225)
        }
        // The presenter is created before the component is set up, so a selection reported through
        // onResult always finds it initialized.
        presenter = ChangeLanguagePresenter(coreAuth, this)
        changeLanguageComponent.setUp(this)
    }

    override fun showMessage(newLanguage: String, confirmLanguage: Int) {
        val title: CharSequence? = getString(2131886226)
        val message: CharSequence = getString(2131886349, resources.getString(confirmLanguage))
        // On confirm, the spinner is shown, the activity is restarted with the new language, the
        // preference is sent through the presenter, and a launch event tagged "My Account" is
        // posted. The dialog is dismissed last.
        val yesClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ ->
            progressBar?.visibility = View.VISIBLE
            ActivityNavigator.restart(this, newLanguage)
            presenter.sendLanguagePreference(newLanguage)
            eventQueue.post(AppLaunchEvent(newLanguage, "My Account"))
            dialog.dismiss()
        }
        val yesText = getString(R.string.authui_ok)
        val noText = getString(2131886224)

        val dialog = DialogHost.BaseDialog(this).apply {
            builder.apply {
                cancellable = true
                positiveText = yesText
                positiveListener = yesClickListener
                this.message = message
                // The title is declared nullable, so it is only copied onto the builder when
                // present.
                if (title != null) {
                    this.title = title
                }
                if (noText != null) {
                    negativeText = noText
                    negativeListener = ActivityNavigatorListener.listener
                }
            }
        }.create()
        dialog.show()
    }

    /**
     * Success path: the spinner is hidden and the user lands on a new root activity. NEW_TASK
     * together with CLEAR_TASK finishes everything already in the task, so Back cannot return to
     * screens that still use the old language.
     */
    override fun show() {
        progressBar?.visibility = View.GONE
        // This cast throws ClassCastException if the application object does not implement
        // LauncherProvider.
        val launcherProvider = applicationContext as LauncherProvider
        // When the app type's name matches this value, a transport screen is opened with type 50;
        // otherwise the home screen is opened.
        if (com.obvaria.app.kilatrewrite.getAppType(launcherProvider as android.content.Context).appName == "GojekSingapore") {
            val intent = TransportIntents.Companion.createTypeIntent(this, 50)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            val homeIntent = HomeIntents.createHomeIntent(this, null)
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(homeIntent)
        }
    }

    /**
     * Failure path: the progress bar is hidden and a long snackbar is shown.
     */
    override fun hide() {
        progressBar?.visibility = View.GONE
        val snackbar: Snackbar = Snackbar.make(window.findViewById(android.R.id.content),
                getString(2131886336), Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun onResult(language: LanguageSelection) {

        // The access token is read at the moment the user picks a language, not cached earlier.
        presenter.changeLanguage(language.type, coreAuth.accessToken)

    }

    override fun onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.onDestroy()
        super.onDestroy()

    }

}
