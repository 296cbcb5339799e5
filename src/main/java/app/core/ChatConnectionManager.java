package app.core;

import android.content.Context;

import com.google.gson.Gson;
import com.obvaria.app.chat.ChatType;
import com.obvaria.app.chat.GoChatConnectionRequest;
import com.sendbird.android.SendBird;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the chat connection state: the latest connection request, the lazily created chat
 * service, and whether the chat screen is in the background (active) or the user left.
 */
public final class ChatConnectionManager {
    public final ChatApiService chatApiService;
    public final Context context;
    public final ChatCache chatCache;
    public final ChatType chatType;
    public final Gson gson;
    public final int iconResId;
    public boolean enabled;
    public GoChatConnectionRequest connectionRequest;
    public final EventBus eventBus;
    public ChatService chatService;
    public boolean active;
    public boolean userLeft;

    public ChatConnectionManager(ChatApiService chatApiService, Context context, ChatCache chatCache, ChatType chatType,
                                 Gson gson, int iconResId, boolean enabled, GoChatConnectionRequest connectionRequest,
                                 EventBus eventBus) {
        this.chatApiService = chatApiService;
        this.context = context;
        this.chatCache = chatCache;
        this.chatType = chatType;
        this.gson = gson;
        this.iconResId = iconResId;
        this.enabled = enabled;
        this.connectionRequest = connectionRequest;
        this.eventBus = eventBus;
    }

    /** True while the chat SDK connection is open. */
    public static boolean isConnected() {
        return SendBird.getConnectionState() == SendBird.ConnectionState.OPEN;
    }

    public final ChatType getChatType() {
        return this.chatType;
    }

    public final void initChatService() {
        this.chatService = new ChatService(this.context);
    }
}
