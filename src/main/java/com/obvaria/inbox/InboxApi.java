/*
 * Retrofit endpoints for the notification inbox: a paged message list, the unread count, and
 * marking messages as read.
 */
package com.obvaria.inbox;


import rx.Observable;
import com.obvaria.app.homev3.notificationinbox.InboxSetAsReadRequest;
import com.obvaria.app.homev3.notificationinbox.InboxUnreadCountResponse;

import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

public interface InboxApi {

    /**
     * This path is relative, so it resolves under the base URL's path; the other two start with a
     * slash and resolve from the host root.
     */
    @GET("v1/user/messages")
    Observable<NotificationInBoxResponse> getNotificationsForInbox(@Query("page") int page, @Query("limit") int limit);

    @GET("/v1/user/messages/unread/count")
    Observable<InboxUnreadCountResponse> loadUnreadNotifCount();

    @PATCH("/v1/user/messages/read")
    Observable<String> setNotificationsAsRead(@retrofit2.http.Body InboxSetAsReadRequest loyaltyConsentRequestBody);
}
