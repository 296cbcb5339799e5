/*
 * RxJava 1 source of TextChangeEvent values for a TextView: one event for the current text on
 * subscribe, then one per change with the start, before and count that onTextChanged reports.
 */
package app.core;

import rx.android.MainThreadSubscription;

import rx.Observable;

import rx.Subscriber;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class ViewTextChangeOnSubscribe implements Observable.OnSubscribe {
    final TextView view;

    public final void call(Object obj) {
        final Subscriber subscriber = (Subscriber) obj;
        MainThreadSubscription.verifyMainThread();
        final TextWatcher watcher = new TextWatcher() {
            public final void afterTextChanged(Editable editable) {
            }

            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!subscriber.isUnsubscribed()) {
                    // The check keeps a change that arrives after unsubscribe, but before the
                    // watcher is removed on the main thread, from emitting anything.
                    subscriber.onNext(TextChangeEvent.create(ViewTextChangeOnSubscribe.this.view, charSequence, start, before, count));
                }
            }
        };
        subscriber.add(new MainThreadSubscription() {
            public final void onUnsubscribe() {
                ViewTextChangeOnSubscribe.this.view.removeTextChangedListener(watcher);
            }
        });
        this.view.addTextChangedListener(watcher);
        // The initial event reports start 0, before 0 and count 0, so it marks the full current
        // text rather than an edit.
        subscriber.onNext(TextChangeEvent.create(this.view, this.view.getText(), 0, 0, 0));
    }

    public ViewTextChangeOnSubscribe(TextView textView) {
        this.view = textView;
    }
}
