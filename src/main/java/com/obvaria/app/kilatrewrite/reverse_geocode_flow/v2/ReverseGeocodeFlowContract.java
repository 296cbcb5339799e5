package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2;

import android.net.Uri;

/**
 * Reverse geocode flow specific contract interface.
 */
public interface ReverseGeocodeFlowContract {

    /**
     * Start contact selection flow with a given initiated type.
     *
     * @param initiated initiated type.
     */
    void start(final InitiatedBy initiated);

    /**
     * Contact selection callback after user has selected a contact from contact picker.
     *
     * @param contactUri uri of the selected contact.
     */
    void onContactSelected(final Uri contactUri);

    /**
     * Request to handle onBackPressed.
     */
    void onBackPress();
}
