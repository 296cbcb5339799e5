/*
 * Produces a LocationSelectPresenter for Dagger. On each get, a new presenter is built from a
 * DestinationLocationController taken from the provider, and the members injector then fills its
 * injected members. The static create method is the only entry point.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectedPresenterFactory implements Factory<LocationSelectPresenter> {

    private static boolean assertionsDisabled = (!InjectedPresenterFactory.class.desiredAssertionStatus());
    private final MembersInjector<LocationSelectPresenter> membersInjector;
    private final Provider<DestinationLocationController> provider;

    private InjectedPresenterFactory(MembersInjector<LocationSelectPresenter> membersInjector, Provider<DestinationLocationController> provider) {
        // Null arguments raise AssertionError only when assertions are enabled; otherwise they are
        // kept as given.
        if (assertionsDisabled || membersInjector != null) {
            this.membersInjector = membersInjector;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public LocationSelectPresenter get() {
        LocationSelectPresenter locationSelectPresenter =
                new LocationSelectPresenter(provider.get());
        // Injection follows construction, so the constructor cannot rely on members that are
        // injected.
        membersInjector.injectMembers(locationSelectPresenter);
        return locationSelectPresenter;
    }


    public static Factory<LocationSelectPresenter> create(MembersInjector<LocationSelectPresenter> membersInjector, Provider<DestinationLocationController> provider) {
        return new InjectedPresenterFactory(membersInjector, provider);
    }
}
