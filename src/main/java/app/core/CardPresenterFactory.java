/*
 * Builds a new ShuffleCardTracker on every get() call, passing the current AppModule2 first and
 * the PreferenceConfig second.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPresenterFactory implements Factory<ShuffleCardTracker> {
    /**
     * Inverse of the class's desired assertion status; when it is true, the constructor's null
     * checks do nothing.
     */
    private static boolean assertionsDisabled = !CardPresenterFactory.class.desiredAssertionStatus();
    private final Provider<PreferenceConfig> preferenceConfigProvider;
    private final Provider<AppModule2> apiConfigProvider;

    @Override
    public ShuffleCardTracker get() {
        return new ShuffleCardTracker(this.apiConfigProvider.get(), this.preferenceConfigProvider.get());
    }

    /**
     * Private, so instances come only through create(). A null provider is caught here only when
     * assertions are enabled.
     */
    private CardPresenterFactory(Provider<AppModule2> apiConfigProvider, Provider<PreferenceConfig> preferenceConfigProvider) {
        if (!assertionsDisabled && apiConfigProvider == null) {
            throw new AssertionError();
        }
        this.apiConfigProvider = apiConfigProvider;
        if (!assertionsDisabled && preferenceConfigProvider == null) {
            throw new AssertionError();
        }
        this.preferenceConfigProvider = preferenceConfigProvider;
    }

    public static Factory<ShuffleCardTracker> create(Provider<AppModule2> apiConfigProvider, Provider<PreferenceConfig> preferenceConfigProvider) {
        return new CardPresenterFactory(apiConfigProvider, preferenceConfigProvider);
    }
}
