/*
 * Construction happens in two steps: get first calls the presenter's constructor with the two
 * provided dependencies, then runs the members injector on the new instance.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new OngoingOrderStatusPresenter on every get from an OngoingOrderStatusWorkflow and
 * a FirebaseServiceHolder.
 */
public final class OngoingOrderStatusPresenterFactory implements Factory {
    /**
     * True when JVM assertions are disabled for this class; in that case the null checks in the
     * constructor do nothing.
     */
    private static boolean $assertionsDisabled = (!OngoingOrderStatusPresenterFactory.class.desiredAssertionStatus());
    private final MembersInjector<OngoingOrderStatusPresenter> membersInjector;
    private final Provider<OngoingOrderStatusWorkflow> otherDependencyProvider;
    private final Provider<FirebaseServiceHolder> otherOtherDependencyProvider;

    @Override
    public final Object get() {
        OngoingOrderStatusPresenter ongoingOrderStatusPresenter = new OngoingOrderStatusPresenter(this.otherDependencyProvider.get(), this.otherOtherDependencyProvider.get());
        // Fields are injected only after the constructor returns, so they are not yet set while
        // the constructor runs.
        this.membersInjector.injectMembers(ongoingOrderStatusPresenter);
        return ongoingOrderStatusPresenter;
    }

    /**
     * Instances come only from create. A null argument raises AssertionError only when assertions
     * are enabled; otherwise it is stored and fails later in get with NullPointerException.
     */
    private OngoingOrderStatusPresenterFactory(MembersInjector<OngoingOrderStatusPresenter> injector, Provider<OngoingOrderStatusWorkflow> otherDependencyProvider, Provider<FirebaseServiceHolder> otherOtherDependencyProvider) {
        if (!$assertionsDisabled && injector == null) {
            throw new AssertionError();
        }
        this.membersInjector = injector;
        if (!$assertionsDisabled && otherDependencyProvider == null) {
            throw new AssertionError();
        }
        this.otherDependencyProvider = otherDependencyProvider;
        if (!$assertionsDisabled && otherOtherDependencyProvider == null) {
            throw new AssertionError();
        }
        this.otherOtherDependencyProvider = otherOtherDependencyProvider;
    }

    /**
     * Returns the factory typed as Factory<OngoingOrderStatusPresenter>, even though get itself is
     * declared to return Object.
     */
    public static Factory<OngoingOrderStatusPresenter> create(MembersInjector<OngoingOrderStatusPresenter> injector, Provider<OngoingOrderStatusWorkflow> otherDependencyProvider, Provider<FirebaseServiceHolder> otherOtherDependencyProvider) {
        return new OngoingOrderStatusPresenterFactory(injector, otherDependencyProvider, otherOtherDependencyProvider);
    }
}
