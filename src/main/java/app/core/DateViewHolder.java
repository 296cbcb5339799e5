/*
 * Binds a date row in the conversation list by copying the current item's date into its text view.
 * The neighbouring items and the extensions passed to bind are checked or ignored, but never read.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.obvaria.conversations.extensions.ConversationsContext;

import app.core.ExtensionHost.ExtensionItem;

import java.util.List;

public final class DateViewHolder extends ConversationViewHolder {
    @Override
    public final void bind(ChatItem chatItem, ChatItem chatItem2, ChatItem chatItem3, List<? extends ExtensionItem> list, ConversationsContext conversationsContext) {
        Intrinsics.checkParameterIsNotNull(chatItem, "currentItem");
        Intrinsics.checkParameterIsNotNull(list, "extensions");
        Intrinsics.checkParameterIsNotNull(conversationsContext, "conversationsContext");
        // The view is looked up on every bind, so no reference to it is kept between rows.
        TextView textView = (TextView) this.itemView.findViewById(com.obrivia.app.R.id.conversationsDateText);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvDate");
        // The cast assumes the current item is a SystemItem, and any other ChatItem throws
        // ClassCastException.
        textView.setText(((SystemItem) chatItem).date);
    }

    public DateViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
}
