/*
 * Feeds a RecyclerView chat list from the public messages list. getItemViewType sorts each
 * ChatItem into one of six view types by its class, its customType and whether its sender matches
 * userId. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands
 * each holder its item plus a previous and a next neighbour. The previous neighbour skips
 * extension messages that no enabled extension in the list matches, while the next neighbour is
 * taken as is. Outgoing holders need retryListener set before they are created.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.conversations.database.chats.ConversationsMessage;
import com.obvaria.conversations.database.chats.ConversationsUser;
import com.obvaria.conversations.extensions.ConversationsContext;
import com.obvaria.conversations.extensions.ExtensionMessage;
import com.google.gson.Gson;

import app.core.ExtensionHost.ExtensionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConversationsAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before an outgoing text or extension holder is created; view types 3 and 5
     * throw an uninitialized-property exception while it is null.
     */
    public StringConsumer retryListener;
    private final ConversationsContext conversationsContext;
    private final List<ExtensionItem> extensions;
    /**
     * Every adapter method reads this list directly, and the adapter never calls a notify method
     * itself, so whoever changes the list must notify the RecyclerView.
     */
    public final List<ChatItem> messages;
    private final String userId;

    public ConversationsAdapter(String userId, List<? extends ExtensionItem> extensions, AdminMessageProviderStore adminMessageProviderStore, ConversationsContext conversationsContext) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(extensions, "extensions");
        Intrinsics.checkParameterIsNotNull(adminMessageProviderStore, "adminMessageProviderStore");
        Intrinsics.checkParameterIsNotNull(conversationsContext, "conversationsContext");
        this.userId = userId;
        this.extensions = (List<ExtensionItem>) extensions;
        this.adminMessageProviderStore = adminMessageProviderStore;
        this.conversationsContext = conversationsContext;
        this.messages = new ArrayList<>();
    }

    private final AdminMessageProviderStore adminMessageProviderStore;

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final int getItemViewType(int i) {
        ChatItem chatItem = this.messages.get(i);
        if (chatItem instanceof ConversationsMessage) {
            ConversationsUser sender = ((ConversationsMessage) chatItem).messageSender;
            // A message with no sender counts as incoming, because a null id never equals the
            // non-null userId.
            boolean isIncoming = !Intrinsics.areEqual(sender != null ? sender.userId : null, this.userId);
            // Extension messages map to 4 when incoming and 5 when outgoing, admin messages map to
            // 6 whoever sent them, and other messages map to 2 or 3. For example, an admin message
            // from this user is 6 and a plain message from someone else is 2.
            return Intrinsics.areEqual(((ConversationsMessage) chatItem).customType, "extension_message") ? isIncoming ? 4 : 5 : Intrinsics.areEqual(((ConversationsMessage) chatItem).customType, "admin_message") ? 6 : isIncoming ? 2 : 3;
        }
        // Anything that is not a ConversationsMessage gets the date header layout.
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ConversationViewHolder viewHolder = null;
        Context context;
        // Each case inflates with attachToRoot false, so the RecyclerView adds the view itself.
        switch (i) {
            case 1:
                context = viewGroup != null ? viewGroup.getContext() : null;
                View dateHeaderView = LayoutInflater.from(context).inflate(R.layout.item_conversations_date_header, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(dateHeaderView, "itemView");
                viewHolder = new DateViewHolder(dateHeaderView);
                break;
            case 2:
                context = viewGroup != null ? viewGroup.getContext() : null;
                View incomingTextView = LayoutInflater.from(context).inflate(R.layout.item_conversations_incoming_text_message, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(incomingTextView, "itemView");
                viewHolder = new TextMessageViewHolder(incomingTextView);
                break;
            case 3:
                context = viewGroup != null ? viewGroup.getContext() : null;
                View outgoingTextView = LayoutInflater.from(context).inflate(R.layout.item_conversations_outgoing_text_message, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(outgoingTextView, "itemView");
                StringConsumer textRetryListener = this.retryListener;
                if (textRetryListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onRetryClickListener");
                }
                viewHolder = new ConversationsMessageViewHolder(outgoingTextView, textRetryListener);
                break;
            case 4:
                context = viewGroup != null ? viewGroup.getContext() : null;
                View incomingExtensionView = LayoutInflater.from(context).inflate(R.layout.item_conversations_incoming_extension_message, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(incomingExtensionView, "itemView");
                viewHolder = new ExtensionMessageViewHolder(incomingExtensionView);
                break;
            case 5:
                context = viewGroup != null ? viewGroup.getContext() : null;
                View outgoingExtensionView = LayoutInflater.from(context).inflate(R.layout.item_conversations_outgoing_extension_message, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(outgoingExtensionView, "itemView");
                StringConsumer extensionRetryListener = this.retryListener;
                if (extensionRetryListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onRetryClickListener");
                }
                viewHolder = new ConversationMessageViewHolder(outgoingExtensionView, extensionRetryListener);
                break;
            case 6:
                context = viewGroup != null ? viewGroup.getContext() : null;
                View adminMessageView = LayoutInflater.from(context).inflate(R.layout.item_conversations_admin_message, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(adminMessageView, "itemView");
                // Admin holders get the store that was passed to this adapter's constructor.
                viewHolder = new AdminMessageViewHolder(adminMessageView, this.adminMessageProviderStore);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns ConversationViewHolder instances.
        ConversationViewHolder conversationViewHolder = (ConversationViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(conversationViewHolder, "holder");
        ChatItem chatItem = this.messages.get(i);
        // A new Gson per bind parses the extension payloads met in the backward search.
        Gson gson = new Gson();
        ChatItem previousItem;
        int previousIndex = i - 1;
        // Walk back to the previous item, skipping extension messages that no enabled extension shows
        search:
        while (true) {
            // Past the top of the list, so there is no previous item.
            if (previousIndex < 0) {
                previousItem = null;
                break;
            }
            previousItem = this.messages.get(previousIndex);
            // Stop at the first item that is not an extension message, and stop at any item when
            // there are no extensions to filter by.
            if (!(previousItem instanceof ConversationsMessage)
                    || !Intrinsics.areEqual(((ConversationsMessage) previousItem).customType, "extension_message")
                    || this.extensions.isEmpty()) {
                break;
            }
            ConversationsMessage conversationsMessage = (ConversationsMessage) previousItem;
            Iterator<ExtensionItem> it = this.extensions.iterator();
            while (true) {
                // No enabled extension matched this message, so it is skipped: step one further
                // back and test again.
                if (!it.hasNext()) {
                    previousIndex--;
                    continue search;
                }
                ExtensionItem extensionItem = it.next();
                CharSequence messageData = conversationsMessage.messageData;
                // A missing or empty payload never matches, so that message is skipped.
                if (messageData != null && messageData.length() != 0) {
                    ExtensionMessage extensionMessage = gson.fromJson(conversationsMessage.messageData, ExtensionMessage.class);
                    // The payload is parsed again for each extension tried; a match needs the same
                    // extensionId and an enabled extension.
                    if (Intrinsics.areEqual(extensionItem.getExtensionId(), extensionMessage.extensionId) && extensionItem.isEnabled()) {
                        break;
                    }
                }
            }
            // Reached only after an enabled extension matched, so this extension message becomes
            // the previous item. For example, with text A, unmatched extension B and text C,
            // binding C steps past B and passes A.
            break;
        }
        ChatItem nextItem = null;
        // The next item is not filtered: it is the following entry, or null at the last position
        // or in a one-item list.
        if (i == 0) {
            if (this.messages.size() > 1) {
                nextItem = this.messages.get(1);
            }
        } else if (i < this.messages.size() - 1) {
            nextItem = this.messages.get(i + 1);
        }
        conversationViewHolder.bind(chatItem, previousItem, nextItem, this.extensions, this.conversationsContext);
    }
}
