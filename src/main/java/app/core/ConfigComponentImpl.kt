/*
 * Hands out the injected configuration collaborators unchanged and runs two lifecycle actions on
 * them. refresh wipes the "RidePref" preferences, refreshes the segmentation configs and resets
 * the litmus repository. For one app type and brand, hide reschedules a periodic background litmus
 * job and fetches experiments off the calling thread, then requests segmentation tags when that
 * session is valid. Both actions cast litmus to LitmusExperiments, so they need that
 * implementation.
 */
package app.core

import android.app.Application
import android.content.Context

import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.schedulers.Schedulers

class ConfigComponentImpl @Inject constructor(private val remoteConfig: RemoteConfig,
                                              private val remoteConfigDelegate: RemoteConfigDelegate,
                                              private val segmentationDelegate: SegmentationHandler,
                                              private val configServiceData: ConfigServiceData2,
                                              private val configurationConfig: ConfigurationConfig,
                                              private val application: Application,
                                              private val jobManager: JobManager,
                                              private val litmus: LitmusClient) : OrderSummaryContract2 {


    override fun getHeader(): RemoteConfigDelegate {
        return remoteConfigDelegate
    }

    override fun getFooter(): RemoteConfig {
        return remoteConfig
    }

    override fun getBottomSheet(): SegmentationDelegate {
        return segmentationDelegate
    }

    override fun getTimeline(): ConfigServiceData2 {
        return configServiceData
    }

    override fun getMap(): ConfigurationConfig {
        return configurationConfig
    }

    override fun getStatusView(): LitmusClient {
        return litmus
    }


    override fun refresh() {
        application.getSharedPreferences("RidePref", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()
        segmentationDelegate.configs.refresh()
        (litmus as LitmusExperiments).litmusRepository.reset()
    }

    override fun hide() {
        when (configurationConfig.appType) {
            is GojekConfig -> {
                if ((configurationConfig.appType as GojekConfig).brand == "Gojek") {
                    // cancelAll removes every job this manager holds, not only the litmus one,
                    // before the new request is scheduled.
                    jobManager.cancelAll()
                    // Periodic litmus sync: every 6 hours with a 1 hour flex window.
                    val reqBuilder: JobRequest.Builder = JobRequest.Builder("litmus_bg_job")
                    // With enforcement on, the job runs only while a network connection is up.
                    reqBuilder.setRequirementsEnforced(true)
                    reqBuilder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    val intervalMs: Long = TimeUnit.HOURS.toMillis(6.toLong())
                    val flexMs: Long = TimeUnit.HOURS.toMillis(1.toLong())
                    reqBuilder.setPeriodic(intervalMs, flexMs)
                    // setUpdateCurrent replaces a pending request with the same tag instead of
                    // adding another one.
                    reqBuilder.setUpdateCurrent(true)
                    val build: JobRequest = reqBuilder.build()


                    JobManager.instance().schedule(build)
                }
            }
        }


        when (configurationConfig.appType) {
            is GojekConfig -> {
                if ((configurationConfig.appType as GojekConfig).brand == "Gojek") {

                    // This cast smart-casts litmus for the lines below and throws
                    // ClassCastException for any other LitmusClient.
                    litmus as LitmusExperiments
                    if (litmus.coreAuth.isSessionValid()) {
                        litmus.litmusRepository.refresh()
                    }
                    // The fetch runs in GlobalScope, so hide returns before it finishes, and a
                    // failure is only logged.
                    GlobalScope.launch {
                        try {
                            litmus.fetchExperiments()
                        } catch (e: Exception) {

                            Logger.log("Litmus exception ${e.toString()}")
                        }
                    }
                }
            }
        }
        segmentationDelegate.let {
            // return@let leaves only this block. Tags are requested only for a valid session, on
            // the io scheduler, and the results go to SegmentationCallback.
            if (it.coreAuth.isSessionValid().not()) return@let
            it.segmentation.getTags()
                    .subscribeOn(Schedulers.io())
                    .subscribe(SegmentationCallback(it))
        }

    }

}
