package app.core;

/**
 * Holds only the log tag that every class here passes to Log.d.
 */
public final class Constants {
    public static String TAG = "TESTFAIRYSDK";
}
