/*
 * Carries the balance data found under the "gopay" key of an edit-destination error body, and
 * bases equality, hashing and toString on that single field. The public no-argument constructor is
 * the way in, and it passes through the private constructors without setting anything.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EditDestinationErrorResponse {
    // Filled in by Gson through reflection.
    @SerializedName("gopay")
    public final CurrentBalanceResponse currentBalanceResponse = null;

    /**
     * The public constructor reaches the char constructor through this one, and that constructor
     * sets nothing, so the field keeps its null initializer until deserialization writes it.
     */
    private EditDestinationErrorResponse(byte b) {
        this('\0');
    }

    private EditDestinationErrorResponse(char c) {
    }

    public EditDestinationErrorResponse() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditDestinationErrorResponse) {
                if (!Intrinsics.areEqual(this.currentBalanceResponse, ((EditDestinationErrorResponse) obj).currentBalanceResponse)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CurrentBalanceResponse currentBalanceResponse = this.currentBalanceResponse;
        return currentBalanceResponse != null ? currentBalanceResponse.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "EditDestinationErrorResponse(currentBalanceResponse=" + this.currentBalanceResponse + ")";
    }
}
