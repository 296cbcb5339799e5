/*
 * Abstract RecyclerView row for a conversation list; each subclass decides how one chat item is
 * drawn.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvaria.conversations.extensions.ConversationsContext;

import java.util.List;

public abstract class ConversationViewHolder extends RecyclerView.ViewHolder {
    public ConversationViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }

    /**
     * Called for each row with the item itself, its neighbours, the extension items and the shared
     * conversation context.
     */
    public abstract void bind(ChatItem previousItem, ChatItem currentItem, ChatItem nextItem, List<? extends ExtensionHost.ExtensionItem> list, ConversationsContext conversationsContext);
}
