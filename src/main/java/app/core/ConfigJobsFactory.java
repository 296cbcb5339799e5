/*
 * Dagger factory that leaves JobManager creation to ConfigJobsModule. When assertions are enabled,
 * its constructor throws AssertionError if either provider is null.
 */
package app.core;

import com.evernote.android.job.JobManager;
import android.app.Application;

import com.obvaria.configs.internal.jobs.ConfigJobsModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a JobManager from an application and a job creator, both fetched anew on every
 * get.
 */
public final class ConfigJobsFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageRequest.MapJobCreator> jobCreatorProvider;

    static {
        Class<ConfigJobsFactory> cls = ConfigJobsFactory.class;
        // True when assertions are disabled for this class, which skips both null checks.
        assertionsDisabled = true ^ cls.desiredAssertionStatus();
    }

    private ConfigJobsFactory(Provider<Application> provider, Provider<ImageRequest.MapJobCreator> provider2) {
        if (assertionsDisabled || provider != null) {
            this.applicationProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.jobCreatorProvider = provider2;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public final Object get() {
        // The application is fetched before the job creator, and both are fetched again on each
        // get.
        JobManager configJobsManager = ConfigJobsModule.provideConfigJobsManager(this.applicationProvider.get(), this.jobCreatorProvider.get());
        // A null result becomes a NullPointerException carrying this message, because the binding
        // does not allow null.
        if (configJobsManager != null) {
            return configJobsManager;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<JobManager> create(Provider<Application> provider, Provider<ImageRequest.MapJobCreator> provider2) {
        return new ConfigJobsFactory(provider, provider2);
    }
}
