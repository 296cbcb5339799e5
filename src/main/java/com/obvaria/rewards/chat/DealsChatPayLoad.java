/*
 * Immutable value holding a voucher's image URL, title, sponsor and batch id, which Gson writes
 * under its own keys; voucherTitle, for example, becomes "voucherName". Construction rejects
 * nulls, and equals, hashCode and toString all use the same four fields.
 */
package com.obvaria.rewards.chat;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DealsChatPayLoad {

    @SerializedName("imageURL")
     private final String imageUrl;

    @SerializedName("voucherName")
    private final String voucherTitle;

    @SerializedName("voucherSponsor")
    private final String voucherSponsor;

    @SerializedName("voucherBatchId")
    private final String voucherBatchId;

    /**
     * Kotlin's Intrinsics throws on each null argument before any field is set, so a built object
     * never holds a null field.
     */
    public DealsChatPayLoad(String imageUrl, String voucherTitle, String voucherSponsor, String voucherBatchId) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(voucherTitle, "voucherTitle");
        Intrinsics.checkParameterIsNotNull(voucherSponsor, "voucherSponsor");
        Intrinsics.checkParameterIsNotNull(voucherBatchId, "voucherBatchId");
        this.imageUrl = imageUrl;
        this.voucherTitle = voucherTitle;
        this.voucherSponsor = voucherSponsor;
        this.voucherBatchId = voucherBatchId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The first branch is taken only for the same reference and falls through to true.
        // Otherwise the result is false unless obj is a DealsChatPayLoad whose four fields all
        // match under the null-aware Intrinsics.areEqual.
        if (!(this != obj)) {

        } else if ((!(obj instanceof DealsChatPayLoad)) || !Intrinsics.areEqual(imageUrl, ((DealsChatPayLoad) obj).imageUrl) || !Intrinsics.areEqual(voucherTitle, ((DealsChatPayLoad) obj).voucherTitle) || !Intrinsics.areEqual(voucherSponsor, ((DealsChatPayLoad) obj).voucherSponsor) || !Intrinsics.areEqual(voucherBatchId, ((DealsChatPayLoad) obj).voucherBatchId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the four field hashes in equals order with multiplier 31, using 0 for null. For hashes
     * a, b, c and d the result is ((a*31+b)*31+c)*31+d, so equal payloads hash alike.
     */
    public final int hashCode() {
        int imageHash = (imageUrl != null ? imageUrl.hashCode() : 0) * 31;
        String title = voucherTitle;
        int titleHash = (imageHash + (title != null ? title.hashCode() : 0)) * 31;
        String sponsor = voucherSponsor;
        int sponsorHash = (titleHash + (sponsor != null ? sponsor.hashCode() : 0)) * 31;
        String batchId = voucherBatchId;
        return sponsorHash + (batchId != null ? batchId.hashCode() : 0);
    }

    public final String toString() {
        return "DealsChatPayLoad(imageUrl=" + imageUrl + ", voucherTitle=" + voucherTitle + ", voucherSponsor=" + voucherSponsor + ", voucherBatchId=" + voucherBatchId + ")";
    }
}
