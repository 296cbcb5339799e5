/*
 * Gson model for the reply to a single-experiment request, holding a success flag and one
 * Experiment, with toString, hashCode and equals computed over both fields.
 */
package com.obvaria.configs.internal.litmus.service;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.configs.litmus.Experiment;


public final class LitmusExperimentResponse {
	@com.google.gson.annotations.SerializedName(
	value = "success")
	private boolean success;
	@com.google.gson.annotations.SerializedName(
	value = "data")
	public com.obvaria.configs.litmus.Experiment data;

	@java.lang.Override()
	public final java.lang.String toString() {
		return new StringBuilder("LitmusExperimentResponse(success=").append(success).append(", data=").append(data)
				.append(")").toString();
	}

	@java.lang.Override()
	public final int hashCode() {
		// The flag contributes 31 when true and 0 when false, then the hash of data is added, so
		// success true with null data gives 31.
		int result = (success ? 1 : 0) * 31;
		Experiment data = this.data;
		return (data != null ? data.hashCode() : 0) + result;
	}

	@java.lang.Override()
	public final boolean equals(java.lang.Object other) {
		if (this != other) {
			if (!(other instanceof LitmusExperimentResponse)) {
				return false;
			}
			LitmusExperimentResponse response = (LitmusExperimentResponse) other;
			// Intrinsics.areEqual compares without failing on null, so two responses with null
			// data and the same flag are equal.
			if (success != response.success || !Intrinsics.areEqual(data, response.data)) {
				return false;
			}
		}
		return true;
	}
}
