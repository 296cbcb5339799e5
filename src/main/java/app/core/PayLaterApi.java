/*
 * Describes the PayLater object graph. Its nested builder takes six external dependencies, and its
 * getters hand out the home tile presenter, the ConsentSheetSdk and the consent sheet event
 * tracker.
 */
package app.core;

import android.content.Context;

@PayLaterScope
public interface PayLaterApi extends ConsentSheetInjector {

    /**
     * Each setter returns the builder, so calls can be chained.
     */
    interface ComponentBuilder extends ValueSupplier<PayLaterApi> {
        ComponentBuilder context(Context context);

        ComponentBuilder eventTracker(EventTracker eventTracker);

        ComponentBuilder litmusClient(LitmusClient litmusClient);

        ComponentBuilder networkClient(NetworkClient networkClient);

        ComponentBuilder remoteConfigDelegate(RemoteConfigDelegate remoteConfigDelegate);

        ComponentBuilder segmentationDelegate(SegmentationDelegate segmentationDelegate);
    }

    PayLaterHomeTilePresenter getPresenter();

    ConsentSheetSdk getViewModel();

    ConsentSheetEventTracker getAnalyticsSubscriber();
}
