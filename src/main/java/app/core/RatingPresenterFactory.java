/*
 * Supplies a RatingContract.RatingPresenter by taking a RatingPresenter from a provider and
 * passing it to RatingModule.providePresenter on every get call.
 */
package app.core;

import com.obvaria.food.ui.rating.RatingContract;
import com.obvaria.food.ui.rating.RatingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingPresenterFactory implements Factory<RatingContract.RatingPresenter> {
    private static final boolean $assertionsDisabled = !RatingPresenterFactory.class.desiredAssertionStatus();
    private final RatingModule module;
    private final Provider<RatingPresenter> presenterProvider;

    @Override // javax.inject.Provider
    public final RatingContract.RatingPresenter get() {
        // A presenter is asked from the provider each time, so get does no caching of its own.
        RatingContract.RatingPresenter presenter = this.module.providePresenter(this.presenterProvider.get());
        // The module method is treated as non-null, and a null result throws instead of reaching
        // the injection site.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    /**
     * Both arguments are checked only when assertions are enabled, and the module is checked
     * first.
     */
    private RatingPresenterFactory(RatingModule module, Provider<RatingPresenter> presenterProvider) {
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || presenterProvider != null) {
                this.presenterProvider = presenterProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<RatingContract.RatingPresenter> create(RatingModule module, Provider<RatingPresenter> presenterProvider) {
        return new RatingPresenterFactory(module, presenterProvider);
    }
}
