/*
 * Card whose content key maps to a PillCollectionsContentResponse. Equality, hashing and printing
 * use content alone, so two cards whose inherited cardId, cardType or cardTemplate differ still
 * compare equal when their content matches.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.ActivityLayout;
public final class PillCollectionsCardResponse extends CardTypeResponse implements ActivityLayout {
    @SerializedName(value = "content")
    public PillCollectionsContentResponse content;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PillCollectionsCardResponse) {
            return Intrinsics.areEqual(this.content, ((PillCollectionsCardResponse) obj).content);
        }
        return false;
    }

    /**
     * Null content hashes to 0; otherwise the content's own hash is returned unchanged.
     */
    public final int hashCode() {
        PillCollectionsContentResponse pillCollectionsContentResponse = this.content;
        if (pillCollectionsContentResponse != null) {
            return pillCollectionsContentResponse.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "PillCollectionsCardResponse(content=" + this.content + ")";
    }
}
