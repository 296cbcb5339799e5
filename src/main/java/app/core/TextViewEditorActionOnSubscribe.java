/*
 * RxJava 1 source of editor actions on a TextView that emits only the events the filter accepts.
 * Each subscription installs the view's single editor-action listener and clears it on
 * unsubscribe.
 */
package app.core;

import rx.android.MainThreadSubscription;

import rx.Observable;

import rx.Subscriber;
import rx.functions.Func1;

import android.view.KeyEvent;
import android.widget.TextView;

public final class TextViewEditorActionOnSubscribe implements Observable.OnSubscribe {
    final Func1<? super TextViewEditorActionEvent, Boolean> filter;
    final TextView view;

    public final void call(final Object obj) {
        final Subscriber subscriber = (Subscriber) obj;
        MainThreadSubscription.verifyMainThread();
        final TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                TextViewEditorActionEvent mo = new TextViewEditorActionEvent(view, actionId, event);
                // The filter's answer both decides emission and is returned to Android as the
                // handled flag, so rejected actions fall through to the view's default handling.
                boolean booleanValue = TextViewEditorActionOnSubscribe.this.filter.call(mo).booleanValue();
                if (booleanValue && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(mo);
                }
                return booleanValue;
            }
        };
        subscriber.add(new MainThreadSubscription() {
            public final void onUnsubscribe() {
                // This sets the listener to null, which drops whatever listener the view holds at
                // that moment.
                TextViewEditorActionOnSubscribe.this.view.setOnEditorActionListener(null);
            }
        });
        // Setting the listener replaces any listener already on the view.
        this.view.setOnEditorActionListener(onEditorActionListener);
    }

    public TextViewEditorActionOnSubscribe(TextView view, Func1<? super TextViewEditorActionEvent, Boolean> func1) {
        this.view = view;
        this.filter = func1;
    }
}
