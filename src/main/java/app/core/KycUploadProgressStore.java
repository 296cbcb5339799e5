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

    /**
     * The recent P2P transfer contacts kept in preferences as a JSON list; none stored gives an
     * empty list.
     */
    public final java.util.ArrayList<com.obvaria.gopay.transfer.selectContact.model.RecentP2PContact> getSuccessfulP2PTransferContacts() {
        String string = this.preferences.getString("SUCCESSFUL_P2P_TRANSFER_CONTACTS", null);
        if (string == null || string.length() == 0) {
            return new java.util.ArrayList<>();
        }
        return this.gson.fromJson(string, new KycUploadProgressStoreContactsReadTypeToken(this).getType());
    }

    /**
     * Puts the contact of a successful P2P transfer first in the recent list, one entry per
     * phone number.
     */
    public final void saveRecentContact(String name, String phoneNumber, String qrId) {
        java.util.ArrayList<com.obvaria.gopay.transfer.selectContact.model.RecentP2PContact> contacts = getSuccessfulP2PTransferContacts();
        contacts.removeIf(contact -> phoneNumber.equals(contact.phoneNumber));
        contacts.add(0, new com.obvaria.gopay.transfer.selectContact.model.RecentP2PContact(name, phoneNumber, qrId, new java.util.Date()));
        this.preferences.edit().putString("SUCCESSFUL_P2P_TRANSFER_CONTACTS",
                this.gson.toJson(contacts, new KycUploadProgressStoreContactsWriteTypeToken(this).getType())).apply();
    }

    /** Counts one more showing of the GoPay promo animation. */
    public final void incrementPromoAnimationCount() {
        preferences.edit().putInt("PROMO_ANIMATION_COUNT", preferences.getInt("PROMO_ANIMATION_COUNT", 0) + 1).apply();
    }

    /** Whether the top-up onboarding has been shown once (any of its exits marks it). */
    public final boolean isTopUpOnboardingShown() {
        return preferences.getBoolean("TOP_UP_ONBOARDING_SHOWN", false);
    }

    public final void setTopUpOnboardingShown() {
        preferences.edit().putBoolean("TOP_UP_ONBOARDING_SHOWN", true).apply();
    }
}
