/*
 * Wraps a SharedPreferences store for ride settings and keeps one shared instance in a static
 * field that callers set and read. getInstance returns null until setInstance has run.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

public final class RidePreference
{
    public static final Companion Companion;
    private static RidePreference instance;

    public final SharedPreferences preferences;

    public RidePreference(SharedPreferences sharedPreference)
    {
        Intrinsics.checkParameterIsNotNull(sharedPreference, "sharedPreference");
        this.preferences = sharedPreference;
    }

    public static final void setInstance(RidePreference ridePreference)
    {
        RidePreference.instance = ridePreference;
    }

    public static final RidePreference getInstance()
    {
        return RidePreference.instance;
    }

    /** Whether the ride-screen tour step stored under key has been seen. */
    public final boolean rideCenterTourCompleted(String key)
    {
        // A key that was never stored counts as not completed.
        return this.preferences.getBoolean(key, false);
    }

    /**
     * The Companion holder is created once, when the class is loaded.
     */
    static
    {
        Companion = new Companion((byte)0);
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(byte b)
        {
            this();
        }
    }
}
