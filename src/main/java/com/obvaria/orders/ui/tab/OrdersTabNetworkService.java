/*
 * Retrofit endpoint that fetches the customer's active bookings as an RxJava Observable of the
 * parsed list response.
 */
package com.obvaria.orders.ui.tab;

import rx.Observable;

import retrofit2.http.GET;

public interface OrdersTabNetworkService {

    @GET("v1/customers/active_bookings")
    Observable<BookingListResponse> getActiveBookings();
}
