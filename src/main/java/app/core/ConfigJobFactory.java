/*
 * A Dagger Factory for Job, created only through create(). Each get() takes a LitmusExperiments
 * from the provider, passes it to ConfigJobsModule.provideConfigJob, and rejects a null result
 * with the given message.
 */
package app.core;

import com.evernote.android.job.Job;
import com.obvaria.configs.internal.jobs.ConfigJobsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigJobFactory implements Factory<Job> {
    private static final boolean $assertionsDisabled;
    private final Provider<LitmusExperiments> provider;

    @Override // javax.inject.Provider
    public final Job get() {
        return Preconditions.checkNotNull(ConfigJobsModule.provideConfigJob(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        // The flag is true when assertions are disabled for this class, so the constructor's null
        // check runs only when assertions are enabled.
        $assertionsDisabled = ConfigJobFactory.class.desiredAssertionStatus() ? false : true;
    }

    private ConfigJobFactory(Provider<LitmusExperiments> provider) {
        // If assertions are disabled, a null provider is stored without complaint and the failure
        // only shows later, when get() is called.
        if ($assertionsDisabled || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<Job> create(Provider<LitmusExperiments> provider) {
        return new ConfigJobFactory(provider);
    }
}
