/*
 * Provides the abstract PostBookingViewModel by returning the given PostBookingPresenter2 itself,
 * after rejecting null.
 */
package com.obvaria.food.ui.postbooking;

import kotlin.jvm.internal.Intrinsics;

import app.core.PostBookingPresenter2;

public final class PostBookingModule
{

    public final PostBookingContract.PostBookingViewModel providePostBookingViewModel(PostBookingPresenter2 presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        return presenter;
    }
}
