/*
 * Holds the dependencies and mutable state for a search that edits a ride destination. The fields
 * are public so that SearchFlowListener can read the analytics tracker and callbacks and clear the
 * current search flow directly. The constructor only stores its arguments and rejects nulls
 * through Kotlin's Intrinsics checks, which throw naming the parameter. The callbacks and
 * searchFlow fields start out null and are set outside the constructor.
 */
package app.core;

import android.app.Activity;

import com.obvaria.app.ride.search_flow.SearchFlow;

import kotlin.jvm.internal.Intrinsics;

public final class EditDestinationSearchDisplayer {
    public final Activity activity;
    /**
     * The constructor leaves this unset, so it must be assigned before a listener reports a
     * result, or SearchFlowListener throws an uninitialized property exception.
     */
    public Callbacks2 callbacks;
    public final LanguageResolver userService;
    /**
     * SearchFlowListener sets this back to null on every result, type change or back press.
     */
    public SearchFlow searchFlow;
    public final AnalyticsTracker2 analyticsTracker;
    public final RemoteConfigService firebaseRemoteConfigService;
    private final Tagger tagger;

    public interface Callbacks2 {
        void onAddressResolved(EditDestinationData editDestinationData);

        void onSearchTypeChanged(EditDestinationData editDestinationData);
    }


    public EditDestinationSearchDisplayer(Activity activity, LanguageResolver userService, AnalyticsTracker2 analyticsTracker, RemoteConfigService remoteConfigService, Tagger tagger) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsTracker");
        // A null here is reported under the name firebaseRemoteConfigService, not the parameter's
        // own name.
        Intrinsics.checkParameterIsNotNull(remoteConfigService, "firebaseRemoteConfigService");
        Intrinsics.checkParameterIsNotNull(tagger, "tagger");

        this.activity = activity;
        this.userService = userService;
        this.analyticsTracker = analyticsTracker;
        this.firebaseRemoteConfigService = remoteConfigService;
        this.tagger = tagger;
    }

}
