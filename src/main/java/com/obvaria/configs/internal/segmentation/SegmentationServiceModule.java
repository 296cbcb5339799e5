/*
 * Builds the SegmentationService implementation by handing the Retrofit interface to the given
 * NetworkClient, after rejecting a null client.
 */
package com.obvaria.configs.internal.segmentation;

import kotlin.jvm.internal.Intrinsics;

import app.core.NetworkClient;

public final class SegmentationServiceModule {
    public static final SegmentationService provideSegmentationService(NetworkClient networkClient) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return networkClient.create(SegmentationService.class);
    }
}
