/*
 * Gson model of the feedback reasons response, holding a data list of reasons, a success flag and
 * an error list, with value equality over all three fields.
 */
package com.obvaria.orders.dfs;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.orders.database.FeedbackReason;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;


public final class FeedbackReasonsResponse {
	@SerializedName(value="data")
	public ArrayList<FeedbackReason> data;

	@Override
	public final boolean equals(Object other) {
		// The same reference returns true at once; otherwise data, success and errors are compared
		// field by field, where a null list equals only another null list.
		if(this != other) {
			if(!(other instanceof FeedbackReasonsResponse)) {
				return false;
			}

			FeedbackReasonsResponse response = (FeedbackReasonsResponse) other;

			if(!Intrinsics.areEqual(this.data, response.data) || this.success != response.success
					|| !Intrinsics.areEqual(this.errors, response.errors)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public final int hashCode() {
		ArrayList<FeedbackReason> data = this.data;
		// Folds data, success and errors with multiplier 31; for example, all null with success
		// false gives 0, and with success true gives 31.
		int result = (data != null ? data.hashCode() : 0) * 31;
		result = (result + (this.success ? 1 : 0)) * 31;
		ArrayList<String> errors = this.errors;
		return result + (errors != null ? errors.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return new StringBuilder("FeedbackReasonsResponse(data=").append(this.data).append(", success=").append(this.success)
				.append(", errors=").append(this.errors).append(")").toString();
	}

	@SerializedName(value="success")
	private boolean success;
	@SerializedName(value="errors")
	private ArrayList<String> errors;
}
