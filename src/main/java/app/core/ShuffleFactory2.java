/*
 * Creates FilterPresenter2 objects for dependency injection. Each get() builds a new presenter
 * from the view model provider and then injects its fields. Only create makes factories.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShuffleFactory2 implements Factory {

    private final MembersInjector<FilterPresenter2> membersInjector;
    private final Provider<BaseFilterViewModel> viewModelProvider;
    /**
     * True when assertions are disabled for this class. The constructor's null checks only run
     * when it is false.
     */
    private static boolean assertionsDisabled = !ShuffleFactory2.class.desiredAssertionStatus();

    @Override
    public final Object get() {
        FilterPresenter2 instance = new FilterPresenter2(this.viewModelProvider.get());
        // Field injection follows construction, so injected fields are not yet available inside
        // the presenter's constructor.
        this.membersInjector.injectMembers(instance);

        return instance;
    }

    private ShuffleFactory2(MembersInjector<FilterPresenter2> membersInjector,
                           Provider<BaseFilterViewModel> viewModelProvider) {

        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
        }

        if (!assertionsDisabled && viewModelProvider == null) {
            throw new AssertionError();
        } else {
            this.viewModelProvider = viewModelProvider;
        }
    }

    public static Factory<FilterPresenter2> create(MembersInjector<FilterPresenter2> membersInjector, Provider<BaseFilterViewModel> viewModelProvider) {
        return new ShuffleFactory2(membersInjector, viewModelProvider);
    }
}
