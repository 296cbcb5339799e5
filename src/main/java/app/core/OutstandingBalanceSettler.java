/*
 * Settles a batch of outstanding-balance orders with one RideAPI request per order and reports
 * progress through a PublishSubject. settleOrders zeroes the counters and builds the subject, but
 * no request is sent until the returned Observable is subscribed. A success emits OrderPlaced and
 * adds the order's amount to the tracker; a failure emits OrderUpdated. Both kinds advance
 * settledCount, and once it reaches the order count, completeIfDone emits OrderProgress, logs the
 * analytics event, zeroes the tracker totals and completes the stream. reset cancels whatever is
 * still running.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import rx.subscriptions.CompositeSubscription;

import rx.Observable;

import rx.functions.Action1;

import rx.functions.Action0;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.points.events.LastPeopleEvents;
import com.obvaria.app.ride.api.OutstandingBalanceOrder;
import com.obvaria.app.ride.api.RideAPI;
import com.obvaria.app.ride.api.SettleOutstandingBalanceRequest;
import com.obvaria.app.ride.api.SettleOutstandingBalanceResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subjects.PublishSubject;

public final class OutstandingBalanceSettler {
    private final RideAPI rideAPI;
    private final AnalyticsTracker2 analyticsTracker;
    /**
     * Holds the subscriptions of in-flight requests so that reset and completeIfDone can cancel or
     * release them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Null before the first settleOrders and after completion or reset; each callback checks it
     * and throws if it is null.
     */
    private PublishSubject<OrderEvent> resultSubject;
    /**
     * Counts every finished request, failed or not, and is compared with the order count to detect
     * the end of the batch; failedCount counts only failures.
     */
    private int settledCount;
    private int failedCount;

    public OutstandingBalanceSettler(RideAPI rideAPI, AnalyticsTracker2 analyticsTracker) {
        Intrinsics.checkParameterIsNotNull(rideAPI, "rideAPI");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsTracker");
        this.rideAPI = rideAPI;
        this.analyticsTracker = analyticsTracker;
    }

    public final Observable<OrderEvent> settleOrders(final List<OutstandingBalanceOrder> orders, final String goPayToken) {
        Intrinsics.checkParameterIsNotNull(orders, "orders");
        this.resultSubject = PublishSubject.create();
        this.settledCount = 0;
        this.failedCount = 0;
        // The requests are sent inside doOnSubscribe, so they start on subscription, and each new
        // subscription sends every order again. With an empty list no request is sent and no event
        // is emitted.
        final Observable<OrderEvent> res = this.resultSubject.doOnSubscribe(new Action0() {
            public final void call() {
                for (final OutstandingBalanceOrder order : orders) {
                    CompositeSubscription subscriptions = OutstandingBalanceSettler.this.subscriptions;
                    // Each request runs on the io scheduler and its result is delivered on the
                    // main thread, so the counters and the tracker are only changed from that one
                    // thread.
                    final Observable<SettleOutstandingBalanceResponse> subscribeOn = OutstandingBalanceSettler.this.rideAPI.settleOutstandingBalance(new SettleOutstandingBalanceRequest(order.orderNumber, goPayToken)).subscribeOn(Schedulers.io());
                    subscriptions.add(subscribeOn.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<SettleOutstandingBalanceResponse>() {
                        public final void call(SettleOutstandingBalanceResponse response) {
                            // The count is raised before the event is built, so the event carries
                            // the 1-based finish position. For example, the third of five requests
                            // to finish emits OrderPlaced(orderNumber, 3, 5).
                            OutstandingBalanceSettler.this.settledCount = OutstandingBalanceSettler.this.settledCount + 1;
                            PublishSubject subject = OutstandingBalanceSettler.this.resultSubject;
                            if (subject == null) {
                                Intrinsics.throwNpe();
                            }
                            subject.onNext(new OrderEvent.OrderPlaced(order.orderNumber, OutstandingBalanceSettler.this.settledCount, orders.size()));
                            AnalyticsTracker2 tracker = OutstandingBalanceSettler.this.analyticsTracker;
                            // The paid amount and the paid-order count build up on the tracker and
                            // are read later by completeIfDone.
                            tracker.pendingAmount = order.amount + tracker.pendingAmount;
                            tracker.unusedCounter = tracker.unusedCounter + 1;
                            OutstandingBalanceSettler.this.completeIfDone(orders.size());
                        }
                    }, new Action1<Throwable>() {
                        public final void call(Throwable throwable) {
                            // A failure also advances settledCount, so a batch with failed orders
                            // still reaches completion.
                            OutstandingBalanceSettler.this.settledCount = OutstandingBalanceSettler.this.settledCount + 1;
                            OutstandingBalanceSettler.this.failedCount = OutstandingBalanceSettler.this.failedCount + 1;
                            PublishSubject subject = OutstandingBalanceSettler.this.resultSubject;
                            if (subject == null) {
                                Intrinsics.throwNpe();
                            }
                            subject.onNext(new OrderEvent.OrderUpdated(order.orderNumber, OutstandingBalanceSettler.this.settledCount, orders.size()));
                            OutstandingBalanceSettler.this.completeIfDone(orders.size());
                        }
                    }));
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(res, "subject!!.doOnSubscribe \u2026rs, goPayToken)\n        }");
        return res;
    }

    /** Cancels the requests still running and drops the batch, so no more events follow. */
    public final void reset() {
        // clear unsubscribes the pending requests but keeps the CompositeSubscription usable for a
        // later batch. The totals already added to the tracker are not reset here.
        this.subscriptions.clear();
        this.resultSubject = null;
        this.settledCount = 0;
        this.failedCount = 0;
    }

    /**
     * Does nothing until every request has finished. It then emits the failure summary, reports
     * paid and remaining amounts from the tracker totals, zeroes those totals and ends the stream.
     */
    private final void completeIfDone(int totalCount) {
        try {
            if (this.settledCount == totalCount) {
                PublishSubject publishSubject = this.resultSubject;
                if (publishSubject == null) {
                    Intrinsics.throwNpe();
                }
                // OrderProgress carries the failure count and the total. For example, 2 failures
                // out of 5 orders gives OrderProgress(2, 5).
                publishSubject.onNext(new OrderEvent.OrderProgress(this.failedCount, totalCount));
                AnalyticsTracker2 tracker = this.analyticsTracker;
                JSONObject properties = new JSONObject();
                double paidAmount = tracker.pendingAmount;
                // For the one app type name checked here, amounts are multiplied by 100. For
                // example, a paid total of 12.5 is logged as 1250.0, and as 12.5 for other app
                // types.
                properties.put("OBAmountPaid",
                        Intrinsics.areEqual(tracker.appType.getName(), "GojekSingapore") ? paidAmount * 100.0 : paidAmount);
                // Remaining is the starting outstanding amount minus what this batch paid. For
                // example, 20.0 - 12.5 gives 7.5.
                double remainingAmount = tracker.obAmount - tracker.pendingAmount;
                properties.put("OBAmountRemaining",
                        Intrinsics.areEqual(tracker.appType.getName(), "GojekSingapore") ? remainingAmount * 100.0 : remainingAmount);
                properties.put("Currency", tracker.currency);
                // For example, 4 outstanding trips with 3 paid in this batch gives 1.
                properties.put("OBTripsRemainingCount", tracker.obTripsRemaining - tracker.unusedCounter);
                EventTracker eventTracker = tracker.eventTracker;
                eventTracker.logEvent("OB Payment Result", properties,
                        new LastPeopleEvents("OB Payment Result", tracker.getServiceTypeName(tracker.serviceType)));
                // Reset the per-run payment totals
                tracker.obAmount = 0.0;
                tracker.pendingAmount = 0.0;
                tracker.obTripsRemaining = 0;
                tracker.unusedCounter = 0;
                tracker.currency = null;
                // The stream completes only after the final OrderProgress and the analytics event,
                // so subscribers see the summary before onCompleted.
                PublishSubject publishSubject2 = this.resultSubject;
                if (publishSubject2 != null) {
                    publishSubject2.onCompleted();
                }
                // Releases the finished request subscriptions and drops the subject, so the next
                // settleOrders starts from a fresh state.
                this.subscriptions.clear();
                this.resultSubject = null;
            }
        } catch (JSONException exception) {
            // The JSONException is rethrown through sneakyThrow, so it leaves this method
            // undeclared instead of being wrapped.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original exception object is thrown. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
