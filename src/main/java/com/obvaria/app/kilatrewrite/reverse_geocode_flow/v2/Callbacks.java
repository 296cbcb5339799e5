package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2;

import com.obvaria.app.kilatrewrite.Receiver;
import com.obvaria.app.kilatrewrite.Sender;

/**
 * Send flow callbacks after each step successfully completed.
 */
public interface Callbacks {

    /**
     * Trigger a callback when destination is confirmed.
     *
     * @param receiver selected destination receiver.
     * @see Receiver
     */
    void onDestinationConfirmed(final Receiver receiver);

    /**
     * Post confirm pickup details.
     *
     * @param sender Sender details.
     * @see Sender
     */
    void onPickupConfirmed(final Sender sender);

    /**
     * Add favorite callback trigger.
     *
     * @param placeId  place identifier.
     * @param category favorite category.
     * @see Type
     */
    void onFavoriteAdded(final String placeId, final Type category);

    /**
     * Callback for back press action.
     *
     * @param from type of the contact card based on {@link Type}.
     * @see Type
     */
    void onBackPressed(final Type from);
}
