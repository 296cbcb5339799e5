/*
 * Gson wrapper that reads the response's data array into a list of UnratedOrder.
 */
package com.obvaria.orders.dfs;

import com.obvaria.orders.database.UnratedOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UnratedOrders {
	@SerializedName(value="data")
	public List<UnratedOrder> orders;
}
