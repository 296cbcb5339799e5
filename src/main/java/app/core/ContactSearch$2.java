package app.core;

import rx.functions.Action1;

final class ContactSearch$2<T> implements Action1 {
    public static final ContactSearch$2 INSTANCE = new ContactSearch$2<>();

    @Override
    public final void call(Object error) {
        Logger.error((Throwable) error, "Error Tracking");
    }
}
