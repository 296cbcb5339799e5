/*
 * Runs the launch screen and then hands off to the next one. onCreate reads the app-wide launcher,
 * applies the session's language, builds a SplashPresenter and starts the updater service. It also
 * sends analytics events for the first launch after an update and for an opened campaign
 * notification. onResume then goes to the updater screen, to home, or to onboarding, and always
 * finishes. onResume and onDestroy use lateinit fields that only onCreate sets.
 */
package com.obrivia.home

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import afu.org.checkerframework.checker.regex.RegexUtil

import app.core.ActivityNavigator
import app.core.AnalyticsEvent2
import app.core.LauncherProvider
import app.core.AppInfo2
import app.core.AuthOnBoardingNavigator
import app.core.EventTracker
import app.core.FcmTokenEvent
import app.core.HomeIntents
import app.core.JourneyScreenRouteAlt
import app.core.SplashPresenter

import com.obvaria.updater.UpdaterPreferences
import com.obvaria.updater.AppUpdaterService
import com.obvaria.updater.UpdaterActivity

class ObriviaSplash : AppCompatActivity() {
    private lateinit var presenter: SplashPresenter
    private lateinit var eventDispatcher: EventTracker
    private lateinit var launcher: JourneyScreenRouteAlt
    private lateinit var updaterPreferences: UpdaterPreferences


    override fun onCreate(savedInstanceState: Bundle?) {

        // The casts throw ClassCastException unless the application is a LauncherProvider whose
        // launcher is a JourneyScreenRouteAlt. These fields are set before super.onCreate.
        launcher = (application as LauncherProvider).launcher as JourneyScreenRouteAlt
        eventDispatcher = launcher.analyticsTracker.eventTracker
        updaterPreferences = UpdaterPreferences(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home)

        // The saved language is applied only with a valid session. Without one, the current locale
        // stays.
        if (launcher.authDataSource.isSessionValid()) {
            ActivityNavigator.setLocale(this, launcher.authDataSource.sessionCache.getLanguage())
        }
        presenter = SplashPresenter(
            launcher.authDataSource,
            launcher.analyticsTracker.eventTracker,
            launcher.renderer,
            launcher.application,
            RegexUtil.mainScope(this),
        )

        AppUpdaterService.startUpdaterService(this)


        // Only on the first launch after an app update
        if (AppInfo2.getVersionCode(this) > updaterPreferences.getAppVersionCode()) {
            // Saving the current code makes the check false on later launches. For example, with
            // 41 stored and 42 installed, the event is sent once and 42 is stored.
            updaterPreferences.setAppVersionCode(AppInfo2.getVersionCode(this))

            // The event carries the session id as its token, and only when that id is non-null and
            // non-empty.
            if (presenter.coreAuth.isSessionValid() && presenter.coreAuth.sessionCache.getSessionId()
                    ?.isNotEmpty() == true
            ) {
                val token = presenter.coreAuth.sessionCache.getSessionId()
                presenter.trackEvent(FcmTokenEvent(token))
            }
        }

        // This runs only for launches from a campaign push. The title is optional and goes under
        // the key "Title".
        intent.getStringExtra("campaign_notification_id")?.let {
            val map = mutableMapOf<String, String>()
            map["campaign_notification_id"] = it
            intent.getStringExtra("title")?.let { t -> map["Title"] = t }
            val event = AnalyticsEvent2("Push Notification Clicked", map)
            presenter.trackEvent(event)
        }

    }

    override fun onResume() {
        super.onResume()
        // A pending update takes precedence over any session or deep link.
        if (UpdaterPreferences(this).isUpdateShown()) {
            startActivity(Intent(this, UpdaterActivity::class.java))
        } else {
            if (launcher.authDataSource.isSessionValid()) {
                // The incoming URI, if any, becomes the home target. All incoming extras are
                // carried over, and CLEAR_TOP drops any activities above an existing home.
                startActivity(HomeIntents.createHomeIntent(this, intent.data?.toString()).apply {
                    putExtras(intent)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
                finish()
                // Returning here skips the finish at the end, since finish was already called.
                return
            } else if (isTaskRoot) {
                startActivity(
                    AuthOnBoardingNavigator.Companion.createIntent(
                        this,
                        HomeIntents.createHomeIntent(
                            this,
                            intent.data?.toString(),
                        ),
                    ).apply {
                        // The home intent is wrapped so onboarding can open it when it is done,
                        // with TO_HOME set.
                        putExtra("TO_HOME", true)
                    },
                )
            }
        }
        finish()
    }

    override fun onDestroy() {
        // Releases the presenter bound in onCreate.
        presenter.unBindLifecycle()
        super.onDestroy()
    }
}
