/*
 * Global hooks shared by the scheduler code. onError prints an error and hands it to the current
 * thread's uncaught-exception handler, wrapping errors not classed as bugs. initScheduler runs a
 * factory and turns a null result or any failure into an unchecked throw. Schedulers2 calls
 * initScheduler from its static block.
 */
package app.core;

import com.google.android.gms.location.LocationResult;
import dagger.internal.Preconditions;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

public final class Plugins {
    public static void onError(Throwable error) {
        // A null error is replaced so the handler always receives a throwable.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!Plugins.isBug(error)) {
            error = new UndeliverableException(error);
        }

        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    private static boolean isBug(Throwable error) {
        return error instanceof OnErrorNotImplementedException || error instanceof MissingBackpressureException || error instanceof IllegalStateException || error instanceof NullPointerException || error instanceof IllegalArgumentException || error instanceof CompositeException;

    }

    public static LocationResult initScheduler(Callable<LocationResult> handler) {
        try {
            // A null result fails the check, and that failure or any exception from call() goes
            // through wrapOrThrow and is rethrown unchecked.
            return Preconditions.checkNotNull(handler.call(), "Scheduler Callable result can't be null");

        } catch (Throwable error) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
    }
}
