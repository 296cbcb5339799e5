/*
 * Copies a LocalConfig from its Provider into the localConfig field of a DishDetailView, asking
 * the provider anew on each injectMembers call; create is the only way to obtain an instance.
 */
package app.core;

import com.obvaria.food.ui.components.dish.enlarge.DishDetailView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DishDetailViewMembersInjector implements MembersInjector<DishDetailView> {
    private Provider<LocalConfig> localConfigProvider;
    private static final boolean assertionsDisabled = !DishDetailViewMembersInjector.class.desiredAssertionStatus();

    private DishDetailViewMembersInjector(Provider<LocalConfig> localConfigProvider) {
        // The null check on the provider runs only when assertions are enabled for this class;
        // otherwise a null provider is accepted here and fails later inside injectMembers.
        if (!assertionsDisabled && localConfigProvider == null) throw new AssertionError();
        this.localConfigProvider = localConfigProvider;
    }

    public static MembersInjector<DishDetailView> create(Provider<LocalConfig> localConfig) {
        return new DishDetailViewMembersInjector(localConfig);
    }

    @Override
    public final void injectMembers(DishDetailView dishDetailView) {
        if (dishDetailView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so whether views share one LocalConfig depends on the
        // provider handed to create.
        dishDetailView.localConfig = localConfigProvider.get();
    }
}
