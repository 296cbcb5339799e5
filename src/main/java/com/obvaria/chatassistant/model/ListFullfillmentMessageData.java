/*
 * Carries a title, a description and a list of ListItem entries, each mapped by Gson to the
 * same-named JSON key. Two instances are equal only when all three fields match null-safely, and
 * the hash folds the fields in that same order.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ListFullfillmentMessageData {
    @SerializedName("description")
    public final String description;
    @SerializedName("items")
    public final List<ListItem> items;
    @SerializedName("title")
    public final String title;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListFullfillmentMessageData) {
                ListFullfillmentMessageData listFullfillmentMessageData = (ListFullfillmentMessageData) obj;
                if (Intrinsics.areEqual(this.title, listFullfillmentMessageData.title) && Intrinsics.areEqual(this.description, listFullfillmentMessageData.description) && Intrinsics.areEqual(this.items, listFullfillmentMessageData.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int i = 0;
        // The fields are folded as (h(title) * 31 + h(description)) * 31 + h(items), with 0
        // standing for null. For example, a title of "a" with the other two fields null gives 97 *
        // 31 * 31 = 93217.
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String description = this.description;
        int hashCode2 = (hashCode + (description != null ? description.hashCode() : 0)) * 31;
        List<ListItem> list = this.items;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ListFullfillmentMessageData(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through items.
     */
    public ListFullfillmentMessageData(String title, String description, List<ListItem> list) {
        this.title = title;
        this.description = description;
        this.items = list;
    }
}
