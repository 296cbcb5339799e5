/*
 * A Dagger factory for DestinationLocationPresenter. create stores a members injector and a
 * controller provider, and each get asks the provider for a controller and returns a new, injected
 * presenter.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory3 implements Factory {
    /**
     * True when assertions are disabled for this class; the constructor's null checks are then
     * skipped, and a null argument only surfaces when get uses it.
     */
    private static boolean assertionDisabled = !PresenterFactory3.class.desiredAssertionStatus();
    private final MembersInjector<DestinationLocationPresenter> membersInjector;
    private final Provider<DestinationLocationController> provider;

    /**
     * The presenter is built with its DestinationLocationController first, and then members are injected. Injected
     * fields are therefore not yet set while the constructor runs.
     */
    @Override
    public final Object get() {
        MembersInjector<DestinationLocationPresenter> membersInjector = this.membersInjector;
        // The provider is queried on every get, so whether presenters share a controller depends
        // on that provider's scope.
        DestinationLocationPresenter instance = new DestinationLocationPresenter(this.provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    private PresenterFactory3(MembersInjector<DestinationLocationPresenter> membersInjector, Provider<DestinationLocationController> provider) {
        if (!assertionDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!assertionDisabled && provider == null) {
            throw new AssertionError();
        }
        this.provider = provider;
    }

    public static Factory<DestinationLocationPresenter> create(
            MembersInjector<DestinationLocationPresenter> membersInjector, Provider<DestinationLocationController> provider) {
        return new PresenterFactory3(membersInjector, provider);
    }
}
