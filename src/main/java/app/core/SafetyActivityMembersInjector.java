/*
 * Dagger MembersInjector that sets a SafetyActivity's safetyAPI and eventTracker fields from two
 * providers. The constructor is private, so create is the only way to build one. With assertions
 * enabled, the constructor rejects null providers with an AssertionError. injectMembers calls get
 * on each provider on every injection.
 */
package app.core;

import com.obvaria.app.ridesafety.SafetyActivity;
import com.obvaria.app.ridesafety.api.SafetyAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyActivityMembersInjector implements MembersInjector<SafetyActivity> {
    /**
     * True when assertions are disabled for this class, which skips the provider null checks in
     * the constructor.
     */
    private static boolean assertionsDisabled = (!SafetyActivityMembersInjector.class.desiredAssertionStatus());
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<SafetyAPI> safetyAPIProvider;

    @Override
    public final void injectMembers(SafetyActivity instance) {
        // A null instance throws before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.safetyAPI = this.safetyAPIProvider.get();
        instance.eventTracker = this.eventTrackerProvider.get();
    }

    private SafetyActivityMembersInjector(Provider<SafetyAPI> safetyAPIProvider, Provider<EventTracker> eventTrackerProvider) {
        // Each provider is checked in turn, and the first null one throws AssertionError before
        // the next field is set.
        if (assertionsDisabled || safetyAPIProvider != null) {
            this.safetyAPIProvider = safetyAPIProvider;
            if (assertionsDisabled || eventTrackerProvider != null) {
                this.eventTrackerProvider = eventTrackerProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<SafetyActivity> create(Provider<SafetyAPI> safetyAPIProvider, Provider<EventTracker> eventTrackerProvider) {
        return new SafetyActivityMembersInjector(safetyAPIProvider, eventTrackerProvider);
    }
}
