package com.obvaria.rewards.batch;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Payload holding the deep link string from "deep_link", compared and hashed by that string alone.
 */
public final class PromoApplyvoucherData {

    @SerializedName(value = "deep_link") public String deeplink;

    /**
     * A null deeplink is accepted here, and equals and hashCode both handle it.
     */
    public PromoApplyvoucherData(String deeplink) {
        this.deeplink = deeplink;
    }

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PromoApplyvoucherData) {
				PromoApplyvoucherData promoApplyvoucherData = (PromoApplyvoucherData) obj;
				if (Intrinsics.areEqual(this.deeplink, promoApplyvoucherData.deeplink)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		String str = this.deeplink;
		// Example: a null link hashes to 0, so two instances with null links are equal and share a
		// hash.
		return str != null ? str.hashCode() : 0;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("PromoApplyvoucherData(deeplink=");
		sb.append(this.deeplink);
		sb.append(")");
		return sb.toString();
	}
}
