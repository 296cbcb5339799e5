/*
 * Job proxy for platform API 24 and up. Periodic jobs get a native flex window through
 * JobInfo.Builder.setPeriodic(interval, flex). The scheduled check asks the JobScheduler for the
 * pending job. The not-roaming network type maps to value 3, and everything else is left to
 * BaseJobProxy.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.evernote.android.job.JobRequest;

@TargetApi(24)
public class Api24JobProxy extends BaseJobProxy {
    public Api24JobProxy(Context context) {
        this(context, "JobProxy24");
    }

    public Api24JobProxy(Context context, String tag) {
        super(context, tag);
    }

    @Override
    public final void plantPeriodicFlexSupport(JobRequest request) {
        // A warning is logged, but the base implementation still runs afterwards.
        this.logger.log(5, this.logger.tag, "plantPeriodicFlexSupport called although flex is supported", null);
        super.plantPeriodicFlexSupport(request);
    }

    @Override
    public final boolean isPlatformJobScheduled(JobRequest request) {
        try {
            // The pending platform job is looked up by the request's id, and isJobInfoScheduled
            // decides from that JobInfo and the request.
            return isJobInfoScheduled(((JobScheduler) this.context.getSystemService("jobscheduler")).getPendingJob(request.mBuilder.mId), request);
        } catch (Exception e) {
            // Any exception, from the service lookup or getPendingJob, is logged and reported as
            // not scheduled. A null message becomes placeholder text.
            Logger2 logger2 = this.logger;
            String message = e.getMessage();
            if (message == null) {
                message = "empty message";
            }
            logger2.log(6, logger2.tag, message, e);
            return false;
        }
    }

    @Override
    public final JobInfo.Builder applyPeriodic(JobInfo.Builder builder, long intervalMs, long flexMs) {
        return builder.setPeriodic(intervalMs, flexMs);
    }

    @Override
    public int toNetworkTypeValue(JobRequest.NetworkType networkType) {
        // Only NOT_ROAMING is remapped here; every other type keeps the base mapping.
        switch (networkType) {
            case NOT_ROAMING:
                return 3;
            default:
                return super.toNetworkTypeValue(networkType);
        }
    }
}
