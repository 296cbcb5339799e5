/*
 * Resolves an incoming deep-link address to the DeepLinkEntry that names the handler method for
 * it. A fixed table of 28 URI patterns is built once when the class loads. It covers four
 * conversation paths: chat/{channel_id}, chat/group-booking/{channel_id}, chat_list and history.
 * parseUri scans that table in order and returns the first entry whose pattern accepts the
 * address. The caller then invokes the named method on ConversationsDeeplinkHandlerKt.
 */
package app.core;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.obvaria.conversationsui.deeplink.ConversationsDeeplinkHandlerKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Maps conversation deep links to the handler methods on ConversationsDeeplinkHandlerKt; each path
 * is registered once per scheme, superapp, superapp2 and superapp3, and once per scheme of the
 * handler's own links, exampleapp, exampleapp-th and exampleapp-vn, and once under the app's own
 * obrivia://gocore links, which the chat config (PermissionLiveData) builds for its notifications.
 */
public final class ConversationsDeeplinkParser implements Parser {

    /**
     * One table shared by every parser instance. Arrays.asList gives a fixed-size list, so adding
     * or removing entries at run time throws UnsupportedOperationException; new routes belong in
     * the static block. Order matters, because parseUri returns the earliest match.
     */
    private static final List<DeepLinkEntry> entries;

    static {
        entries = Arrays.asList(new DeepLinkEntry("superapp://core/conversations/chat/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatMessagesDeeplink"),
                new DeepLinkEntry("superapp2://core/conversations/chat/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatMessagesDeeplink"),
                new DeepLinkEntry("superapp3://core/conversations/chat/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatMessagesDeeplink"),
                new DeepLinkEntry("superapp://core/conversations/chat_list",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatListDeeplink"),
                new DeepLinkEntry("superapp2://core/conversations/chat_list",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatListDeeplink"),
                new DeepLinkEntry("superapp3://core/conversations/chat_list",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatListDeeplink"),
                new DeepLinkEntry("superapp://core/conversations/chat/group-booking/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleGroupBookingChatMessagesDeeplink"),
                new DeepLinkEntry("superapp2://core/conversations/chat/group-booking/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleGroupBookingChatMessagesDeeplink"),
                new DeepLinkEntry("superapp3://core/conversations/chat/group-booking/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleGroupBookingChatMessagesDeeplink"),
                new DeepLinkEntry("superapp://core/conversations/history",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleOrderListDeeplink"),
                new DeepLinkEntry("superapp2://core/conversations/history",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleOrderListDeeplink"),
                new DeepLinkEntry("superapp3://core/conversations/history",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleOrderListDeeplink"),
                new DeepLinkEntry("exampleapp://gocore/conversations/chat/group-booking/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleGroupBookingChatMessagesDeeplink"),
                new DeepLinkEntry("exampleapp-th://gocore/conversations/chat/group-booking/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleGroupBookingChatMessagesDeeplink"),
                new DeepLinkEntry("exampleapp-vn://gocore/conversations/chat/group-booking/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleGroupBookingChatMessagesDeeplink"),
                new DeepLinkEntry("exampleapp://gocore/conversations/chat/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatMessagesDeeplink"),
                new DeepLinkEntry("exampleapp-th://gocore/conversations/chat/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatMessagesDeeplink"),
                new DeepLinkEntry("exampleapp-vn://gocore/conversations/chat/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatMessagesDeeplink"),
                new DeepLinkEntry("exampleapp://gocore/conversations/chat_list",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatListDeeplink"),
                new DeepLinkEntry("exampleapp-th://gocore/conversations/chat_list",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatListDeeplink"),
                new DeepLinkEntry("exampleapp-vn://gocore/conversations/chat_list",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatListDeeplink"),
                new DeepLinkEntry("exampleapp://gocore/conversations/history",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleOrderListDeeplink"),
                new DeepLinkEntry("exampleapp-th://gocore/conversations/history",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleOrderListDeeplink"),
                new DeepLinkEntry("exampleapp-vn://gocore/conversations/history",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleOrderListDeeplink"),
                new DeepLinkEntry("obrivia://gocore/conversations/chat/group-booking/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleGroupBookingChatMessagesDeeplink"),
                new DeepLinkEntry("obrivia://gocore/conversations/chat/{channel_id}",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatMessagesDeeplink"),
                new DeepLinkEntry("obrivia://gocore/conversations/chat_list",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleChatListDeeplink"),
                new DeepLinkEntry("obrivia://gocore/conversations/history",
                        DeepLinkEntry.Type.METHOD, ConversationsDeeplinkHandlerKt.class, "handleOrderListDeeplink"));
    }

    @Override public DeepLinkEntry parseUri(String uri) {
        Iterator<DeepLinkEntry> iterator = entries.iterator();
        DeepLinkEntry entry;
        do {
            // Null, not an exception, signals that no pattern fits; callers must check for it.
            if (!iterator.hasNext()) return null;
            entry = iterator.next();
        } while (!entry.matches(uri));
        return entry;
    }

}
