/*
 * Gson-mapped festive note choice with an emoji, an image and a title in two languages. Equality
 * and hashing cover all four fields by value. The fields are public, mutable and may each be null.
 */
package com.obvaria.gopay.transfer.v2.reviewpayment.notes;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FestiveNotesItem {
    @SerializedName("emoji")
    public String emoji;
    @SerializedName("image")
    public String image;
    /**
     * The JSON key "title" fills the English title, while "title_id" fills the second-language
     * title.
     */
    @SerializedName("title")
    public String titleEn;
    @SerializedName("title_id")
    public String titleId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FestiveNotesItem) {
            FestiveNotesItem festiveNotesItem = (FestiveNotesItem) obj;
            // Intrinsics.areEqual treats two nulls as equal, so items with the same missing fields
            // still match.
            if (Intrinsics.areEqual(this.image, festiveNotesItem.image) && Intrinsics.areEqual(this.emoji, festiveNotesItem.emoji) && Intrinsics.areEqual(this.titleEn, festiveNotesItem.titleEn) && Intrinsics.areEqual(this.titleId, festiveNotesItem.titleId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String image = this.image;
        // Fields fold in the order image, emoji, titleEn, titleId, with a multiplier of 31 and 0
        // for null, so an item with all fields null hashes to 0. Changing a field after the item
        // is put in a hashed collection changes its hash.
        int hashCode = (image != null ? image.hashCode() : 0) * 31;
        String emoji = this.emoji;
        int hashCode2 = ((emoji != null ? emoji.hashCode() : 0) + hashCode) * 31;
        String titleEn = this.titleEn;
        int hashCode3 = ((titleEn != null ? titleEn.hashCode() : 0) + hashCode2) * 31;
        String titleId = this.titleId;
        return hashCode3 + (titleId != null ? titleId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FestiveNotesItem(image=" + this.image + ", emoji=" + this.emoji + ", titleEn=" + this.titleEn + ", titleId=" + this.titleId + ")";
    }
}
