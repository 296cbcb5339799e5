/*
 * RxJava 1 source that emits a TextView's text right away and then the new text on every change.
 * Each subscription adds its own TextWatcher and removes it on unsubscribe.
 */
package app.core;

import rx.android.MainThreadSubscription;

import rx.Observable;

import rx.Subscriber;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class TextChangesOnSubscribe implements Observable.OnSubscribe {
    final TextView view;

    public final void call(Object obj) {
        final Subscriber subscriber = (Subscriber) obj;
        // Throws unless called on the main thread, since TextView listeners must be touched there.
        MainThreadSubscription.verifyMainThread();
        final TextWatcher watcher = new TextWatcher() {
            public final void afterTextChanged(Editable editable) {
            }

            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(charSequence);
                }
            }
        };
        // The removal hook is added before the watcher is attached; MainThreadSubscription runs
        // onUnsubscribe on the main thread even when unsubscribing happens elsewhere.
        subscriber.add(new MainThreadSubscription() {
            public final void onUnsubscribe() {
                TextChangesOnSubscribe.this.view.removeTextChangedListener(watcher);
            }
        });
        this.view.addTextChangedListener(watcher);
        subscriber.onNext(this.view.getText());
    }

    public TextChangesOnSubscribe(TextView textView) {
        this.view = textView;
    }
}
