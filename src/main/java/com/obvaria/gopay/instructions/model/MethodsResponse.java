/*
 * Gson model holding two lists of InstructionMethod, read from the "en" and "id" keys. Value
 * equality and hashing cover both lists in element order.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MethodsResponse {

    /**
     * Either list may be null when its key is absent; callers must check before iterating.
     */
    @SerializedName("en")
    public List<InstructionMethod> en;
    @SerializedName("id")
    public List<InstructionMethod> id;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MethodsResponse) {
                MethodsResponse methodsResponse = (MethodsResponse) obj;
                if (Intrinsics.areEqual(this.en, methodsResponse.en) && Intrinsics.areEqual(this.id, methodsResponse.id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Result is 31 * hash(en) + hash(id), with 0 for a null list. List hashes depend on order, so
     * reordering the methods changes the result.
     */
    public final int hashCode() {
        List<InstructionMethod> en = this.en;
        int i = 0;
        int hashCode = (en != null ? en.hashCode() : 0) * 31;
        List<InstructionMethod> id = this.id;
        if (id != null) {
            i = id.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "MethodsResponse(en=" + this.en + ", id=" + this.id + ")";
    }
}
