/*
 * Gson model for the list-all-experiments reply: a success flag plus an ArrayList of Experiment,
 * with toString, hashCode and equals computed over both fields.
 */
package com.obvaria.configs.internal.litmus.service;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.configs.litmus.Experiment;

import java.util.ArrayList;


public final class LitmusResponse {
	@com.google.gson.annotations.SerializedName(
	value = "success")
	private boolean success;
	@com.google.gson.annotations.SerializedName(
	value = "data")
	public java.util.ArrayList<com.obvaria.configs.litmus.Experiment> data;

	@java.lang.Override()
	public final java.lang.String toString() {
		return new StringBuilder("LitmusResponse(success=").append(success).append(", data=").append(data).append(")")
				.toString();
	}

	@java.lang.Override()
	public final int hashCode() {
		// A true flag contributes 31 and the list hash is added; an empty ArrayList hashes to 1,
		// so success true with an empty list gives 32, and with a null list gives 31.
		int result = (success ? 1 : 0) * 31;
		ArrayList<Experiment> data = this.data;
		return (data != null ? data.hashCode() : 0) + result;
	}

	@java.lang.Override()
	public final boolean equals(java.lang.Object other) {
		if (this != other) {
			if (!(other instanceof LitmusResponse)) {
				return false;
			}
			LitmusResponse response = (LitmusResponse) other;
			// List equality is element by element and depends on order, so the same experiments in
			// a different order make two responses unequal.
			if (success != response.success || !Intrinsics.areEqual(data, response.data)) {
				return false;
			}
		}
		return true;
	}
}
