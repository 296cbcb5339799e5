/*
 * Declares the chat service's HTTP endpoints as a Retrofit interface whose implementation Retrofit
 * generates at runtime. Most calls return RxJava Observables that emit the parsed body, while one
 * profile lookup also exists as a Call for callers that execute it themselves. Paths starting with
 * a slash resolve from the host root; the others resolve relative to the base URL's path.
 */
package com.obvaria.conversations.network;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConversationsApi {
    @GET("v1/chat/channels")
    Observable<GetAllChannelsForUserResponse> getAllChannelsForUser(@Query("token") String str);

    @GET("v1/chat/profile")
    Observable<GetOwnProfileResponse> getOwnProfile();

    @GET("v1/chat/channel/{channel_id}")
    Observable<ChannelResponse> getChannelDetails(@Path("channel_id") String str);

    /**
     * With encoded = true the three query values are sent as given, so callers must already
     * percent-encode any reserved characters.
     */
    @GET("v1/chat/profiles")
    Observable<GetGojekProfilesForUserResponse> getGojekProfilesForUserAsync(@Query(encoded = true, value = "phone_numbers") String phoneNumbers, @Query(encoded = true, value = "ids") String ids, @Query(encoded = true, value = "sendbird_ids") String sendbirdIds);

    @POST("v1/chat/channel/{type}/{channel_id}")
    Observable<ChannelResponse> createChatChannel(@Path("type") String type, @Path("channel_id") String channelId, @Body CreateChannelRequest createChannelRequest);

    @PUT("/v1/chat/channel/{channel_id}/profiles")
    Observable<ChannelResponse> addMembers(@Path("channel_id") String str, @Body AddMembersRequest addMembersRequest);

    @HTTP(hasBody = true, method = "DELETE", path = "/v1/chat/channel/{channel_id}/profiles")
    Observable<LeaveGroupResponse> leaveGroup(@Path("channel_id") String str, @Body LeaveGroupRequest leaveGroupRequest);

    @GET("v1/chat/profiles")
    Call<GetGojekProfilesForUserResponse> getGojekProfilesForUser(@Query(encoded = true, value = "phone_numbers") String phoneNumbers, @Query(encoded = true, value = "ids") String ids, @Query(encoded = true, value = "sendbird_ids") String sendbirdIds);

    @PUT("v1/{user_type}/channel")
    Observable<CreateGroupBookingChannelResponse> createGroupBookingChatChannel(@Path("user_type") String str, @Body CreateGroupBookingChannelRequest createGroupBookingChannelRequest);
}
