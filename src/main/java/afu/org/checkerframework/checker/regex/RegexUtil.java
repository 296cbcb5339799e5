package afu.org.checkerframework.checker.regex;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;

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

    /**
     * Whether the current local time is inside the "HH:mm" range [openTime, closeTime); a range
     * whose close is before its open runs past midnight.
     */
    public static boolean isNowWithin(String openTime, String closeTime) {
        int now = minuteOfDay(java.util.Calendar.getInstance());
        int open = minuteOfDay(openTime);
        int close = minuteOfDay(closeTime);
        return close >= open ? (open <= now && now < close) : (now >= open || now < close);
    }

    /**
     * Minutes from the current local time until the given "HH:mm" time today; negative once it has
     * passed.
     */
    public static int minutesUntil(String time) {
        return minuteOfDay(time) - minuteOfDay(java.util.Calendar.getInstance());
    }

    private static int minuteOfDay(java.util.Calendar calendar) {
        return calendar.get(java.util.Calendar.HOUR_OF_DAY) * 60 + calendar.get(java.util.Calendar.MINUTE);
    }

    private static int minuteOfDay(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss", the form analytics "lastUpdatedTime" takes.
     */
    public static String formatedTimeStamp() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
    }

    /**
     * Converts a dp value to whole pixels for the display of the given resources (truncated).
     */
    public static int ˋ(Resources resources, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
