package app.core;

import android.content.SharedPreferences;

import com.obvaria.gopay.kyc.model.KycUploadProgressState;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class KycUploadProgressStore {
    /**
     * Dates are read and written as year-month-day only, so any time of day is lost.
     */
    public Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    public SharedPreferences preferences;
    // Preference key set when the user turns down the fingerprint prompt.
    public final String fingerprintDeniedStatus = "FINGERPRINT_DENIED_BY_USER";

    public KycUploadProgressStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A missing or empty stored value gives a fresh default state instead of null.
     */
    public final KycUploadProgressState loadUploadProgressState() {
        String string = this.preferences.getString("kyc_upload_progress_state", null);
        if (string == null || string.length() == 0) {
            return new KycUploadProgressState();
        }
        // Malformed JSON makes Gson throw rather than return the default.
        return this.gson.fromJson(string, KycUploadProgressState.class);
    }

    /** Counts one more showing of the GoPay promo animation. */
    public final void incrementPromoAnimationCount() {
        preferences.edit().putInt("PROMO_ANIMATION_COUNT", preferences.getInt("PROMO_ANIMATION_COUNT", 0) + 1).apply();
    }
}
