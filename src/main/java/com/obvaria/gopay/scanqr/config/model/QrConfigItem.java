/*
 * Gson fills this model from one JSON entry of a QR config, with "name" going to activityName and
 * "data" going to activityDataDeepLink. It is compared by value so that lists of items inside
 * QrConfig compare element by element.
 */
package com.obvaria.gopay.scanqr.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class QrConfigItem {
    @SerializedName("data")
    public String activityDataDeepLink;
    @SerializedName("name")
    public String activityName;

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once, and any other type or null returns false.
        if (this != other) {
            if (other instanceof QrConfigItem) {
                QrConfigItem qrConfigItem = (QrConfigItem) other;
                // Both fields must match, and two null values count as equal.
                if (Intrinsics.areEqual(this.activityName, qrConfigItem.activityName) && Intrinsics.areEqual(this.activityDataDeepLink, qrConfigItem.activityDataDeepLink)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.activityName;
        int deepLinkHash = 0;
        // The result is 31 × hash(activityName) + hash(activityDataDeepLink), with null counted as
        // 0, so an item with both fields null hashes to 0, and one with only a name hashes to 31 ×
        // the name's hash.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String deepLink = this.activityDataDeepLink;
        if (deepLink != null) {
            deepLinkHash = deepLink.hashCode();
        }
        return hashCode + deepLinkHash;
    }

    @Override
    public final String toString() {
        return "QrConfigItem(activityName=" + this.activityName + ", activityDataDeepLink=" + this.activityDataDeepLink + ")";
    }
}
