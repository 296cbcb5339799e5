/*
 * Builds one shared auth UI component on first use from the dependencies that initialize stores,
 * and registers that component's analytics subscriber on the app event bus. initialize must run
 * before anything reads AUTH_COMPONENT, because the lazy builder reads the lateinit fields and
 * would otherwise throw. Both lazy values are computed once, so a later initialize call with new
 * dependencies keeps the component built the first time.
 */
package app.core

import android.app.Application
import com.obvaria.app.analytics.AuthUiEventsSubscriber

class AuthApp {
    companion object AuthFacade {

        private lateinit var goPaySdk: ContactsStore
        private lateinit var baseCompatDaggerComponent: AppComponent3
        lateinit var languageConfig: LanguageConfig

        val AUTH_COMPONENT: AuthUiComponent by lazy {
            // Reuses a provider already held in AuthComponentProvider.instance; only when it is
            // empty does this build a provider and try to publish it.
            val component = AuthComponentProvider.instance.get()
                    ?: AuthComponentProvider(AuthComponentBuilder
                            .builder()
                            .setNetworkModule(baseCompatDaggerComponent)
                            .setAuthModule(goPaySdk)
                            .build()).also {
                        // Another thread stored its provider first; use that one.
                        if (!AuthComponentProvider.instance.compareAndSet(null, it)) {
                            return@lazy AuthComponentProvider.component(AuthComponentProvider.instance.get())
                        }
                    }

            AuthComponentProvider.component(component)
        }

        fun getAuthUiComponent(): AuthUiComponent = AUTH_COMPONENT

        fun getAuthFacade(): AuthUiComponent = AUTH_COMPONENT

        private val AUTH_UI_EVENT_SUBSCRIBER: AuthUiEventsSubscriber by lazy {
            AUTH_COMPONENT.analyticsSubscriber
        }

        fun initialize(
                application: Application,
                baseCompatDaggerComponent: AppComponent3,
                goPaySdk: ContactsStore,
                languageConfig: LanguageConfig
        ) {
            resetAuth()

            // These assignments must come before reading AUTH_UI_EVENT_SUBSCRIBER below, since
            // that read triggers the component build that uses them.
            this.baseCompatDaggerComponent = baseCompatDaggerComponent
            this.goPaySdk = goPaySdk
            this.languageConfig = languageConfig

            val bus = baseCompatDaggerComponent.eventBus()
            val subscriber = AUTH_UI_EVENT_SUBSCRIBER
            // The check keeps a repeated initialize call from registering the same subscriber
            // twice.
            if (!bus.isRegistered(subscriber)) {
                bus.register(subscriber)
            }
        }

        private fun resetAuth() {

        }
    }
}
