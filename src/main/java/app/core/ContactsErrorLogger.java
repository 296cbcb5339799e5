/*
 * Shared Rx error action that logs the received Throwable under the label "Error Tracking".
 * ContactListPresenter uses it as the error handler of its contact load.
 */
package app.core;

import rx.functions.Action1;

final class ContactsErrorLogger<T> implements Action1 {
    public static final ContactsErrorLogger INSTANCE = new ContactsErrorLogger<>();

    @Override
    public final void call(Object it) {
        Logger.error("Error Tracking", (Throwable) it);
    }
}
