/*
 * Turns incoming deep-link URIs into explicit Intents for the conversations screens. Each
 * annotated method accepts the same path under three URI schemes and receives a Context, plus a
 * Bundle for routes with a {channel_id} placeholder. The chat routes open
 * ConversationsMessagesActivity with the channel id as an extra. The list and history routes reuse
 * the home intent with a tab key. Every returned intent clears the activity stack above its target
 * and is limited to the app's own package.
 */
package com.obvaria.conversationsui.deeplink;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity;

import app.core.HomeIntents;

public final class ConversationsDeeplinkHandlerKt {
    @DeepLink({"exampleapp://gocore/conversations/chat/{channel_id}", "exampleapp-th://gocore/conversations/chat/{channel_id}", "exampleapp-vn://gocore/conversations/chat/{channel_id}"})
    public static final Intent handleChatMessagesDeeplink(Context context, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // getString falls back to an empty string when the key is missing or mapped to null, so
        // the activity always receives a non-null channel_id extra.
        String channelId = bundle.getString("channel_id", "");
        Intent intent = new Intent(context, ConversationsMessagesActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    @DeepLink({"exampleapp://gocore/conversations/chat/group-booking/{channel_id}", "exampleapp-th://gocore/conversations/chat/group-booking/{channel_id}", "exampleapp-vn://gocore/conversations/chat/group-booking/{channel_id}"})
    public static final Intent handleGroupBookingChatMessagesDeeplink(Context context, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        String channelId = bundle.getString("channel_id", "");
        Intent intent = new Intent(context, ConversationsMessagesActivity.class);
        intent.putExtra("channel_id", channelId);
        // This intent matches the plain chat route except for these two extras, which mark the
        // channel as the group-booking kind and set nav_back_to_home to false.
        intent.putExtra("is_custom_type_group_booking", true);
        intent.putExtra("nav_back_to_home", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    @DeepLink({"exampleapp://gocore/conversations/chat_list", "exampleapp-th://gocore/conversations/chat_list", "exampleapp-vn://gocore/conversations/chat_list"})
    public static final Intent handleChatListDeeplink(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = HomeIntents.Companion.createHomeIntent(context, "chat_list");
        // setFlags replaces any flags createHomeIntent may already have put on the intent, leaving
        // only FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    @DeepLink({"exampleapp://gocore/conversations/history", "exampleapp-th://gocore/conversations/history", "exampleapp-vn://gocore/conversations/history"})
    public static final Intent handleOrderListDeeplink(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This is built the same way as the chat-list route and differs only in the "history" key
        // passed to the home intent.
        Intent intent = HomeIntents.Companion.createHomeIntent(context, "history");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
