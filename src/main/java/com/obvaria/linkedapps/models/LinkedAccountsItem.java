/*
 * Gson model for one linked account: its identity strings, activation date, unlink URL and two
 * flags. equals and hashCode cover all seven fields, so two items are equal only when every field
 * matches, with nulls counted as equal.
 */
package com.obvaria.linkedapps.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedAccountsItem {
    @SerializedName("activation_date")
    private String activationDate;
    @SerializedName("allow_account_unlink")
    private boolean allowAccountUnlink;
    @SerializedName("association_identifier")
    private String associationIdentifier;
    @SerializedName("association_name")
    private String associationName;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("link_id")
    private String linkId;
    @SerializedName("unlink_url")
    private String unlinkUrl;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LinkedAccountsItem)) {
                return false;
            }
            LinkedAccountsItem linkedAccountsItem = (LinkedAccountsItem) obj;
            // The cheap boolean checks run first, then the null-safe string checks. The first
            // mismatch returns false.
            if (!(this.allowAccountUnlink == linkedAccountsItem.allowAccountUnlink) || !(this.isActive == linkedAccountsItem.isActive) || !Intrinsics.areEqual(this.activationDate, linkedAccountsItem.activationDate) || !Intrinsics.areEqual(this.associationName, linkedAccountsItem.associationName) || !Intrinsics.areEqual(this.associationIdentifier, linkedAccountsItem.associationIdentifier) || !Intrinsics.areEqual(this.unlinkUrl, linkedAccountsItem.unlinkUrl) || !Intrinsics.areEqual(this.linkId, linkedAccountsItem.linkId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The booleans count as 1 or 0. The fields are folded with a multiplier of 31 in the order
        // allowAccountUnlink, isActive, activationDate, associationName, associationIdentifier,
        // unlinkUrl, linkId, matching equals. Example: both flags true and every string null gives
        // 31, 992, 30752, 953312, 29552672, then 916132832. Real string hashes can make the int
        // wrap, which is harmless for hashing.
        boolean allowAccountUnlink = this.allowAccountUnlink;
        int activeHash = 1;
        int unlinkHash = allowAccountUnlink ? 1 : 0;
        int hashCode = unlinkHash * 31;
        boolean isActive = this.isActive;
        if (!isActive) {
            activeHash = 0;
        }
        int hashCode1 = (hashCode + activeHash) * 31;
        String activationDate = this.activationDate;
        int hashCode2 = (hashCode1 + (activationDate != null ? activationDate.hashCode() : 0)) * 31;
        String associationName = this.associationName;
        int hashCode3 = (hashCode2 + (associationName != null ? associationName.hashCode() : 0)) * 31;
        String associationIdentifier = this.associationIdentifier;
        int hashCode4 = (hashCode3 + (associationIdentifier != null ? associationIdentifier.hashCode() : 0)) * 31;
        String unlinkUrl = this.unlinkUrl;
        int hashCode5 = (hashCode4 + (unlinkUrl != null ? unlinkUrl.hashCode() : 0)) * 31;
        String linkId = this.linkId;
        // A null linkId adds nothing to the final sum.
        int linkIdHash = 0;
        if (linkId != null) {
            linkIdHash = linkId.hashCode();
        }
        return hashCode5 + linkIdHash;
    }

    @Override
    public final String toString() {
        // Lists the fields in the same order hashCode combines them.
        return "LinkedAccountsItem(allowAccountUnlink=" + this.allowAccountUnlink + ", isActive=" + this.isActive + ", activationDate=" + this.activationDate + ", associationName=" + this.associationName + ", associationIdentifier=" + this.associationIdentifier + ", unlinkUrl=" + this.unlinkUrl + ", linkId=" + this.linkId + ")";
    }
}
