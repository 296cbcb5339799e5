/*
 * Content block of a categories card: an optional title and a list of CategoryCardResponse items.
 * The public constructor chains to the byte constructor and then to the list constructor, leaving
 * title null and categories as the empty list until Gson fills them from JSON.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

import app.core.ActivityLayout;
public final class CategoriesContentResponse implements ActivityLayout {
    public CategoriesContentResponse() {
        this((byte) 0);
    }

    @SerializedName("title")
    public final String title;
    @SerializedName("categories")
    public final List<CategoryCardResponse> categories;

    /**
     * Rejects a null list; title is not a parameter and is always null here.
     */
    private CategoriesContentResponse(List<CategoryCardResponse> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.title = null;
        this.categories = categories;
    }

    private CategoriesContentResponse(byte unused) {
        this(EmptyList.INSTANCE);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CategoriesContentResponse) {
            CategoriesContentResponse categoriesContentResponse = (CategoriesContentResponse) obj;
            return Intrinsics.areEqual(this.title, categoriesContentResponse.title) && Intrinsics.areEqual(this.categories, categoriesContentResponse.categories);
        }
        return false;
    }

    /**
     * Uses the same 31-based scheme as the other responses, 31 * hash(title) + hash(categories)
     * with null as 0; for a fresh instance that is 0 * 31 + 1 = 1.
     */
    public final int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<CategoryCardResponse> list = this.categories;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "CategoriesContentResponse(title=" + this.title + ", categories=" + this.categories + ")";
    }
}
