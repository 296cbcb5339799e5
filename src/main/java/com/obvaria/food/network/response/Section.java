/*
 * Holds one section from JSON, with an id, a name and a list of item strings, all public and
 * mutable. It has no constructor of its own, so Gson leaves any absent key null. equals, hashCode
 * and toString all use the order id, name, items.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Section {
    @SerializedName("id")
    public String id;
    @SerializedName("items")
    public List<String> items;
    @SerializedName("name")
    public String name;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Section) && Intrinsics.areEqual(this.id, ((Section) other).id) && Intrinsics.areEqual(this.name, ((Section) other).name) && Intrinsics.areEqual(this.items, ((Section) other).items);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field counts as 0 in the 31-based hash, so a section with all three fields
        // null hashes to 0.
        int itemsHash = 0;
        String id = this.id;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        result = ((name != null ? name.hashCode() : 0) + result) * 31;
        List<String> items = this.items;
        if (items != null) {
            itemsHash = items.hashCode();
        }
        return result + itemsHash;
    }

    @Override
    public final String toString() {
        return "Section(id=" + this.id + ", name=" + this.name + ", items=" + this.items + ")";
    }
}
