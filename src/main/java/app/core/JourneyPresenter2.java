/*
 * Loads journeys through the interactor's loader, keeps the ongoing ones by mapping, and delivers
 * the result on the Android main thread to handleJourneys. handleJourneys then moves the inherited
 * view through loading and then either loaded or empty. start adds each load to one
 * CompositeSubscription, and stop clears it, so calls to start and stop pair up around the view's
 * lifetime.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.journeycommon.model.Journey;

import java.util.Collection;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class JourneyPresenter2 extends DefaultJourneyCardListener {
    /**
     * Must be set before start, which reads its loader.
     */
    public OngoingJourneysLoader interactor;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** Loads the journeys and shows the ongoing ones; a failed load shows the empty state. */
    public final void start() {
        subscriptions.add(interactor.loader.loadJourneys()
                .map(OngoingJourneysMapper.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JourneysHandler(this), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        view.onEmpty();
                    }
                }));
    }

    /** Drops a load still in progress, so nothing reaches the view after it is gone. */
    public final void stop() {
        // clear, unlike unsubscribe, leaves the composite usable, so start can run again after
        // stop.
        subscriptions.clear();
    }

    public final void handleJourneys(List<Journey> list) {
        JourneyListener journeyListener = this.view;
        if (journeyListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        journeyListener.onLoading();
        Collection collection = list;
        // XOR with true negates the test. A non-empty list goes to onJourneysLoaded, and a null or
        // empty one falls through to onEmpty. Either way onLoading has already been called.
        if ((collection == null || collection.isEmpty()) ^ true) {
            JourneyListener journeyListener2 = this.view;
            if (journeyListener2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            journeyListener2.onJourneysLoaded(list, false);
            return;
        }
        JourneyListener journeyListener3 = this.view;
        if (journeyListener3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        journeyListener3.onEmpty();
    }

    public static final void deliverJourneys(JourneyPresenter2 journeyPresenter, List list) {
        journeyPresenter.handleJourneys(list);
    }
}
