/*
 * Builds a FilterTrayPresenter for Dagger. Each get constructs a new presenter around a
 * BaseFilterViewModel from the provider, then runs the members injector on it. When assertions are
 * enabled, construction through create rejects a null dependency.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectedAdapterFactory implements Factory<FilterTrayPresenter> {

    private static boolean assertionsDisabled = (!InjectedAdapterFactory.class.desiredAssertionStatus());
    private final MembersInjector<FilterTrayPresenter> membersInjector;
    private final Provider<BaseFilterViewModel> provider;

    private InjectedAdapterFactory(MembersInjector<FilterTrayPresenter> membersInjector, Provider<BaseFilterViewModel> provider) {
        // With assertions enabled, a null injector or provider throws AssertionError; with them
        // off, the null is stored.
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

    public FilterTrayPresenter get() {
        FilterTrayPresenter filterTrayPresenter = new FilterTrayPresenter(provider.get());
        // Member injection runs after the constructor, so injected members are not yet set while
        // the constructor body runs.
        membersInjector.injectMembers(filterTrayPresenter);
        return filterTrayPresenter;
    }

    public static Factory<FilterTrayPresenter> create(MembersInjector<FilterTrayPresenter> membersInjector, Provider<BaseFilterViewModel> provider) {
        return new InjectedAdapterFactory(membersInjector, provider);
    }
}
