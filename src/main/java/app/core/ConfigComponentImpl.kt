package app.core

import android.app.Application
import android.content.Context

import com.evernote.android.job.JobRequest

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.core.Zv

class ConfigComponentImpl @Inject constructor(private val remoteConfig: RemoteConfig,
                                              private val remoteConfigDelegate: RemoteConfigDelegate,
                                              private val segmentationDelegate: SegmentationDelegate,
                                              private val configServiceData: ConfigServiceData2,
                                              private val configurationConfig: ConfigurationConfig,
                                              private val application: Application,
                                              private val jobManager: ConfigJobsManager,
                                              private val litmus: LitmusClient) : OrderSummaryContract2 {


    override fun getHeader(): RemoteConfig {
        return remoteConfig
    }

    override fun getFooter(): RemoteConfigDelegate {
        return remoteConfigDelegate
    }

    override fun getBottomSheet(): SegmentationHandler {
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


    /**
     * Clears ride preferences, cached segmentation configs and stored litmus data.
     */
    override fun refresh() {
        application.getSharedPreferences("RidePref", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()
        segmentationDelegate.configs.clear()
        (litmus as LitmusImplementation).litmusRepository.clear()
    }

    override fun applicationLaunched() {
        when (configurationConfig.config) {
            is GojekConfig -> {
                if ((configurationConfig.config as GojekConfig).brand == "Gojek") {
                    // Every job is cancelled first, so only the litmus job stays scheduled.
                    jobManager.jobManager.cancelAll()
                    // Periodic litmus sync: every 6 hours with a 1 hour flex window.
                    val reqBuilder: JobRequest.Builder = JobRequest.Builder("litmus_bg_job")
                    reqBuilder.ˋॱ = true
                    reqBuilder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    // A 6 hour period with 1 hour flex lets the job run in the last hour of each 6
                    // hour window.
                    val intervalMs: Long = TimeUnit.HOURS.toMillis(6.toLong())
                    val flexMs: Long = TimeUnit.HOURS.toMillis(1.toLong())
                    reqBuilder.setPeriodic(intervalMs, flexMs)
                    reqBuilder.ʻॱ = true
                    val build: JobRequest = reqBuilder.build()


                    ConfigJobsManager.instance().schedule(build)
                }
            }
        }


        when (configurationConfig.config) {
            is GojekConfig -> {
                if ((configurationConfig.config as GojekConfig).brand == "Gojek") {

                    litmus as LitmusImplementation
                    // The repository syncs only for a signed-in user, but experiments are fetched
                    // either way.
                    if (litmus.coreAuth.isLoggedIn()) {
                        litmus.litmusRepository.sync()
                    }
                    // Fetch errors are logged and do not reach the caller.
                    AppScope.scope.launch {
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
            // Segmentation tags are requested only for a signed-in user.
            if (it.coreAuth.isLoggedIn().not()) return@let
            it.segmentation.getTags()
                    .ˎ(Zv.ˏ())
                    .ˋ(SegmentationCallback(it))
        }

    }

}
