/*
 * Retrofit interface whose single GET call emits the segment tags response once.
 */
package com.obvaria.configs.internal.segmentation;

import rx.Single;


import retrofit2.http.GET;

public interface SegmentationService {
    @GET("v1/member/segments")
    Single<SegmentationReponse> getTags();
}
