/*
 * Builds a language picker view that lists the configured languages in a RecyclerView with one
 * marked as selected, and passes the user's pick on to a listener. Injection in init must finish
 * before the adapter is built, because choosing the selected language reads coreAuth. While
 * attached, the view recolors the activity's status bar on API 23 and up. On detach it restores
 * the immersive status bar.
 */
package com.obvaria.app.authui.onboarding

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.AuthApp
import app.core.AuthData
import app.core.CoreAuthService
import app.core.CountryAdapter
import app.core.Inject
import app.core.Language
import app.core.LanguageChangeListener
import app.core.LanguageSelectionListener
import app.core.OrderServiceHost
import com.obvaria.app.authui.AuthActivityBase
import app.core.LauncherProvider
import com.obrivia.app.R

/**
 * The activity is kept apart from the context because the attach and detach hooks cast it to
 * AuthActivityBase, so any other activity type throws ClassCastException there.
 */
class ChangeLanguageDialog(private val activity: Activity, context: Context?) :
        LinearLayout(context, null, 0), LanguageSelectionListener {

    @Inject lateinit var coreAuth: CoreAuthService
    @Inject lateinit var authData: AuthData

    private val orderServiceHost: OrderServiceHost

    private var changeLanguageListener: LanguageChangeListener? = null

    init {
        // This must run first, since findSelectedLanguage later in this init block reads the
        // lateinit coreAuth field.
        AuthApp.getAuthUiComponent()
                .inject(this)
        // The application must implement LauncherProvider, or this cast fails while the view is
        // being built.
        orderServiceHost = (activity.application as LauncherProvider).getLauncher()

        // Inflating with this as the root attaches the layout inside this LinearLayout, so view
        // refers to this.
        val view = LayoutInflater.from(activity).inflate(2131493060, this)
        val listCountries = view.findViewById<RecyclerView>(R.id.list_countries)
        listCountries.layoutManager = LinearLayoutManager(this.context)
        listCountries.adapter = CountryAdapter(this, AuthApp.languageConfig.languages,
                findSelectedLanguage())
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setChangeLanguageListener(listener: LanguageChangeListener) {
        changeLanguageListener = listener
    }

    // Only the outcome of the last pass counts; an empty language list leaves English selected.
    private fun findSelectedLanguage(): Language {
        return AuthApp.languageConfig
                .languages.fold(Language.getEnglish(), { _, _ ->
            when (coreAuth.getAccessToken()) {
                Language.getThai().code -> Language.getThai()
                Language.getIndonesian().code -> Language.getIndonesian()
                Language.getVietnamese().code -> Language.getVietnamese()
                else -> Language.getEnglish()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val authActivity = activity as AuthActivityBase
        // Context.getColor(int) needs API 23, which is why the check is for M; below it the status
        // bar color is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            authActivity.window.statusBarColor = authActivity.getColor(2131099775)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val authActivity = activity as AuthActivityBase
        authActivity.setImmersiveStatusBar()
    }

    override fun onLanguageSelected(country: Language) {
        changeLanguageListener?.onLanguageChanged(country)
        // Handler() uses the calling thread's looper, so onReset runs on that thread 500 ms later.
        // The listener is read only when the delay ends, and the posted task is not cancelled on
        // detach.
        Handler().postDelayed({ changeLanguageListener?.onReset() }, 500)
    }
}
