package app.core

import com.evernote.android.job.Job
import kotlinx.coroutines.runBlocking

class LitmusSyncJob(val litmus: LitmusExperiments) : Job() {

    override fun onRunJob(params: Job.Params): Job.Result {
        Logger.log("Running Job to fetch litmus configurations")
        // The fetch runs inside runBlocking, and the job reports SUCCESS whether or not the fetch
        // worked, so it is never rescheduled as a retry.
        runBlocking { litmus.fetchExperiments() }
        Logger.log("Finished running job to fetch litmus configurations")
        return Job.Result.SUCCESS
    }

    companion object
}
