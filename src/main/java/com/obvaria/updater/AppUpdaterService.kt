/*
 * Runs an app update check as background work. The companion enqueues a job, and onHandleWork
 * sends a synchronous request built from the app version, the Android id, the session's customer
 * id, email and language, and the package name. A successful response with the forced or optional
 * update code shows the updater through the location selector and records which kind was
 * triggered. Any other code, or an empty body, clears the updater. An unsuccessful HTTP status
 * changes nothing, and an I/O failure is only logged.
 */
package com.obvaria.updater

import android.content.Context
import android.content.Intent
import android.support.v4.app.JobIntentService
import app.core.AppInfo2
import app.core.LauncherProvider
import app.core.Logger
import app.core.UpdaterManager
import java.io.IOException

class AppUpdaterService : JobIntentService() {

    companion object {

        /**
         * enqueueWork needs a job id for this service, and every request uses this same fixed
         * value.
         */
        private const val JOB_ID = 3001

        @JvmStatic
        fun startUpdaterService(context: Context) {
            enqueueWork(context, AppUpdaterService::class.java, JOB_ID, Intent())
        }
    }

    override fun onHandleWork(intent: Intent) {
        val updaterManager =
            UpdaterManager(this,
                (application as LauncherProvider).getLauncher())
        val call = updaterManager.updaterService
                .checkUpdateSynchronous(CheckUpdateRequest(AppInfo2.getCleanVersionName(updaterManager.context),
                        AppInfo2.getAndroidId(updaterManager.context),
                        updaterManager.launcher.authDataSource.sessionCache.customerId,
                        updaterManager.launcher.authDataSource.sessionCache.email,
                        // Country code "in" is sent as "id"
                        updaterManager.launcher.authDataSource.sessionCache.language.let {
                            if (it == "in") {
                                "id"
                            } else {
                                it
                            }
                        },
                        AppInfo2.getPackageName(updaterManager.context)))

        try {
            // execute blocks until the response arrives, which onHandleWork allows because it runs
            // off the main thread.
            val response = call.execute()
            if (response.isSuccessful) {
                val body = response.body()
                body?.let {
                    // Both update statuses show the same updater with the server's code and
                    // message; only the tracking label differs.
                    when (body.code) {
                        UpdateStatus.FORCE_UPDATE.getStatusCode() -> {
                            updaterManager.locationSelector.showUpdater(body.code, body.message)
                            updaterManager.trackUpdateTriggered("Force Update")
                        }
                        UpdateStatus.UPDATE_AVAILABLE.getStatusCode() -> {
                            updaterManager.locationSelector.showUpdater(body.code, body.message)
                            updaterManager.trackUpdateTriggered("Optional Update")
                        }
                        else -> {
                            Logger.log("Response code didn't match")
                            updaterManager.locationSelector.clearUpdater()
                        }
                    }
                } ?: let {
                    Logger.log("Response code didn't match")
                    updaterManager.locationSelector.clearUpdater()

                }
            }
        } catch (exception: IOException) {
            // The failure is wrapped and logged, and the updater is neither shown nor cleared.
            Logger.error(Throwable(exception))
        }
    }
}
