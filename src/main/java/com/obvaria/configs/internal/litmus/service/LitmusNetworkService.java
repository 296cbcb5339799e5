/*
 * Retrofit declarations for the experiment service. One GET lists all experiments and the other
 * fetches one by name; each passes the client id and passkey as request headers and returns a Call
 * that the caller must execute or enqueue.
 */
package com.obvaria.configs.internal.litmus.service;

public abstract interface LitmusNetworkService {
	/**
	 * CONNECTION_TIMEOUT with value 5000 is sent as a fixed header on this request.
	 */
	@retrofit2.http.Headers(value = {"CONNECTION_TIMEOUT: 5000"})
	@retrofit2.http.GET(value = "litmus/run/experiments")
	public abstract retrofit2.Call<com.obvaria.configs.internal.litmus.service.LitmusResponse> getAllExperiments(
			@retrofit2.http.Header(value = "X-Client-ID")
					java.lang.String clientId, @retrofit2.http.Header(value = "X-Passkey")
					java.lang.String passkey);

	@retrofit2.http.Headers(value = {"CONNECTION_TIMEOUT: 5000"})
	@retrofit2.http.GET(value = "litmus/run/experiment/{experiment-name}")
	public abstract retrofit2.Call<com.obvaria.configs.internal.litmus.service.LitmusExperimentResponse> getExperiment(
			@retrofit2.http.Header(value = "X-Client-ID")
					java.lang.String clientId, @retrofit2.http.Header(value = "X-Passkey")
					java.lang.String passkey,
			@retrofit2.http.Path(value = "experiment-name")
					java.lang.String experimentName);
}
