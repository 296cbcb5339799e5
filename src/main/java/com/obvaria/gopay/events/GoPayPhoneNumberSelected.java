/*
 * Event payload for selecting a phone number. It holds the source, the number and the selection
 * type, none of them null-checked.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

/**
 * @details UI Events to fire on selecting a phone number
 */
public final class GoPayPhoneNumberSelected {
    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "PhoneNumber")
    private final String phoneNumber;
    @SerializedName(value = "SelectionType")
    private final String selectionType;
    /**
     * The only constructor sets this to true and the field is final, so every instance serializes
     * NewRedesign as true.
     */
    @SerializedName(value = "NewRedesign")
    private final boolean newRedesign;

    public GoPayPhoneNumberSelected(String source, String phoneNumber, String selectionType) {
        this.source = source;
        this.phoneNumber = phoneNumber;
        this.selectionType = selectionType;
        this.newRedesign = true;
    }
}
