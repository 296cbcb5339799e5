package com.obvaria.food.ui.filter;

import kotlin.jvm.internal.Intrinsics;

import app.core.FilterPresenter;
import app.core.FilterPresenter2;
import app.core.FilterTrayPresenter;

/**
 * Binds each filter page's presenter implementation to its contract type.
 */
public final class FiltersModule {
    public final FilterPresentationContract.Shimmer.Presenter provideShimmerPresenter(FilterPresenter2 presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        return presenter;
    }

    public final FilterPresentationContract.Content.Presenter create(FilterPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        return presenter;
    }

    public final FilterPresentationContract.TrayContent.Presenter provideTrayContent(FilterTrayPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        return presenter;
    }
}
