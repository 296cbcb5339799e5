/*
 * Shows server and network error panels, launches login on an authentication error, and toggles
 * the select-via-map strip with a short animated transition. The strip field is private, so every
 * change to it goes through the show and hide methods here, and each change runs the same
 * transition on contentContainer. Each error method hides the shimmer, both empty panels, the
 * result list and the other error panel before revealing its own, so only one error panel is
 * visible after the call.
 */
package com.obvaria.app.kilatrewrite.search_flow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvaria.app.kilatrewrite.api.AuthErrorHandlerKt;
import com.obvaria.asphalt.indicators.AsphaltShimmer;

import kotlin.jvm.internal.Intrinsics;
import android.support.transition.ChangeBounds;
import android.support.transition.Fade;
import android.support.transition.TransitionSet;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;

public final class ErrorDisplayer
{
    /**
     * Scene root for the transition: any layout change below it in the same frame is animated, not
     * just the strip.
     */
    private final ViewGroup contentContainer;
    private final Activity activity;
    private final LinearLayout errorSelectViaMapLayout;
    private final LinearLayout noHistoryLayout;
    private final LinearLayout noSearchResultsLayout;
    private final LinearLayout serverErrorLayout;
    private final LinearLayout networkErrorLayout;
    private final AsphaltShimmer loadingLayout;
    private final RecyclerView recyclerView;
    
    public ErrorDisplayer(final Activity activity, final LinearLayout errorSelectViaMapLayout, final ViewGroup contentContainer, final AsphaltShimmer loadingLayout, final LinearLayout noHistoryLayout, final LinearLayout noSearchResultsLayout, final LinearLayout serverErrorLayout, final LinearLayout networkErrorLayout, final RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(errorSelectViaMapLayout, "errorSelectViaMapLayout");
        Intrinsics.checkParameterIsNotNull(contentContainer, "contentContainer");
        Intrinsics.checkParameterIsNotNull(loadingLayout, "loadingLayout");
        Intrinsics.checkParameterIsNotNull(noHistoryLayout, "noHistoryLayout");
        Intrinsics.checkParameterIsNotNull(noSearchResultsLayout, "noSearchResultsLayout");
        Intrinsics.checkParameterIsNotNull(serverErrorLayout, "serverErrorLayout");
        Intrinsics.checkParameterIsNotNull(networkErrorLayout, "networkErrorLayout");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.activity = activity;
        this.errorSelectViaMapLayout = errorSelectViaMapLayout;
        this.contentContainer = contentContainer;
        this.loadingLayout = loadingLayout;
        this.noHistoryLayout = noHistoryLayout;
        this.noSearchResultsLayout = noSearchResultsLayout;
        this.serverErrorLayout = serverErrorLayout;
        this.networkErrorLayout = networkErrorLayout;
        this.recyclerView = recyclerView;
    }
    
    /**
     * b decides whether the strip appears alongside the error. The strip is toggled first, so its
     * transition also captures the panel swaps made right after it in the same frame.
     */
    public final void showServerError(final boolean b) {
        if (b) {
            this.showSelectViaMapInErrorState();
        }
        else {
            this.hideSelectViaMapInErrorState();
        }
        this.networkErrorLayout.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.GONE);
        this.noHistoryLayout.setVisibility(View.GONE);
        this.noSearchResultsLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.serverErrorLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Mirror of showServerError with the two error panels swapped; the server panel is hidden, so
     * the two are never both visible after the call.
     */
    public final void showNetworkError(final boolean b) {
        if (b) {
            this.showSelectViaMapInErrorState();
        }
        else {
            this.hideSelectViaMapInErrorState();
        }
        this.serverErrorLayout.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.GONE);
        this.noHistoryLayout.setVisibility(View.GONE);
        this.noSearchResultsLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.networkErrorLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * b is ignored and no view is touched; the only effect is launchLogin on the held activity.
     */
    public final void handleAuthError(final boolean b) {
        AuthErrorHandlerKt.launchLogin(this.activity);
    }
    
    /**
     * beginDelayedAnimation must run before the visibility change: the transition records the
     * current layout first and then animates to whatever state follows.
     */
    public final void showSelectViaMapInErrorState() {
        this.beginDelayedAnimation();
        this.errorSelectViaMapLayout.setVisibility(View.VISIBLE);
    }
    
    public final void hideSelectViaMapInErrorState() {
        this.beginDelayedAnimation();
        this.errorSelectViaMapLayout.setVisibility(View.GONE);
    }
    
    // Fades out, moves, then fades in, one after another.
    private final void beginDelayedAnimation() {
        // setOrdering(1) is TransitionSet.ORDERING_SEQUENTIAL, and Fade(2) and Fade(1) are
        // Fade.OUT and Fade.IN.
        final TransitionSet set = new TransitionSet();
        set.setOrdering(1);
        final TransitionSet transitionSet = set;
        final Fade fadeOut = new Fade(2);
        transitionSet.addTransition((Transition)fadeOut);
        final TransitionSet transitionSet2 = set;
        final ChangeBounds changeBounds = new ChangeBounds();
        transitionSet2.addTransition((Transition)changeBounds);
        final TransitionSet transitionSet3 = set;
        final Fade fadeIn = new Fade(1);
        transitionSet3.addTransition((Transition)fadeIn);
        // A duration set on a TransitionSet applies to each child, so the three sequential steps
        // take about 120 × 3 = 360 ms in total.
        set.setDuration(120L);
        TransitionManager.beginDelayedTransition(this.contentContainer, (Transition)set);
    }
}
