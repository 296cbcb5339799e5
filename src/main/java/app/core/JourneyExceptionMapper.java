/*
 * Turns the error passed to call into a thrown JourneyException; sneakyThrow lets any throwable
 * leave call even though Action1 declares none.
 */
package app.core;

import rx.functions.Action1;

import com.obvaria.journeycommon.model.JourneyException;

public final class JourneyExceptionMapper<T> implements Action1 {
    public static final JourneyExceptionMapper INSTANCE = new JourneyExceptionMapper<>();

    @Override
    public final void call(Object error) {
        try {
            // If the argument is not a Throwable, this cast fails, and that ClassCastException is
            // caught and rethrown instead.
            Throwable cause = (Throwable) error;
            throw new JourneyException(cause);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    JourneyExceptionMapper() {
    }

    // rethrows the throwable without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
