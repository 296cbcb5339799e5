/*
 * Sets up background jobs for config syncing. provideConfigJob wraps the experiments
 * implementation in a new LitmusSyncJob. provideConfigJobsManager creates the job library's
 * JobManager and registers the app's JobCreator on it. It then returns the JobManager.instance()
 * singleton for injection.
 */
package com.obvaria.configs.internal.jobs;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobManagerCreateException;

import app.core.JobCreator;
import app.core.LitmusExperiments;
import app.core.Logger;
import app.core.LitmusSyncJob;

public final class ConfigJobsModule {
	public static final Job provideConfigJob(LitmusExperiments litmusImplementation) {
		Intrinsics.checkParameterIsNotNull(litmusImplementation, "litmusImplementation");
		return new LitmusSyncJob(litmusImplementation);
	}

	public static final JobManager provideConfigJobsManager(Application mApplication,
			JobCreator appJobCreator) {
		Intrinsics.checkParameterIsNotNull(mApplication, "mApplication");
		Intrinsics.checkParameterIsNotNull(appJobCreator, "appJobCreator");
		try {
			JobManager jobManager = JobManager.create(mApplication);
			JobCreator jobCreator = appJobCreator;
			jobManager.addJobCreator(jobCreator);
		} catch (JobManagerCreateException e) {
			// creation failed: reset the job config, force the GCM API and try again
			Logger.error(e);
			JobConfig.reset();
			JobConfig.forceApi(JobApi.GCM);
			// A second JobManagerCreateException thrown here is not caught and reaches the caller.
			JobManager jobManager = JobManager.create(mApplication);
			JobCreator jobCreator = appJobCreator;
			jobManager.addJobCreator(jobCreator);
		}
		// Both branches create the manager through JobManager.create, so the singleton returned
		// here is the one that received the job creator.
		JobManager jobManager = JobManager.instance();
		Intrinsics.checkExpressionValueIsNotNull(jobManager, "JobManager.instance()");
		return jobManager;
	}
}
