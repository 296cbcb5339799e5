package afu.org.checkerframework.checker.regex;

import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Intent helpers used by callers that start activities by class name.
 */
public final class RegexUtil {
    private RegexUtil() {
    }

    /**
     * A main-thread coroutine scope for work started by the given screen; the screen cancels it
     * when it goes away.
     */
    public static CoroutineScope ˏ(Context context) {
        return CoroutineScopeKt.MainScope();
    }

    /**
     * An explicit intent for the activity with the given class name in this app's package.
     */
    public static Intent ˊ(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    /**
     * The activity behind the given context, unwrapping context wrappers; null when there is none.
     */
    public static android.app.Activity ˎ(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
