/*
 * Retrofit endpoint that fetches a customer's booking history by id, parsed as an untyped list.
 */
package com.obvaria.orders.ui;


import rx.Observable;
import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OrdersNetworkService {
	@GET(value="gojek/v2/booking/history/{customer_id}")
	Observable<ArrayList<Object>> getOrdersHistoryByCustomerId(@Path(value="customer_id") String customerId);
}
