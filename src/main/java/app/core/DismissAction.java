package app.core;

import rx.functions.Func1;

// Turns every click on the positive button into a dismiss action.
final class DismissAction<T, R> implements Func1<T, R> {
    public static final DismissAction INSTANCE = new DismissAction();

    DismissAction() {
    }

    @Override
    public final Object call(Object click) {
        return new TrayAction.ActionDismissed((byte) 0);
    }
}
