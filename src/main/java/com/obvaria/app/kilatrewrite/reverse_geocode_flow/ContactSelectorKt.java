package com.obvaria.app.kilatrewrite.reverse_geocode_flow;

/**
 * Request code used to identify the intent result for select contact.
 */
public final class ContactSelectorKt {
    /**
     * Activity results for contact selection are matched on this value, so no other request
     * started from the same screen may reuse 10.
     */
    public static final int REQUEST_SELECT_CONTACT = 10;
}
