/*
 * Turns a count of minutes into a short "time ago" text and can redraw that text once a minute.
 * formatTimeAgo records the count in lastUpdated while holding the formatter's lock.
 * scheduleRefresh reads that field on each tick, adds one, and formats it again. The two methods
 * share that field and the composite of subscriptions.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class TimeAgoFormatter {
    /** The owning screen clears it when it is destroyed. */
    public final CompositeSubscription subscriptions;
    public final Context context;
    public Integer toolbarBackground;
    public CharSequence normalState;
    public int toolbarColor;
    private final int hoursPerDay;
    /**
     * Minutes last passed to formatTimeAgo; within this class it is read and written only while
     * holding this object's lock.
     */
    long lastUpdated;
    private final int minutesPerHour;

    public TimeAgoFormatter(Context context) {
        this.context = context;
        this.hoursPerDay = 24;
        this.minutesPerHour = 60;
        this.subscriptions = new CompositeSubscription();
        this.toolbarBackground = 2131231775;
    }

    /**
     * The argument is in minutes: hours and the leftover minutes come from dividing by 60, and a
     * value of zero or below gives "Just now".
     */
    public static String formatTimeAgo(TimeAgoFormatter formatter, long updated) {
        synchronized (formatter) {
            formatter.lastUpdated = updated;
        }
        String result;

        if (updated < 0L) {
            result = "Just now";
            Intrinsics.checkExpressionValueIsNotNull("Just now", "context.getString(R.string.go_points_just_ago)");
        } else {
            long hours = updated / (long) (int) 60;
            long minutes = updated % (long) (int) 60;
            StringBuilder stringBuilder = new StringBuilder();
            if (hours <= 0L && minutes <= 0L) {
                stringBuilder.append("Just now");
            } else {
                // From 24 hours on, only whole days are shown: 1500 minutes is 25 hours, so day is
                // 1 and the extra hour and minutes are dropped.
                if (hours >= 24L) {
                    int day = (int) (hours / (long) (int) 24);
                    stringBuilder.append(formatter.context.getString(2131888302, day, formatter.context.getResources().getQuantityString(2131755017, day)));
                } else {
                    // From one to 24 hours both parts are printed, so 90 minutes gives "1h 30m
                    // ago"; under an hour, 45 minutes gives "45" followed by a plural text chosen
                    // for 45.
                    if (hours > 0L) {
                        stringBuilder.append(hours).append("h").append(" ");
                        stringBuilder.append(minutes).append("m");
                        stringBuilder.append(" ago");
                    } else {
                        stringBuilder.append(minutes);
                        stringBuilder.append(formatter.context.getResources().getQuantityString(2131755018, (int) minutes));
                    }
                }
            }

            result = stringBuilder.toString();
            Intrinsics.checkExpressionValueIsNotNull(result, "stringBuilder.toString()");
        }

        return result;
    }

    /**
     * Once a minute, adds one to the stored minutes and passes the new text to the listener. A
     * refresh scheduled earlier stops, so the minutes rise by one a minute.
     */
    public final void scheduleRefresh(Function1<? super String, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        final TimeAgoFormatter self = this;
        // Clearing first unsubscribes the earlier timer and anything else added to the composite,
        // so repeated calls do not stack up timers.
        this.subscriptions.clear();

        Observable refreshTicks = Observable.interval(1L, TimeUnit.MINUTES).map(new Func1() {
            @Override
            public final Object call(Object tick) {
                synchronized (self) {
                    // The interval first fires one minute after subscribing. The value written
                    // back inside formatTimeAgo carries the count forward to the next tick, and
                    // Java's reentrant locks let that nested lock on the same object succeed.
                    return TimeAgoFormatter.formatTimeAgo(self, self.lastUpdated + 1L);
                }
            }
        });
        refreshTicks = refreshTicks.subscribeOn(Schedulers.computation());
        refreshTicks = refreshTicks.observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = refreshTicks.subscribe(new Observer() {
            public void onNext(Object value) {
                String t = (String) value;
                Intrinsics.checkParameterIsNotNull(t, "t");
                listener.invoke(t);
            }

            public void onCompleted() {
            }

            // An error ends the timer quietly: the listener gets no signal and the text stops
            // updating.
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
            }
        });
        // Kept in the composite so that a later refresh or the owning screen can cancel it.
        this.subscriptions.add(subscription);
    }
}
