/*
 * Retrofit interface that loads the food card list, with all the request context sent as headers,
 * plus a small value holder for a card request's status, source and service type.
 */
package com.obvaria.food.network.api;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.shuffle.CardBaseResponse;


import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CardApi {
    /**
     * Every argument is a header string; Retrofit leaves out any header whose argument is null.
     */
    @GET("v2/customer/cards/food")
    Observable<CardBaseResponse> getCards(@Header("X-UserTimezone") String userTimezone, @Header("X-Location") String location, @Header("X-Location-Accuracy") String locationAccuracy, @Header("X-Invalidate-Cache") String invalidateCache);

    final class CardRequestInfo {
        public String status;
        public String source;
        public String serviceType;

        private CardRequestInfo() {
        }

        /**
         * Rejects null for all three fields, while the private no-argument constructor leaves them
         * null.
         */
        public CardRequestInfo(String status, String source, String serviceType) {
            Intrinsics.checkNotNull(status, "status");
            Intrinsics.checkNotNull(source, "source");
            Intrinsics.checkNotNull(serviceType, "serviceType");
            this.status = status;
            this.source = source;
            this.serviceType = serviceType;
        }
    }
}
