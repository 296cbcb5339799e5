/*
 * Provides the experiment service by having the NetworkClient create an implementation of
 * LitmusNetworkService, after checking that the client is not null.
 */
package com.obvaria.configs.internal.litmus.service;

import kotlin.jvm.internal.Intrinsics;

import app.core.NetworkClient;

public final class LitmusServiceModule {
	public static final com.obvaria.configs.internal.litmus.service.LitmusNetworkService provideLitmusService(
					NetworkClient networkClient) {
		Intrinsics.checkParameterIsNotNull(networkClient, "networkClient");
		return networkClient.create(LitmusNetworkService.class);
	}
}
