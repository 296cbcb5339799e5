/*
 * Provides the reorder and shimmer presenters by returning each injected instance as its contract
 * type, after a Kotlin null check.
 */
package com.obvaria.food.ui.reorder;

import kotlin.jvm.internal.Intrinsics;

import app.core.UserActionHandler;
import app.core.ReorderShimmerPresenter;

public final class ReorderModule {
    public final ReorderContract.ReorderPresenter provideReorderPresenter(UserActionHandler reorderPresenter) {
        // A null argument throws from Intrinsics before anything is returned.
        Intrinsics.checkParameterIsNotNull(reorderPresenter, "presenter");
        return reorderPresenter;
    }

    public final ReorderShimmerContract.ReorderShimmerPresenter provideShimmerPresenter(ReorderShimmerPresenter reorderShimmerPresenter) {
        Intrinsics.checkParameterIsNotNull(reorderShimmerPresenter, "shimmerPresenter");
        return reorderShimmerPresenter;
    }
}
