/*
 * Dagger factory that builds a new ConfigComponentImpl on each get, pulling one instance from each
 * of its eight providers. The private constructor stores the providers in the order create
 * receives them. When Java assertions are enabled, it throws AssertionError at the first null
 * provider. When assertions are off, it stores every provider without checking.
 */
package app.core;

import com.evernote.android.job.JobManager;
import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppComponentFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final Provider<RemoteConfigDelegate> analyticsProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<JobManager> jobManagerProvider;
    private final Provider<ConfigurationConfig> networkProvider;
    private final Provider<ConfigServiceData2> preferencesProvider;
    private final Provider<RemoteConfig> remoteConfigProvider;
    private final Provider<SegmentationHandler> repositoryProvider;
    private final Provider<LitmusClient> sessionProvider;

    static {
        Class<AppComponentFactory> cls = AppComponentFactory.class;
        // desiredAssertionStatus is true when assertions are enabled for this class, as with java
        // -ea. The flag is therefore true when they are off, and each null check below is then
        // skipped.
        assertionsDisabled = true ^ cls.desiredAssertionStatus();
    }

    private AppComponentFactory(Provider<RemoteConfig> provider, Provider<RemoteConfigDelegate> provider2, Provider<SegmentationHandler> provider3, Provider<ConfigServiceData2> provider4, Provider<ConfigurationConfig> provider5, Provider<Application> provider6, Provider<JobManager> provider7, Provider<LitmusClient> provider8) {
        // Checks run in parameter order, and each branch assigns one field before checking the
        // next provider. If the third provider is null with assertions on, only the first two
        // fields are set before AssertionError is thrown.
        if (assertionsDisabled || provider != null) {
            // Fields are matched to parameters by position, not by name. The second provider, of
            // RemoteConfigDelegate, goes to analyticsProvider, and the fifth, of
            // ConfigurationConfig, goes to networkProvider.
            this.remoteConfigProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.analyticsProvider = provider2;
                if (assertionsDisabled || provider3 != null) {
                    this.repositoryProvider = provider3;
                    if (assertionsDisabled || provider4 != null) {
                        this.preferencesProvider = provider4;
                        if (assertionsDisabled || provider5 != null) {
                            this.networkProvider = provider5;
                            if (assertionsDisabled || provider6 != null) {
                                this.applicationProvider = provider6;
                                if (assertionsDisabled || provider7 != null) {
                                    this.jobManagerProvider = provider7;
                                    if (assertionsDisabled || provider8 != null) {
                                        this.sessionProvider = provider8;
                                        return;
                                    }
                                    throw new AssertionError();
                                }
                                throw new AssertionError();
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public final Object get() {
        // Every get calls all eight providers in constructor order. Whether the component receives
        // shared or new instances depends on those providers.
        return new ConfigComponentImpl(this.remoteConfigProvider.get(), this.analyticsProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get(), this.networkProvider.get(), this.applicationProvider.get(), this.jobManagerProvider.get(), this.sessionProvider.get());
    }

    /**
     * The constructor is private, so this is the only way to obtain the factory.
     */
    public static Factory<ConfigComponentImpl> create(Provider<RemoteConfig> provider, Provider<RemoteConfigDelegate> provider2, Provider<SegmentationHandler> provider3, Provider<ConfigServiceData2> provider4, Provider<ConfigurationConfig> provider5, Provider<Application> provider6, Provider<JobManager> provider7, Provider<LitmusClient> provider8) {
        return new AppComponentFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
}
