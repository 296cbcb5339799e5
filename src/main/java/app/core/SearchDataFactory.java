/*
 * Builds a new SearchPresenter on each get() from three providers, a ShuffleController, a
 * LocalConfig and a FeatureConfig, passed in that order to its constructor. The presenter is then
 * field-injected. The factory is constructed only by create.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDataFactory implements Factory {
    /**
     * True when assertions are off; the constructor's four null checks are then skipped.
     */
    private static boolean assertionsDisabled = !SearchDataFactory.class.desiredAssertionStatus();
    private final MembersInjector<SearchPresenter> membersInjector;
    private final Provider<ShuffleController> firstProvider;
    private final Provider<LocalConfig> secondProvider;
    private final Provider<FeatureConfig> thirdProvider;

    @Override
    public final Object get() {
        MembersInjector<SearchPresenter> membersInjector = this.membersInjector;
        // Java evaluates arguments left to right, so the providers are queried first, second, then
        // third. If one throws, the later ones are not called and nothing is injected.
        SearchPresenter obj = new SearchPresenter(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
        membersInjector.injectMembers(obj);
        return obj;
    }

    private SearchDataFactory(MembersInjector<SearchPresenter> membersInjector, Provider<ShuffleController> firstProvider, Provider<LocalConfig> secondProvider, Provider<FeatureConfig> thirdProvider) {
        // With assertions on, the nested checks test membersInjector, firstProvider,
        // secondProvider and thirdProvider in turn, and the first null one raises AssertionError.
        if (assertionsDisabled || membersInjector != null) {
            this.membersInjector = membersInjector;
            if (assertionsDisabled || firstProvider != null) {
                this.firstProvider = firstProvider;
                if (assertionsDisabled || secondProvider != null) {
                    this.secondProvider = secondProvider;
                    if (assertionsDisabled || thirdProvider != null) {
                        this.thirdProvider = thirdProvider;
                        return;
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector, Provider<ShuffleController> firstProvider, Provider<LocalConfig> secondProvider, Provider<FeatureConfig> thirdProvider) {
        return new SearchDataFactory(membersInjector, firstProvider, secondProvider, thirdProvider);
    }
}
