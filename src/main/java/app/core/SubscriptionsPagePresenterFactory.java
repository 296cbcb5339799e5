/*
 * Dagger factory for the SubscriptionsPageContract.SubscriptionsPagePresenter binding. Each get
 * takes a concrete SubscriptionsPagePresenter from its provider and passes it to the module's
 * toSubscriptionsPagePresenter, which decides what is returned. A null result is rejected so that
 * consumers always receive a presenter.
 */
package app.core;

import com.obvaria.food.ui.subscriptions.SubscriptionsModule;
import com.obvaria.food.ui.subscriptions.content.SubscriptionsPageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsPagePresenterFactory implements Factory {
    private static boolean $assertionsDisabled = (!SubscriptionsPagePresenterFactory.class.desiredAssertionStatus());
    private final Provider<SubscriptionsPagePresenter> presenterProvider;
    private final SubscriptionsModule module;

    /**
     * The module and provider are checked for null only when assertions are enabled.
     */
    private SubscriptionsPagePresenterFactory(SubscriptionsModule subscriptionsModule, Provider<SubscriptionsPagePresenter> provider) {
        if ($assertionsDisabled || subscriptionsModule != null) {
            this.module = subscriptionsModule;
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
        SubscriptionsPagePresenter subscriptionsPagePresenter = this.presenterProvider.get();
        // The module decides the returned object; this factory only enforces that it is non-null.
        SubscriptionsPageContract.SubscriptionsPagePresenter presenter = this.module.toSubscriptionsPagePresenter(subscriptionsPagePresenter);
        if (presenter != null) {
            return presenter;
        }
        // A null from the module becomes a NullPointerException here instead of an empty injected
        // field.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SubscriptionsPageContract.SubscriptionsPagePresenter> create(SubscriptionsModule subscriptionsModule, Provider<SubscriptionsPagePresenter> provider) {
        return new SubscriptionsPagePresenterFactory(subscriptionsModule, provider);
    }
}
