package app.core

import com.obrivia.app.R
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Language settings: asks the view to confirm a picked language, then sends the new preference
 * to the server (signed-in users only) and reports the outcome through show/hide.
 */
class ChangeLanguagePresenter(private val coreAuth: CoreAuthService, private val view: ProgressView2) {
    private val subscriptions = CompositeSubscription()
    private var accessToken: String? = null

    fun changeLanguage(language: String, accessToken: String?) {
        this.accessToken = accessToken
        view.showMessage(language, languageName(language))
    }

    fun sendLanguagePreference(language: String) {
        if (accessToken.isNullOrEmpty()) {
            view.show()
            return
        }
        subscriptions.add(coreAuth.updateLanguage(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.show() }, { view.hide() }))
    }

    fun onDestroy() {
        subscriptions.clear()
    }

    private fun languageName(language: String): Int = when (language) {
        "id" -> R.string.authui_language_indonesian
        "vi" -> R.string.authui_language_vietnamese
        "th" -> R.string.authui_language_thai
        else -> R.string.authui_language_english
    }
}
