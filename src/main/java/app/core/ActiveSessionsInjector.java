/*
 * Fills an ActiveSessionsActivity's event queue and core auth fields from two providers. create
 * builds the injector; each injectMembers call then takes one value from each provider, the event
 * queue first.
 */
package app.core;

import com.obvaria.app.authui.profile.session.ActiveSessionsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveSessionsInjector implements MembersInjector {
    /**
     * True when assertions are off for this class, in which case the constructor skips both of its
     * null checks on the providers.
     */
    private static /* synthetic */ boolean $assertionsDisabled = (!ActiveSessionsInjector.class.desiredAssertionStatus());
    private final Provider<CoreAuthService> coreAuthProvider;
    private final Provider<EventQueue2> eventQueueProvider;

    @Override
    public final void injectMembers(Object obj) {
        // The cast runs before the null check, so an argument of another type throws
        // ClassCastException, while null passes the cast and reaches the NullPointerException
        // below.
        ActiveSessionsActivity activeSessionsActivity = (ActiveSessionsActivity) obj;
        if (activeSessionsActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        activeSessionsActivity.eventQueue = this.eventQueueProvider.get();
        activeSessionsActivity.coreAuth = this.coreAuthProvider.get();
    }

    private ActiveSessionsInjector(Provider<EventQueue2> provider, Provider<CoreAuthService> provider2) {
        // With assertions on, a null first provider fails here, and a null second provider falls
        // through to the final else; with assertions off, both are stored as given.
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else if ($assertionsDisabled || provider2 != null) {
            this.eventQueueProvider = provider;
            this.coreAuthProvider = provider2;
        } else {
            throw new AssertionError();
        }
    }

    public static MembersInjector<ActiveSessionsActivity> create(Provider<EventQueue2> provider, Provider<CoreAuthService> provider2) {
        return new ActiveSessionsInjector(provider, provider2);
    }
}
