/*
 * Gson model of one selectable instruction method with five public, mutable string fields. Value
 * equality and a 31-based combined hash cover all five fields, so equal field values mean equal
 * objects.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are public and non-final, so they can be null or changed after Gson fills them.
 */
public final class InstructionMethod {

    @SerializedName("identifier")
    public String identifier;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("imageURL")
    public String imageUrl;

    @SerializedName("type")
    public String type;

    /**
     * Equal only if all five fields match pairwise, nulls counting as equal to nulls.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InstructionMethod) {
                InstructionMethod instructionMethod = (InstructionMethod) obj;
                if (Intrinsics.areEqual(this.identifier, instructionMethod.identifier) && Intrinsics.areEqual(this.name, instructionMethod.name) && Intrinsics.areEqual(this.description, instructionMethod.description) && Intrinsics.areEqual(this.imageUrl, instructionMethod.imageUrl) && Intrinsics.areEqual(this.type, instructionMethod.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the five hashes left to right as (((id*31 + name)*31 + description)*31 + imageUrl)*31
     * + type, using 0 for null. Because the fields are mutable, changing one after the object is
     * put in a hash-based collection leaves it under its old hash, and it can no longer be found
     * there.
     */
    public final int hashCode() {
        String identifier = this.identifier;
        int i = 0;
        int identifierHash = (identifier != null ? identifier.hashCode() : 0) * 31;
        String name = this.name;
        int nameHash = (identifierHash + (name != null ? name.hashCode() : 0)) * 31;
        String description = this.description;
        int descriptionHash = (nameHash + (description != null ? description.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        int imageUrlHash = (descriptionHash + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        String type = this.type;
        if (type != null) {
            i = type.hashCode();
        }
        return imageUrlHash + i;
    }

    public final String toString() {
        return "InstructionMethod(identifier=" + this.identifier + ", name=" + this.name + ", description=" + this.description + ", imageUrl=" + this.imageUrl + ", type=" + this.type + ")";
    }
}
