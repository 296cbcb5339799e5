/*
 * Dagger members injector that fills five fields of a HomePage from providers: feature config,
 * local config, presenter, router and persist store. injectMembers calls each provider's get()
 * once per injection, in that fixed order, so whether pages share instances depends on how each
 * provider is scoped. Instances come only from create, which hands the five providers to the
 * private constructor.
 */
package app.core;

import com.obvaria.food.ui.home.FoodHomeContract;
import com.obvaria.food.ui.home.HomePage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageMembersInjector implements MembersInjector<HomePage> {
    /**
     * Read once when the class initializes; when true, all of the constructor's null checks are
     * skipped.
     */
    private static boolean assertionsDisabled = (!HomePageMembersInjector.class.desiredAssertionStatus());
    private final Provider<FeatureConfig> featureConfigProvider;
    private final Provider<LocalConfig> localConfigProvider;
    private final Provider<PersistStore> persistStoreProvider;
    private final Provider<FoodHomeContract.FoodHomePresenter> presenterProvider;
    private final Provider<FoodRouter> routerProvider;

    @Override
    public final void injectMembers(HomePage homePage) {
        // A null page is rejected with NullPointerException before any provider is queried.
        if (homePage != null) {
            homePage.featureConfig = this.featureConfigProvider.get();
            homePage.localConfig = this.localConfigProvider.get();
            homePage.presenter = this.presenterProvider.get();
            homePage.router = this.routerProvider.get();
            homePage.persistStore = this.persistStoreProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    private HomePageMembersInjector(Provider<FeatureConfig> provider, Provider<LocalConfig> provider2, Provider<FoodHomeContract.FoodHomePresenter> provider3, Provider<FoodRouter> provider4, Provider<PersistStore> provider5) {
        // Each provider is checked and stored in parameter order; with assertions on, the first
        // null one throws AssertionError and construction fails.
        if (assertionsDisabled || provider != null) {
            this.featureConfigProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.localConfigProvider = provider2;
                if (assertionsDisabled || provider3 != null) {
                    this.presenterProvider = provider3;
                    if (assertionsDisabled || provider4 != null) {
                        this.routerProvider = provider4;
                        if (assertionsDisabled || provider5 != null) {
                            this.persistStoreProvider = provider5;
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
        throw new AssertionError();
    }

    /**
     * Argument order must match the constructor: feature config, local config, presenter, router,
     * persist store.
     */
    public static MembersInjector<HomePage> create(Provider<FeatureConfig> provider, Provider<LocalConfig> provider2, Provider<FoodHomeContract.FoodHomePresenter> provider3, Provider<FoodRouter> provider4, Provider<PersistStore> provider5) {
        return new HomePageMembersInjector(provider, provider2, provider3, provider4, provider5);
    }
}
