package com.obvaria.food.ui.postbooking;

import app.core.PostBookingPresenter2;

import app.core.OS;

/**
 * Provides the post-booking presenter under its contract type.
 */
public final class PostBookingModule
{

    /**
     * The cast throws ClassCastException unless PostBookingPresenter2 extends
     * PostBookingViewModel.
     */
    public final PostBookingContract.PostBookingViewModel providePostBookingViewModel(PostBookingPresenter2 presenter) {
        OS.ˋ(presenter, "presenter");
        return (PostBookingContract.PostBookingViewModel) presenter;
    }
}
