/*
 * RxJava 2 observable of after-text-change events for one TextView. On subscribe the base class
 * calls registerListener, which attaches a watcher that also serves as the subscriber's
 * Disposable. The base class then emits an initial event holding the view's current Editable, and
 * disposing detaches the watcher.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class TextViewAfterTextChangeOnSubscribe extends InitialValueObservable<TextViewAfterTextChangeEvent> {
    private final TextView view;

    public final TextViewAfterTextChangeEvent initialValue() {
        return TextViewAfterTextChangeEvent.create(this.view, this.view.getEditableText());
    }

    public TextViewAfterTextChangeOnSubscribe(TextView textView) {
        this.view = textView;
    }

    public final void registerListener(io.reactivex.Observer<? super TextViewAfterTextChangeEvent> observer2) {
        AfterTextChangeListener afterTextChangeListener = new AfterTextChangeListener(this.view, observer2);
        // onSubscribe comes before the watcher is attached so the observer holds the Disposable
        // before any event can reach it.
        observer2.onSubscribe(afterTextChangeListener);
        this.view.addTextChangedListener(afterTextChangeListener);
    }

    static final class AfterTextChangeListener extends io.reactivex.android.MainThreadDisposable implements TextWatcher {
        private final io.reactivex.Observer<? super TextViewAfterTextChangeEvent> subscriber;
        private final TextView view;

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        AfterTextChangeListener(TextView textView, io.reactivex.Observer<? super TextViewAfterTextChangeEvent> observer2) {
            this.view = textView;
            this.subscriber = observer2;
        }

        /**
         * Fires after every change to the text, including setText, and emits the Editable Android
         * passes in.
         */
        public void afterTextChanged(Editable editable) {
            this.subscriber.onNext(TextViewAfterTextChangeEvent.create(this.view, editable));
        }

        public final void onDispose() {
            // MainThreadDisposable runs this on the main thread, where the listener must be
            // removed.
            this.view.removeTextChangedListener(this);
        }
    }
}
