/*
 * Gson wrapper that reads the response's data array into a list of UnratedBooking.
 */
package com.obvaria.orders.dfs;

import com.obvaria.launchpad.launcher.UnratedBooking;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UnratedBookings {
	@SerializedName(value="data")
	public List<UnratedBooking> bookings;
}
