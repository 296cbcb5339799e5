package com.obvaria.app.chat.network;

import com.obvaria.app.chat.network.models.ChannelCreationResponse;
import com.obvaria.app.chat.network.models.ChatBookingDetail;
import com.obvaria.app.chat.network.models.CreateChannelRequest;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Interface provider for chat endpoints
 */
public interface ChatApi {

    /**
     * The leading slash resolves against the host root and drops any path in the base URL.
     */
    @PUT("/v1/{user_type}/channel")
    Observable<ChannelCreationResponse> createChannel(@Path("user_type") String userType, @Body CreateChannelRequest request);

    /**
     * No leading slash, so this resolves relative to the base URL's path.
     */
    @GET("gojek/v2/booking/findByOrderNo/{orderNo}")
    Observable<ChatBookingDetail> getBookingStatusByOrderNo(@Path("orderNo") String orderNo);
}
