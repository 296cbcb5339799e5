/*
 * Gson model holding two InstructionStep values under the "en" and "id" keys, compared and hashed
 * as a pair.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Option {

    @SerializedName("en")
    public InstructionStep en;
    @SerializedName("id")
    public InstructionStep id;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Option) {
                Option option = (Option) obj;
                if (Intrinsics.areEqual(this.en, option.en) && Intrinsics.areEqual(this.id, option.id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes 31 * hash(en) + hash(id), so swapping the two steps generally changes the result.
     */
    public final int hashCode() {
        InstructionStep en = this.en;
        int i = 0;
        int hashCode = (en != null ? en.hashCode() : 0) * 31;
        InstructionStep id = this.id;
        if (id != null) {
            i = id.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "Option(en=" + this.en + ", id=" + this.id + ")";
    }
}
