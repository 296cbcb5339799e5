/*
 * Rx helpers: applySchedulers moves subscription work to the io scheduler and delivers results on
 * the Android main thread, and delayTask builds on it to run a task on the main thread after a
 * delay. merge and firstKeyOrZero take unnamed.MapFieldLite values passed as Object.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.internal.util.RxRingBuffer;
import rx.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;


public final class RxUtils {
    public static final <T> Observable<T> applySchedulers(Observable<T> $this$applySchedulers) {
        Intrinsics.checkParameterIsNotNull($this$applySchedulers, "$this$applySchedulers");
        // The observeOn buffer is RxRingBuffer.SIZE. subscribeOn sets where the source is
        // subscribed wherever it sits in the chain, so these two calls in this order still give io
        // for the work and the main thread for delivery.
        Observable<T> observedOn = $this$applySchedulers.observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE);
        Observable<T> subscribedOn = observedOn.subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(subscribedOn, "observeOn(AndroidSchedul\u2026scribeOn(Schedulers.io())");
        return subscribedOn;
    }

    public static final Subscription delayTask(final Function0<?> task, long delayInMS) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        // The timer emits a single value after delayInMS milliseconds and then completes.
        Observable<Long> timer = Observable.timer(delayInMS, TimeUnit.MILLISECONDS);
        Intrinsics.checkExpressionValueIsNotNull(timer, "Observable.timer(delayInMS, TimeUnit.MILLISECONDS)");
        // The task runs in onCompleted, on the main thread, while the emitted value goes to a
        // no-op handler. Unsubscribing the returned Subscription before the delay ends keeps the
        // task from running.
        Subscription subscription = applySchedulers(timer).subscribe(NoOpAction1.INSTANCE, NoOpAction2.INSTANCE, new Action0() {
            @Override
            public  final void call() {
                task.invoke();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "Observable.timer(delayIn…}, {}, { task.invoke() })");
        return subscription;
    }

    public static Object merge(Object destination, Object source) {
        unnamed.MapFieldLite $this$merge = (unnamed.MapFieldLite) destination;
        unnamed.MapFieldLite other = (unnamed.MapFieldLite) source;
        // An empty source returns destination unchanged. Otherwise an immutable destination is
        // copied first, so it is never changed in place. Callers must keep the returned map,
        // because it may be a new object.
        if (!other.isEmpty()) {
            if (!$this$merge.isMutable()) {
                $this$merge = $this$merge.mutableCopy();
            }
            $this$merge.mergeFrom(other);
        }
        return $this$merge;
    }

    public static int firstKeyOrZero(Object mapField) {
        AbstractMap map = (unnamed.MapFieldLite) mapField;
        // Returns 0 when the map is empty.
        if (!map.isEmpty()) {
            Iterator it = map.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry next = (Map.Entry) it.next();
                next.getKey();
                next.getValue();
                throw new NoSuchMethodError();
            }
        }
        return 0;
    }

}
