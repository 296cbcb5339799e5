/*
 * Brand identified by an id and a name. Construction rejects null for either, and the one-argument
 * form fills the name with an empty string.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Brand {

    @SerializedName(value = "id")
    public final String id;

    @SerializedName(value = "name")
    public final String name;

    public Brand(final String id, final String name) {
        // Both checks run before any assignment, so a null argument throws before any field is
        // set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    /**
     * Delegates with an empty name, so Brand(x) equals Brand(x, "") but not a brand with the same
     * id and any other name.
     */
    public Brand(final String id) {
        this(id, "");
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Brand)) {
                return false;
            }
            Brand brand = (Brand) o;
            if (!Intrinsics.areEqual(this.id, brand.id) || !Intrinsics.areEqual(this.name, brand.name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int nameHash = 0;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }
        // The result is the id hash times 31 plus the name hash, so swapping the id and name
        // values usually changes the hash.
        return hashCode + nameHash;
    }

    @Override
    public String toString() {
        return "Brand(id=" + this.id + ", name=" + this.name + ")";
    }
}
