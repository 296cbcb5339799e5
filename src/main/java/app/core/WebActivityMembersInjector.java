/*
 * Assigns a WebActivity's coreAuth and eventTracker fields from the two providers it is created
 * with. Each injectMembers call asks the providers again. With the fixed-instance providers from
 * DaggerWebActivityComponent, every activity gets the same two objects.
 */
package app.core;

import com.obvaria.webclient.WebActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivityMembersInjector implements MembersInjector<WebActivity> {
    private final Provider<CoreAuthService> coreAuthProvider;
    private final Provider<EventTracker> eventTrackerProvider;

    private WebActivityMembersInjector(Provider<CoreAuthService> provider, Provider<EventTracker> provider2) {
        assert provider != null;
        this.coreAuthProvider = provider;
        assert provider2 != null;
        this.eventTrackerProvider = provider2;
    }

    @Override
    public final void injectMembers(WebActivity instance) {
        // A null activity fails with a descriptive NullPointerException before either provider is
        // consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.coreAuth = this.coreAuthProvider.get();
        instance.eventTracker = this.eventTrackerProvider.get();
    }

    public static MembersInjector<WebActivity> create(Provider<CoreAuthService> provider, Provider<EventTracker> provider2) {
        return new WebActivityMembersInjector(provider, provider2);
    }
}
