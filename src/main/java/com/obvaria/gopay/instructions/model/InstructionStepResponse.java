/*
 * Gson wrapper holding a single Option under the "option" key. Equality and hashing delegate to
 * that option.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class InstructionStepResponse {

    @SerializedName("option")
    public Option option;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InstructionStepResponse) {
                InstructionStepResponse instructionStepResponse = (InstructionStepResponse) obj;
                if (Intrinsics.areEqual(this.option, instructionStepResponse.option)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the option's own hash, or 0 when no option was set.
     */
    public final int hashCode() {
        Option option = this.option;
        if (option != null) {
            return option.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "InstructionStepResponse(option=" + this.option + ")";
    }
}
