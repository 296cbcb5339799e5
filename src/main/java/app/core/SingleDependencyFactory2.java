/*
 * Creates a new DestinationPresenter on each get(). The controller comes from the provider, then
 * the members injector fills the presenter's fields. The private constructor, reached only through
 * create, stores both dependencies.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleDependencyFactory2 implements Factory {

    private final MembersInjector<DestinationPresenter> membersInjector;
    private final Provider<DestinationLocationController> controllerProvider;
    /**
     * True when assertions are disabled for this class. Null dependencies then pass the
     * constructor checks and only fail at get().
     */
    private static boolean assertionsDisabled = !SingleDependencyFactory2.class.desiredAssertionStatus();

    @Override
    public final Object get() {
        DestinationPresenter instance = new DestinationPresenter(this.controllerProvider.get());
        // Runs after construction, so injected fields are not set while the presenter's
        // constructor runs.
        this.membersInjector.injectMembers(instance);

        return instance;
    }

    private SingleDependencyFactory2(MembersInjector<DestinationPresenter> membersInjector,
                                     Provider<DestinationLocationController> controllerProvider) {

        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
        }

        if (!assertionsDisabled && controllerProvider == null) {
            throw new AssertionError();
        } else {
            this.controllerProvider = controllerProvider;
        }
    }

    public static Factory<DestinationPresenter> create(
            MembersInjector<DestinationPresenter> membersInjector,
            Provider<DestinationLocationController> controllerProvider) {

        return new SingleDependencyFactory2(membersInjector, controllerProvider);
    }
}
