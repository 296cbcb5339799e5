package com.obvaria.orders.ui;

import java.util.ArrayList;

import app.core.Observable3;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OrdersNetworkService {
	/**
	 * The customer id is inserted into the URL path, so it must be a valid path segment.
	 */
	@GET(value="gojek/v2/booking/history/{customer_id}")
	Observable3<ArrayList<Object>> getOrdersHistoryByCustomerId(@Path(value="customer_id") String customerId);
}
