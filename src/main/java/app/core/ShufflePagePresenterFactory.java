/*
 * Dagger factory for the ShufflePageContract.Presenter binding. Each get takes a concrete
 * ShufflePagePresenter from its provider and passes it to the module's providePresenter, which
 * decides what is returned. A null result from the module is turned into an exception instead of
 * being handed out.
 */
package app.core;

import com.obvaria.food.ui.shuffle.ShufflePageContract;
import com.obvaria.food.ui.shuffle.ShufflePageModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShufflePagePresenterFactory implements Factory {
    private static boolean $assertionsDisabled = (!ShufflePagePresenterFactory.class.desiredAssertionStatus());
    private final Provider<ShufflePagePresenter> presenterProvider;
    private final ShufflePageModule module;

    /**
     * Both arguments are checked for null only when assertions are enabled; otherwise a null fails
     * at the first get.
     */
    private ShufflePagePresenterFactory(ShufflePageModule shufflePageModule, Provider<ShufflePagePresenter> provider) {
        if ($assertionsDisabled || shufflePageModule != null) {
            this.module = shufflePageModule;
            if ($assertionsDisabled || provider != null) {
                this.presenterProvider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public final Object get() {
        ShufflePagePresenter shufflePagePresenter = this.presenterProvider.get();
        // The module chooses the returned object; this factory adds only the null check.
        ShufflePageContract.Presenter presenter = this.module.providePresenter(shufflePagePresenter);
        if (presenter != null) {
            return presenter;
        }
        // Ensures a non-null binding: a null from the module becomes a NullPointerException here
        // instead of reaching an injected field.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShufflePageContract.Presenter> create(ShufflePageModule shufflePageModule, Provider<ShufflePagePresenter> provider) {
        return new ShufflePagePresenterFactory(shufflePageModule, provider);
    }
}
