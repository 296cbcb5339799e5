package com.obvaria.rewards.batch;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model of the apply-voucher reply, a success flag plus a data payload, with equality and
 * hashing over both fields.
 */
public final class PromoApplyVoucherResponse {

    @SerializedName(value = "data")
    public PromoApplyvoucherData data;
	@SerializedName(value = "success")
    private boolean success;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PromoApplyVoucherResponse)) {
			return false;
		}
		PromoApplyVoucherResponse promoApplyVoucherResponse = (PromoApplyVoucherResponse) obj;
		// Both the flag and the payload must match; the payload comparison is null-safe.
		if ((this.success == promoApplyVoucherResponse.success) && Intrinsics.areEqual(this.data, promoApplyVoucherResponse.data)) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		boolean success = this.success;
		// The flag maps to 1 or 0 and is multiplied by 31 before the payload hash is added; with
		// success true and null data the result is 31.
		int i = success ? 1 : 0;
		if (success) {
			i = 1;
		}
		int result = i * 31;
		PromoApplyvoucherData promoApplyvoucherData = this.data;
		return result + (promoApplyvoucherData != null ? promoApplyvoucherData.hashCode() : 0);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("PromoApplyVoucherResponse(success=");
		sb.append(this.success);
		sb.append(", data=");
		sb.append(this.data);
		sb.append(")");
		return sb.toString();
	}
}
