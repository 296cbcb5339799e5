/*
 * Reads and writes app state in shared preferences: cached-user detection, per-app default payment
 * options, and single-string values such as the profile info hash and the PIN. Writes use apply,
 * which updates the in-memory values at once and saves to disk in the background.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final String profileCacheKey = "cached_detailed_profile";
    public final String selfieImageKey = "selfie_image";
    public final String documentImageKey = "document_image";
    public final String documentTypeKey = "document_type";
    public final String rejectedStatus = "REJECTED";
    public final String fingerprintDeniedStatus = "FINGERPRINT_DENIED_BY_USER";

    public PreferenceStore(SharedPreferences preferences) {
        Intrinsics.checkParameterIsNotNull(preferences, "sharedPreference");
        this.preferences = preferences;
    }

    /**
     * A cached user needs the image hash plus at least one of three other keys. For example, the
     * image hash with the PIN alone returns true, while the other three keys without the image
     * hash return false.
     */
    public final boolean hasCachedUser() {
        String imageHash = preferences.getString("user_image_hash", null);
        if (imageHash == null) {
            return false;
        }
        if (preferences.getString("clever_tap_key", null) != null) {
            return true;
        }
        if (preferences.getString("user_profile_info_hash", null) != null) {
            return true;
        }
        return preferences.getString("user_pin", null) != null;
    }

    public final void saveUserKeys(String imageHash, String clevertapKey) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_image_hash", imageHash);
        editor.putString("clever_tap_key", clevertapKey);
        editor.apply();
    }

    public final String getDefaultPaymentOption(String appType) {
        Intrinsics.checkParameterIsNotNull(appType, "appType");
        // The key is the prefix followed by appType, so each app type keeps its own default; a
        // missing entry reads as NOT_SET.
        String defaultPaymentOptionType = preferences.getString("payment_widget_default_payment_option" + String.valueOf(appType), "NOT_SET");
        Intrinsics.checkExpressionValueIsNotNull(defaultPaymentOptionType, "sharedPreference.getStri…ymentOptionTypes.NOT_SET)");
        return defaultPaymentOptionType;
    }

    public final void setDefaultPaymentOption(String appType, String paymentOptionType) {
        Intrinsics.checkParameterIsNotNull(appType, "appType");
        Intrinsics.checkParameterIsNotNull(paymentOptionType, "methodname");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("payment_widget_default_payment_option" + String.valueOf(appType), paymentOptionType);
        editor.apply();
    }

    public final void setDefaultPaymentOptionId(String appType, String paymentOptionId) {
        Intrinsics.checkParameterIsNotNull(appType, "appType");
        SharedPreferences.Editor editor = preferences.edit();
        // The id key adds _id to the same prefix, which keeps it apart from the type key. Passing
        // a null id to putString removes the entry, and the getter then returns the empty string.
        editor.putString("payment_widget_default_payment_option_id" + String.valueOf(appType), paymentOptionId);
        editor.apply();
    }

    public final String getDefaultPaymentOptionId(String appType) {
        Intrinsics.checkParameterIsNotNull(appType, "appType");
        return preferences.getString("payment_widget_default_payment_option_id" + String.valueOf(appType), "");
    }

    /** The IV of the fingerprint-encrypted user key. */
    public final void saveUserProfileInfoHash(String hash) {
        preferences.edit().putString("user_profile_info_hash", hash).apply();
    }

    public final void setPin(String pin) {
        // Stored under one of the keys hasCachedUser checks, so setting it after the image hash
        // marks a cached user.
        preferences.edit().putString("user_pin", pin).apply();
    }
}
