package com.obvaria.rewards.batch;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request body carrying a voucher batch id, sent under "voucher_batch_id", with value equality on
 * that id.
 */
public final class PromoApplyVoucherRequest {

	@SerializedName(value = "voucher_batch_id")
	private final String id;

	/**
	 * Intrinsics.checkParameterIsNotNull throws when str is null, so id is non-null for objects
	 * built here.
	 */
	public PromoApplyVoucherRequest(String str) {
		Intrinsics.checkParameterIsNotNull(str, "id");
		this.id = str;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PromoApplyVoucherRequest) {
				PromoApplyVoucherRequest promoApplyVoucherRequest = (PromoApplyVoucherRequest) obj;
				// Compares ids with null-safe equality; two requests built from equal id strings
				// are equal.
				if (Intrinsics.areEqual(this.id, promoApplyVoucherRequest.id)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		String str = this.id;
		return str != null ? str.hashCode() : 0;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("PromoApplyVoucherRequest(id=");
		sb.append(this.id);
		sb.append(")");
		return sb.toString();
	}
}
