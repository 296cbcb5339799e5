/*
 * Wraps one VoucherBatchResponse read from "voucher_batch", with equality and hashing delegated to
 * it.
 */
package com.obvaria.rewards.batch;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherDetailsData {

    @SerializedName(value = "voucher_batch") public VoucherBatchResponse batchResponse;

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof VoucherDetailsData) {
				VoucherDetailsData voucherDetailsData = (VoucherDetailsData) obj;
				// VoucherBatchResponse does not override equals, so two wrappers are equal only
				// when they hold the same instance or both hold null.
				if (Intrinsics.areEqual(this.batchResponse, voucherDetailsData.batchResponse)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		VoucherBatchResponse voucherBatchResponse = this.batchResponse;
		// Uses the identity-based hash of the batch object, or 0 when it is null.
		return voucherBatchResponse != null ? voucherBatchResponse.hashCode() : 0;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("VoucherDetailsData(batchResponse=");
		sb.append(this.batchResponse);
		sb.append(")");
		return sb.toString();
	}
}
