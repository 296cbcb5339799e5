/*
 * Logs any error from the contact search stream under a fixed tag; one shared instance serves
 * every subscriber.
 */
package app.core;

import rx.functions.Action1;

final class ContactSearchErrorLogger<T> implements Action1 {
    public static final ContactSearchErrorLogger INSTANCE = new ContactSearchErrorLogger<>();

    @Override
    public final void call(Object error) {
        Logger.error((Throwable) error, "Error Tracking");
    }
}
