/*
 * Wraps the app's SharedPreferences file named by SEND_PREF with typed getters and setters. Each
 * write opens its own editor and calls apply, so the in-memory value changes at once while the
 * disk write happens in the background.
 */
package com.obvaria.app.kilatrewrite.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SendPreference {
    /**
     * Holds the wrapper from the latest getInstance call; each call builds a fresh wrapper and
     * overwrites this field, but all of them read the same preferences file.
     */
    private static SendPreference sendPreference;
    public static final Companion Companion = new Companion();
    /**
     * Public and not final, so changing it before getInstance points new wrappers at a different
     * file, while wrappers already built keep theirs.
     */
    public static String SEND_PREF = "SendPref";
    private final SharedPreferences sharedPreference;

    public static final class Companion {
        public final String getSEND_PREF() {
            return SendPreference.SEND_PREF;
        }

        private Companion() {
        }

        public final SendPreference getInstance(Context context) {
            // Mode 0 is MODE_PRIVATE, so only this app can read the file.
            SharedPreferences sharedPref = context.getSharedPreferences(getSEND_PREF(), 0);
            SendPreference.sendPreference = new SendPreference(sharedPref);
            SendPreference sendPreference = SendPreference.sendPreference;
            return sendPreference;
        }
    }

    public static SendPreference getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public SendPreference(SharedPreferences sharedPreference) {
        this.sharedPreference = sharedPreference;
    }

    public final String getString(String key, String defValue) {
        String string = this.sharedPreference.getString(key, defValue);
        return string;
    }

    public final int getInt(String key, int defValue) {
        return this.sharedPreference.getInt(key, defValue);
    }

    public final boolean getBoolean(String key, boolean defValue) {
        return this.sharedPreference.getBoolean(key, defValue);
    }

    public final long getLong(String key, long defValue) {
        return this.sharedPreference.getLong(key, defValue);
    }

    /**
     * Returns the key it was given rather than the stored value, so callers can chain or log it.
     */
    public final String setString(String key, String value) {
        this.sharedPreference.edit().putString(key, value).apply();
        return key;
    }

    public final void setInt(String key, int value) {
        this.sharedPreference.edit().putInt(key, value).apply();
    }

    public final void setBoolean(String key, boolean value) {
        this.sharedPreference.edit().putBoolean(key, value).apply();
    }

    public final void setLong(String key, long value) {
        SharedPreferences.Editor editor = this.sharedPreference.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public final void remove(String key) {
        this.sharedPreference.edit().remove(key).apply();
    }

    public final void clear() {
        this.sharedPreference.edit().clear().apply();
    }

    public final boolean hasKey(String key) {
        return this.sharedPreference.contains(key);
    }
}
