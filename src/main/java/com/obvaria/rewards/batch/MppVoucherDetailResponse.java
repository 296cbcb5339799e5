package com.obvaria.rewards.batch;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson wrapper whose only content is the "data" object; equality, hash and text form all derive
 * from that one field.
 */
public final class MppVoucherDetailResponse {

	@SerializedName(value = "data")
	public VoucherDetailsData data;

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof MppVoucherDetailResponse) {
				MppVoucherDetailResponse mppVoucherDetailResponse = (MppVoucherDetailResponse) obj;
				// Intrinsics.areEqual is null-safe, so two responses that both have null data are
				// equal.
				if (Intrinsics.areEqual(this.data, mppVoucherDetailResponse.data)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		VoucherDetailsData voucherDetailsData = this.data;
		// Null data hashes to 0, matching the null case in equals.
		return voucherDetailsData != null ? voucherDetailsData.hashCode() : 0;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("MppVoucherDetailResponse(data=");
		sb.append(this.data);
		sb.append(")");
		return sb.toString();
	}
}
