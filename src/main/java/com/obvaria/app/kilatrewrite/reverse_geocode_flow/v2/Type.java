package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2;

/**
 * Sending flow step classification to identify different steps in the flow (SF-ROG #V2).
 */
public enum Type {
    /**
     * Callbacks use this to say which card, pickup or destination, an event came from.
     */
    PICKUP,
    DESTINATION
}
