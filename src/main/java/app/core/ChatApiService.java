package app.core;

import com.obvaria.app.chat.ChatType;
import com.obvaria.app.chat.network.ChatApi;
import com.obvaria.app.chat.network.models.ChatBookingDetail;

import rx.Observable;

/**
 * Chat endpoints bound to the chat type of this app.
 */
public final class ChatApiService {
    public final ChatApi chatApi;
    public final ChatType chatType;

    public ChatApiService(ChatApi chatApi, ChatType chatType) {
        this.chatApi = chatApi;
        this.chatType = chatType;
    }

    /** The booking of the given order: its status and the driver's details. */
    public final Observable<ChatBookingDetail> getBookingDetail(String orderNo) {
        return this.chatApi.getBookingStatusByOrderNo(orderNo);
    }
}
