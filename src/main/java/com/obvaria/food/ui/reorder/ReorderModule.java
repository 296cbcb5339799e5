package com.obvaria.food.ui.reorder;

import kotlin.jvm.internal.Intrinsics;

import app.core.ReorderPresenterImpl;
import app.core.ReorderShimmerPresenterImpl;

public final class ReorderModule {
    /**
     * Both providers reject null and only narrow the implementation to its contract type so
     * injection can bind it.
     */
    public final ReorderContract.ReorderPresenter provideReorderPresenter(ReorderPresenterImpl reorderPresenter) {
        Intrinsics.checkParameterIsNotNull(reorderPresenter, "presenter");
        return (ReorderContract.ReorderPresenter) reorderPresenter;
    }

    public final ReorderShimmerContract.ReorderShimmerPresenter provideShimmerPresenter(ReorderShimmerPresenterImpl reorderShimmerPresenter) {
        Intrinsics.checkParameterIsNotNull(reorderShimmerPresenter, "shimmerPresenter");
        return (ReorderShimmerContract.ReorderShimmerPresenter) reorderShimmerPresenter;
    }
}
