/*
 * Retrofit endpoint that fetches feedback reasons for a locale, emitted as an RxJava Observable.
 */
package com.obvaria.orders.dfs;


import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedbackReasonsService {
	@GET(value="v4/feedback_reasons")
	Observable<FeedbackReasonsResponse> getFeedbackReasons(@Query(value="locale") String locale);
}
