/*
 * Retrofit rating endpoints: two reads of the same unrated-bookings path parsed into different
 * models, plus a POST that submits a rating and returns the bare response.
 */
package com.obvaria.orders.dfs;


import rx.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RatingService {
	@GET(value="v2/feedbacks/unrated_bookings")
	Observable<UnratedBookings> getLegacyUnratedBookings();

	@GET(value="v2/feedbacks/unrated_bookings")
	Observable<UnratedOrders> getUnratedOrders();

	@POST(value="v4/feedbacks")
	Observable<Response<Void>> submitRating(@Body UserSubmittedRatingRequest request);
}
