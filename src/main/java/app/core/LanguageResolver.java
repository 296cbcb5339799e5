/*
 * Reads language, customer id and name from the given service's session cache on every call, with
 * no caching here. Both language methods map "id", "vi" and "th" to themselves and any other code
 * to "en", so "fr" yields "en".
 */
package app.core;

/**
 * Resolves the language code from the session cache.
 * Default will be English.
 */
public class LanguageResolver {
    public PreferenceManager preferences;
    public CoreAuthService localeStore;

    public LanguageResolver(PreferenceManager preferences, CoreAuthService service) {
        this.preferences = preferences;
        this.localeStore = service;
    }

    public final String getSupportedLanguageCode() {
        String code;
        // Switching on a null language throws NullPointerException, so the session cache must hold
        // a non-null value.
        switch(this.localeStore.getSessionCache().getLanguage()) {
        case "id":
            code = "id";
            break;
        case "vi":
            code = "vi";
            break;
        case "th":
            code = "th";
            break;
        default:
            code = "en";
        }
        return code;
    }

    public final String getLanguageCode() {
        String code;
        switch(this.localeStore.getSessionCache().getLanguage()) {
        case "id":
            code = "id";
            break;
        case "vi":
            code = "vi";
            break;
        case "th":
            code = "th";
            break;
        default:
            code = "en";
        }
        return code;
    }

    public final String getCustomerId() {
        return this.localeStore.getSessionCache().getCustomerId();
    }

    public final String getCurrentCustomerName() {
        return this.localeStore.getSessionCache().getName();
    }
}
