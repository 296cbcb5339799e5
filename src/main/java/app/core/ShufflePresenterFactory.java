/*
 * Dagger factory that builds a new ShufflePagePresenter on every get. The constructor receives a
 * ShuffleLoader from the provider. The members injector then fills the presenter's injectable
 * fields before it is returned.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShufflePresenterFactory implements Factory {
    private static boolean $assertionsDisabled = (!ShufflePresenterFactory.class.desiredAssertionStatus());
    private final MembersInjector<ShufflePagePresenter> membersInjector;
    private final Provider<ShuffleLoader> shuffleLoaderProvider;

    private ShufflePresenterFactory(MembersInjector<ShufflePagePresenter> membersInjector, Provider<ShuffleLoader> provider) {
        if ($assertionsDisabled || membersInjector != null) {
            this.membersInjector = membersInjector;
            if ($assertionsDisabled || provider != null) {
                this.shuffleLoaderProvider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public final Object get() {
        MembersInjector<ShufflePagePresenter> membersInjector = this.membersInjector;
        // A loader is fetched from the provider for each new presenter.
        ShufflePagePresenter shufflePagePresenter = new ShufflePagePresenter(this.shuffleLoaderProvider.get());
        // Injection runs after construction and before return, so no caller receives a presenter
        // whose injected fields are unset.
        membersInjector.injectMembers(shufflePagePresenter);
        return shufflePagePresenter;
    }

    public static Factory<ShufflePagePresenter> create(MembersInjector<ShufflePagePresenter> membersInjector, Provider<ShuffleLoader> provider) {
        return new ShufflePresenterFactory(membersInjector, provider);
    }
}
