package com.obvaria.food.ui.history;

import app.core.OrderSummaryPresenter;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the order summary presenter to its contract type.
 */
@Module
public final class OrderSummaryModule {
    @Provides
    public final OrderSummaryContract.Presenter providePresenter(OrderSummaryPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        return presenter;
    }
}
