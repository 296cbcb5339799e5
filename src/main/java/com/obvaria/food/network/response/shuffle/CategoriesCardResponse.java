/*
 * Card whose content key maps to a CategoriesContentResponse. Equality and hashing use content
 * alone, so the inherited cardId, cardType and cardTemplate take no part: two cards with different
 * ids but equal content compare equal and hash alike.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.ActivityLayout;
public final class CategoriesCardResponse extends CardTypeResponse implements ActivityLayout {
    @SerializedName(value = "content")
    public CategoriesContentResponse content;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CategoriesCardResponse) {
            return Intrinsics.areEqual(this.content, ((CategoriesCardResponse) obj).content);
        }
        return false;
    }

    /**
     * Null content hashes to 0; otherwise the content's own hash is returned unchanged.
     */
    public final int hashCode() {
        CategoriesContentResponse categoriesContentResponse = this.content;
        if (categoriesContentResponse != null) {
            return categoriesContentResponse.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "CategoriesCardResponse(content=" + this.content + ")";
    }
}
