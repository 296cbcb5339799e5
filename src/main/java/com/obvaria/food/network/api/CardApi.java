package com.obvaria.food.network.api;

import com.obvaria.food.network.response.shuffle.CardBaseResponse;

import core.Checks;
import app.core.Observable3;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CardApi {
    /**
     * All four values are sent as request headers, not query parameters.
     */
    @GET("v2/customer/cards/food")
    Observable3<CardBaseResponse> getCards(@Header("X-UserTimezone") String userTimezone, @Header("X-Location") String location, @Header("X-Location-Accuracy") String locationAccuracy, @Header("X-Invalidate-Cache") String invalidateCache);

    final class CardRequestInfo {
        public String status;
        public String source;
        public String serviceType;

        private CardRequestInfo() {
        }

        /**
         * All three fields must be non-null; the private constructor leaves them null for
         * reflective creation.
         */
        public CardRequestInfo(String status, String source, String serviceType) {
            Checks.checkNotNull(status, "status");
            Checks.checkNotNull(source, "source");
            Checks.checkNotNull(serviceType, "serviceType");
            this.status = status;
            this.source = source;
            this.serviceType = serviceType;
        }
    }
}
