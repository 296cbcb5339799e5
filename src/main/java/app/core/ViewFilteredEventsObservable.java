/*
 * RxJava 1 source of editor action ids from a TextView that emits an id only when the predicate
 * accepts it. Subscribing installs the view's editor-action listener, and unsubscribing sets it
 * back to null.
 */
package app.core;

import rx.Subscriber;
import rx.android.MainThreadSubscription;

import rx.functions.Func1;

import rx.Observable;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ViewFilteredEventsObservable implements Observable.OnSubscribe {
    final Func1<? super Integer, Boolean> predicate;
    final TextView view;

    public final void call(final Object obj) {
        final Subscriber subscriber = (Subscriber) obj;
        MainThreadSubscription.verifyMainThread();
        final TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The predicate sees only the action id, and its result is also returned to
                // Android as whether the action was consumed; a predicate matching only one id
                // lets all other ids take the view's default handling.
                boolean booleanValue = ViewFilteredEventsObservable.this.predicate.call(Integer.valueOf(i)).booleanValue();
                if (booleanValue && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(Integer.valueOf(i));
                }
                return booleanValue;
            }
        };
        subscriber.add(new MainThreadSubscription() {
            public final void onUnsubscribe() {
                ViewFilteredEventsObservable.this.view.setOnEditorActionListener(null);
            }
        });
        this.view.setOnEditorActionListener(onEditorActionListener);
    }

    public ViewFilteredEventsObservable(TextView textView, Func1<? super Integer, Boolean> func1) {
        this.view = textView;
        this.predicate = func1;
    }
}
