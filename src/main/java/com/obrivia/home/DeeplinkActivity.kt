/*
 * Receives an incoming link, then either hands it to the launcher's dispatcher to open the target
 * screen directly or passes it to the splash screen, and closes itself in both cases.
 */
package com.obrivia.home

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import app.core.SplashIntents
import app.core.LauncherProvider

class DeeplinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val globalComponent = (applicationContext as LauncherProvider).launcher
        val isLogin = globalComponent.authDataSource.isSessionValid()
        // The direct route is taken only when this activity is not the task root and the session
        // is valid; a new task or a missing session goes through splash with the same URI.
        if (!this.isTaskRoot && isLogin) {
            val deeplink = this.intent.dataString
            this.intent.data = null
            val intentResolver = (applicationContext as LauncherProvider).launcher.dispatcher
            intentResolver.resolveIntents("deeplinkActivity", this, deeplink, Bundle())
                    ?.let {
                        val intent = it.first()
                        // Intents other than VIEW are pinned to this app's package, so they
                        // resolve only to its own components.
                        if (intent.action != Intent.ACTION_VIEW) {
                            intent.setPackage(applicationContext.packageName)
                        }
                        startActivity(intent)
                    }
        } else {
            val uri = intent.dataString
            startActivity(SplashIntents.createSplashIntent(this, uri))
        }

        // Runs on both branches, so this activity never stays on the back stack.
        finish()
    }
}
