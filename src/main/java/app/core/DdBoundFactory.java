/*
 * Factory producing a new RestaurantsPresenter on each get(). The presenter is constructed from
 * the ShuffleWorkflowHolder that ddProvider yields and then receives field injection from
 * membersInjector. Construction of the factory goes through create.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DdBoundFactory implements Factory {
    /**
     * True when assertions are off; in that case the constructor skips its null checks on both
     * arguments.
     */
    private static boolean assertionsDisabled = !DdBoundFactory.class.desiredAssertionStatus();
    private final MembersInjector<RestaurantsPresenter> membersInjector;
    private final Provider<ShuffleWorkflowHolder> ddProvider;

    @Override
    public final Object get() {
        MembersInjector<RestaurantsPresenter> membersInjector = this.membersInjector;
        RestaurantsPresenter obj = new RestaurantsPresenter(this.ddProvider.get());
        // The injector works on the constructed presenter, so the constructor argument is already
        // in place when fields are set.
        membersInjector.injectMembers(obj);
        return obj;
    }

    private DdBoundFactory(MembersInjector<RestaurantsPresenter> membersInjector, Provider<ShuffleWorkflowHolder> ddProvider) {
        if (assertionsDisabled || membersInjector != null) {
            this.membersInjector = membersInjector;
            if (assertionsDisabled || ddProvider != null) {
                this.ddProvider = ddProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<RestaurantsPresenter> create(MembersInjector<RestaurantsPresenter> membersInjector, Provider<ShuffleWorkflowHolder> ddProvider) {
        return new DdBoundFactory(membersInjector, ddProvider);
    }
}
