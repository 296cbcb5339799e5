/*
 * A Dagger members injector that fills the router, featureConfig and presenter fields of an
 * OrderSummaryDisplayer, each from its own Provider. Instances come from create, and injectMembers
 * asks each provider for a value on every call.
 */
package app.core;

import com.obvaria.food.ui.history.OrderSummaryContract;
import com.obvaria.food.ui.history.OrderSummaryDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSummaryDisplayer_MembersInjector implements MembersInjector<OrderSummaryDisplayer> {
    /**
     * True when assertions are off for this class; the constructor's provider null checks run only
     * when this is false.
     */
    private static boolean assertionsDisabled = !OrderSummaryDisplayer_MembersInjector.class.desiredAssertionStatus();
    private final Provider<FeatureConfig> featureConfigProvider;
    private final Provider<OrderSummaryContract.Presenter> presenterProvider;
    private final Provider<FoodRouter> routerProvider;

    public final void injectMembers(OrderSummaryDisplayer orderSummaryDisplayer) {
        if (orderSummaryDisplayer == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in the order router, featureConfig, presenter, so the providers are asked
        // for values in that order.
        orderSummaryDisplayer.router = this.routerProvider.get();
        orderSummaryDisplayer.featureConfig = this.featureConfigProvider.get();
        orderSummaryDisplayer.presenter = this.presenterProvider.get();
    }

    private OrderSummaryDisplayer_MembersInjector(Provider<FoodRouter> provider, Provider<FeatureConfig> provider2, Provider<OrderSummaryContract.Presenter> provider3) {
        // With assertions on, a null provider in any position throws AssertionError before any
        // later field is stored. With them off, a null is kept and fails only when injectMembers
        // calls get on it.
        if (assertionsDisabled || provider != null) {
            this.routerProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.featureConfigProvider = provider2;
                if (assertionsDisabled || provider3 != null) {
                    this.presenterProvider = provider3;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<OrderSummaryDisplayer> create(Provider<FoodRouter> provider, Provider<FeatureConfig> provider2, Provider<OrderSummaryContract.Presenter> provider3) {
        return new OrderSummaryDisplayer_MembersInjector(provider, provider2, provider3);
    }
}
