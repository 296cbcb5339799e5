package app.core;

import rx.functions.Func1;

// Lets ticks through while they are within the countdown length.
public final class CallbackRedirectViewCountdownFilter<T, R> implements Func1 {
    private int totalSeconds;

    @Override
    public final Object call(Object obj) {
        // Inclusive, so the tick equal to totalSeconds still arrives and sets off the redirect.
        return ((Long) obj).longValue() <= ((long) this.totalSeconds);
    }

    public CallbackRedirectViewCountdownFilter(int i) {
        this.totalSeconds = i;
    }
}
