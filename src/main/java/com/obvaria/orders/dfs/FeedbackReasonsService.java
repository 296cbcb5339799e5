package com.obvaria.orders.dfs;

import app.core.Observable3;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedbackReasonsService {
	/**
	 * The locale goes out as a query parameter, so reason texts are fetched per language.
	 */
	@GET(value="v4/feedback_reasons")
	Observable3<FeedbackReasonsResponse> getFeedbackReasons(@Query(value="locale") String locale);
}
