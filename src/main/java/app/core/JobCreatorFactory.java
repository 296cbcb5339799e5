/*
 * Dagger factory that builds a new ImageRequest.MapJobCreator on each get, from a map of job
 * providers keyed by string.
 */
package app.core;

import com.evernote.android.job.Job;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class JobCreatorFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final Provider<Map<String, Provider<Job>>> jobProvidersProvider;

    static {
        Class<JobCreatorFactory> cls = JobCreatorFactory.class;
        // True when assertions are off, in which case a null map provider is stored without
        // complaint.
        assertionsDisabled = true ^ cls.desiredAssertionStatus();
    }

    private JobCreatorFactory(Provider<Map<String, Provider<Job>>> provider) {
        if (assertionsDisabled || provider != null) {
            this.jobProvidersProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public final Object get() {
        // The map is fetched from its provider at each get, not at construction.
        return new ImageRequest.MapJobCreator(this.jobProvidersProvider.get());
    }

    public static Factory<ImageRequest.MapJobCreator> create(Provider<Map<String, Provider<Job>>> provider) {
        return new JobCreatorFactory(provider);
    }
}
