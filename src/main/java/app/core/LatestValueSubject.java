/*
 * Subject that keeps the most recent notification in a SubjectSubscriptionManager and replays it
 * to each new subscriber before live events. The factories create it either empty or seeded with
 * an initial value. onNext, onError and onCompleted wrap the event with NotificationLite and emit
 * it to each observer the manager hands back. The manager's onAdded action performs the replay,
 * and the same action serves observers that arrive after termination.
 */
package app.core;

import rx.functions.Action1;

import rx.Observable;

import afu.plume.RegexUtil;

import java.util.ArrayList;
import java.util.List;

import rx.internal.operators.NotificationLite;
import rx.subjects.SubjectSubscriptionManager;

public final class LatestValueSubject<T> extends SubjectBase<T, T> {
    public static <T> LatestValueSubject<T> createEmpty() {
        return create(null, false);
    }

    public static <T> LatestValueSubject<T> createWithValue(T value) {
        return create(value, true);
    }

    private static <T> LatestValueSubject<T> create(T value, boolean hasValue) {
        final SubjectSubscriptionManager<T> manager = new SubjectSubscriptionManager<>();
        // The flag, not the value, decides whether a latest notification is stored, so
        // createWithValue(null) still seeds the manager.
        if (hasValue) {
            manager.setLatest(NotificationLite.next(value));
        }

        manager.onAdded = new Action1() {
            @Override
            public final void call(Object o) {
                SubjectSubscriptionManager.SubjectObserver<T> observer = (SubjectSubscriptionManager.SubjectObserver<T>) o;
                // Read once, outside the observer lock; the replay below delivers this snapshot.
                Object latest = manager.getLatest();
                synchronized (observer) {
                    // Replay happens at most once per observer. It is skipped once first has been
                    // cleared, or while an emission to this observer is already in progress.
                    if (!observer.first || observer.emitting) {
                        return;
                    }

                    observer.first = false;
                    // With nothing stored, emitting stays false and the observer only gets live
                    // events. Otherwise emitting stays set until the loop below finds
                    // observer.queue empty.
                    observer.emitting = latest != null;
                }

                if (latest != null) {
                    // Replays the latest value, then drains whatever was queued in the meantime
                    boolean skipFinal = false;
                    try {
                        boolean firstPass = true;
                        List<Object> localQueue = null;
                        // Each pass delivers the queue taken on the previous pass, then, on the
                        // first pass only, the stored latest. Example: if A and B sit in
                        // observer.queue after the replay, the observer gets latest, then A and B
                        // on the second pass, and the third check ends the loop.
                        while (true) {
                            if (localQueue != null) {
                                for (Object notification : localQueue) {
                                    if (notification != null) {
                                        NotificationLite.accept(observer.actual, notification);
                                    }
                                }
                            }

                            if (firstPass) {
                                firstPass = false;

                                if (latest != null) {
                                    NotificationLite.accept(observer.actual, latest);
                                }
                            }
                            synchronized (observer) {
                                localQueue = observer.queue;
                                observer.queue = null;
                                // Empty queue: emitting is cleared under the same lock that read
                                // it, and skipFinal tells the finally block not to repeat the
                                // reset.
                                if (localQueue == null) {
                                    observer.emitting = false;
                                    skipFinal = true;
                                    return;
                                }
                            }
                        }
                    } finally {
                        // Reached only when delivery throws; emitting is reset so the observer is
                        // not left marked as busy.
                        if (!skipFinal) {
                            synchronized (observer) {
                                observer.emitting = false;
                            }
                        }
                    }
                }
            }
        };

        // Observers added after termination go through the same replay and receive the stored
        // terminal notification.
        manager.onTerminated = manager.onAdded;

        return new LatestValueSubject<>(manager, manager);
    }

    public final SubjectSubscriptionManager<T> subscriptionManager;

    private LatestValueSubject(Observable.OnSubscribe<T> func, SubjectSubscriptionManager<T> subscriptionManager) {
        super(func);
        this.subscriptionManager = subscriptionManager;
    }

    @Override
    public final void onCompleted() {
        // Events are forwarded only while nothing is stored yet or the manager is still active.
        if (subscriptionManager.getLatest() == null || subscriptionManager.active) {
            Object notification = NotificationLite.completed();
            for (SubjectSubscriptionManager.SubjectObserver<T> observer : subscriptionManager.terminate(notification)) {
                observer.emitNext(notification);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (subscriptionManager.getLatest() == null || subscriptionManager.active) {
            Object notification = NotificationLite.error(e);
            List<Throwable> exceptions = null;
            // Every returned observer is tried even if an earlier one throws. The failures are
            // collected and passed to throwIfAny afterwards; the list stays null if none failed.
            for (SubjectSubscriptionManager.SubjectObserver<T> observer : subscriptionManager.terminate(notification)) {
                try {
                    observer.emitNext(notification);
                } catch (Throwable error) {
                    if (exceptions == null) {
                        exceptions = new ArrayList<>();
                    }
                    exceptions.add(error);
                }
            }
            RegexUtil.throwIfAny(exceptions);
        }
    }

    @Override
    public final void onNext(T value) {
        if (subscriptionManager.getLatest() == null || subscriptionManager.active) {
            Object notification = NotificationLite.next(value);
            for (SubjectSubscriptionManager.SubjectObserver<T> observer : subscriptionManager.next(notification)) {
                observer.emitNext(notification);
            }
        }
    }
}
