/*
 * Three display states for the edit-destination control: hidden, shown and usable, or shown but
 * disabled.
 */
package com.obvaria.app.ride.driver_otw.edit_destination;

public enum EDIT_STATE {
    INVISIBLE,
    VISIBLE_AND_ENABLED,
    VISIBLE_AND_DISABLED
}
