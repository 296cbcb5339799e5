package com.obvaria.configs.internal.jobs;

import android.app.Application;
import android.content.Context;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManagerCreateException;

import app.core.AppJobCreator;
import app.core.ConfigJobsManager;
import app.core.Intrinsics;
import app.core.JobFactory;
import app.core.JobManagerRecovery;
import app.core.LitmusExperiments;
import app.core.Logger;
import app.core.LitmusSyncJob;

public final class ConfigJobsModule {
	public static final Job createLitmusJob(LitmusExperiments litmusImplementation) {
		Intrinsics.checkParameterIsNotNull(litmusImplementation, "litmusImplementation");
		return (Job) new LitmusSyncJob(litmusImplementation);
	}

	/**
	 * Returns the singleton instance afterwards, so the result is the manager created in whichever
	 * branch succeeded.
	 */
	public static final ConfigJobsManager createJobManager(Application mApplication,
			AppJobCreator.Creator appJobCreator) {
		Intrinsics.checkParameterIsNotNull(mApplication, "mApplication");
		Intrinsics.checkParameterIsNotNull(appJobCreator, "appJobCreator");
		try {
			// The creator must be registered before any job runs, else scheduled jobs cannot be
			// instantiated.
			ConfigJobsManager jobManager = ConfigJobsManager.create((Context) mApplication);
			JobFactory jobCreator = (JobFactory) appJobCreator;
			jobManager.creatorRegistry.creators.add(jobCreator);
		} catch (JobManagerCreateException e) {
			// creation failed: reset the job config, force the GCM API and try again
			Logger.error((Throwable) e);
			// Reset then forcing GCM must precede the second create, or it fails the same way; an
			// exception from the retry propagates to the caller.
			JobManagerRecovery.reset();
			JobManagerRecovery.forceApi(JobApi.GCM);
			ConfigJobsManager jobManager = ConfigJobsManager.create((Context) mApplication);
			JobFactory jobCreator = (JobFactory) appJobCreator;
			jobManager.creatorRegistry.creators.add(jobCreator);
		}
		ConfigJobsManager jobManager = ConfigJobsManager.instance();
		Intrinsics.checkExpressionValueIsNotNull(jobManager, "JobManager.instance()");
		return jobManager;
	}
}
