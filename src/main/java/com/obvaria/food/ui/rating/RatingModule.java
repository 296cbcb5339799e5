/*
 * Provides the rating presenter by returning the injected instance, after a null check, as the
 * contract's abstract RatingPresenter.
 */
package com.obvaria.food.ui.rating;

import kotlin.jvm.internal.Intrinsics;

import app.core.RatingPresenter;

public final class RatingModule {
    public final RatingContract.RatingPresenter providePresenter(RatingPresenter ratingPresenter) {
        Intrinsics.checkParameterIsNotNull(ratingPresenter, "presenter");
        return ratingPresenter;
    }
}
