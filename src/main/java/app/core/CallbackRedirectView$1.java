package app.core;

import rx.functions.Func1;

// Lets ticks through while they are within the countdown length.
public final class CallbackRedirectView$1<T, R> implements Func1 {
    private int totalSeconds;

    @Override
    public final Object call(Object obj) {
        // Inclusive, so the tick equal to totalSeconds still arrives and sets off the redirect.
        return ((Long) obj).longValue() <= ((long) this.totalSeconds);
    }

    public CallbackRedirectView$1(int i) {
        this.totalSeconds = i;
    }
}
