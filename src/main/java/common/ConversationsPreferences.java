/*
 * Stores the SB id, SB token and profile id, plus a contact-persistence flag, in a private
 * SharedPreferences file named ConversationsPreferences, and reports whether a complete set of the
 * three credentials is stored.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConversationsPreferences {
    public final SharedPreferences sharedPreferences;

    public ConversationsPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConversationsPreferences", 0);
        this.sharedPreferences = sharedPreferences;
    }

    public final void saveSendbirdCredentials(String sendbirdId, String sendbirdToken, String profileId) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString("SBId", sendbirdId);
        editor.putString("SBToken", sendbirdToken);
        editor.putString("ProfileId", profileId);
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // all three keys are committed together in one edit.
        editor.apply();
    }

    public final void shouldPersistContacts(boolean shouldPersist) {
        this.sharedPreferences.edit().putBoolean("shouldPersistContacts", shouldPersist).apply();
    }

    public final String getProfileId() {
        // Null when no profile id has been saved yet.
        return this.sharedPreferences.getString("ProfileId", null);
    }

    /**
     * True only when all three keys hold non-empty strings; for example, a token saved as an empty
     * string gives false.
     */
    public final boolean hasSendbirdCredentials() {
        CharSequence sendbirdId = this.sharedPreferences.getString("SBId", null);
        if (sendbirdId != null && sendbirdId.length() != 0) {
            CharSequence sendbirdToken = this.sharedPreferences.getString("SBToken", null);
            if (sendbirdToken != null && sendbirdToken.length() != 0) {
                CharSequence profileId = this.sharedPreferences.getString("ProfileId", null);
                if (profileId != null && profileId.length() != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
