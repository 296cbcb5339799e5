/*
 * Builds the one coroutine context used for conversation database work. It combines a
 * single-thread pool named "ConversationsDatabaseAccess" with a handler that sends uncaught
 * failures to ChatLogger under the "Conversations" tag. The context is created once, in the static
 * initialiser, and getDbContext returns that same instance on every call.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;


import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

public final class IoDispatchers {
    private static final CoroutineContext dbContext;

    static {
        String str = "ConversationsDatabaseAccess";
        Intrinsics.checkParameterIsNotNull(str, "name");
        // Logs failures of database coroutines instead of crashing
        final class DbExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            DbExceptionHandler(CoroutineContext.Key key) {
                super(key);
            }

            @Override
            public final void handleException(CoroutineContext context, Throwable exception) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                Intrinsics.checkParameterIsNotNull(exception, "exception");
                String tag = "Conversations";
                Intrinsics.checkParameterIsNotNull(tag, "tag");
                Intrinsics.checkParameterIsNotNull("Conversations db Error", "error");
                Intrinsics.checkParameterIsNotNull(exception, "e");
                ChatLogger.logError(tag, "Conversations db Error", exception);
            }
        }
        // With a single thread, coroutines dispatched here never run in parallel with one another.
        // plus attaches the handler under CoroutineExceptionHandler.Key, which is where coroutine
        // machinery looks up the handler for uncaught exceptions.
        CoroutineContext db_context = ThreadPoolDispatcherKt.newFixedThreadPoolContext(1, str).plus(new DbExceptionHandler(CoroutineExceptionHandler.Key));
        dbContext = db_context;
    }

    public static final CoroutineContext getDbContext() {
        return dbContext;
    }
}
