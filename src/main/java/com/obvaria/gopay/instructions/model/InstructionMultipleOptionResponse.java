/*
 * Gson model of a response carrying a list of Option entries plus search texts. Equality and
 * hashing delegate to the list and the SearchInfo, so two responses match only when every option
 * matches in the same order.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class InstructionMultipleOptionResponse {

    /**
     * May be null if the JSON has no "options" key; hashCode and toString handle that.
     */
    @SerializedName("options")
    public List<Option> option;

    @SerializedName("searchInfo")
    public SearchInfo searchInfo;

    /**
     * List equality compares elements in order, so the same options in a different order make the
     * responses unequal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InstructionMultipleOptionResponse) {
                InstructionMultipleOptionResponse instructionMultipleOptionResponse = (InstructionMultipleOptionResponse) obj;
                if (Intrinsics.areEqual(this.option, instructionMultipleOptionResponse.option) && Intrinsics.areEqual(this.searchInfo, instructionMultipleOptionResponse.searchInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Result is 31 * hash(option list) + hash(searchInfo), with 0 for a null part.
     */
    public final int hashCode() {
        List<Option> option = this.option;
        int i = 0;
        int hashCode = (option != null ? option.hashCode() : 0) * 31;
        SearchInfo searchInfo = this.searchInfo;
        if (searchInfo != null) {
            i = searchInfo.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "InstructionMultipleOptionResponse(option=" + this.option + ", searchInfo=" + this.searchInfo + ")";
    }
}
