/*
 * Does the same wrapping as JourneyExceptionMapper; JourneyRepository installs this instance as
 * its network error hook, which throws a JourneyException wrapping the cause.
 */
package app.core;

import rx.functions.Action1;

import com.obvaria.journeycommon.model.JourneyException;

final class JourneyExceptionMapperHelper<T> implements Action1 {
    public static final JourneyExceptionMapperHelper INSTANCE = new JourneyExceptionMapperHelper<>();

    @Override
    public final void call(Object error) {
        try {
            Throwable cause = (Throwable) error;
            throw new JourneyException(cause);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows the throwable without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // At the call site E is inferred as RuntimeException, so no throws clause is needed, and
        // the erased cast passes the original throwable through.
        throw (E) thrown;
    }
}
