package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2;

import app.core.LocalizedStringProvider;

/**
 * @property IS_NEW_CONTACT_DESIGN_ENABLED Remote config flag used to check if new contact design is enabled or not.
 */
public final class ReverseGeocodeUtilsKt {

    public static final String IS_NEW_CONTACT_DESIGN_ENABLED = "feature_send_redesign_contact";

    /**
     * Check if new contact design is enabled or not.
     *
     * @param firebaseRemoteConfigService Remote config instance.
     */
    public static final boolean isNewContactDesignEnabled(final LocalizedStringProvider firebaseRemoteConfigService) {
        // When the flag is missing from remote config the result is false, so the older contact
        // design is the default.
        return firebaseRemoteConfigService.provider.getBoolean(IS_NEW_CONTACT_DESIGN_ENABLED, false);
    }
}
