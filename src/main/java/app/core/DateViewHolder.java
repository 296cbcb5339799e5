package app.core;

import android.view.View;
import android.widget.TextView;

import com.obvaria.conversations.extensions.ConversationsContext;

import java.util.List;

public final class DateViewHolder extends ConversationViewHolder {
    @Override
    public final void bind(ChatItem chatItem, ChatItem chatItem2, ChatItem chatItem3, List<? extends ExtensionItem> list, ConversationsContext conversationsContext) {
        OS.ˋ(chatItem, "currentItem");
        OS.ˋ(list, "extensions");
        OS.ˋ(conversationsContext, "conversationsContext");
        TextView textView = (TextView) this.itemView.findViewById(com.obrivia.app.R.id.conversationsDateText);
        OS.ˎ(textView, "tvDate");
        // Assumes a date row always carries a SystemItem; other types throw ClassCastException.
        textView.setText(((SystemItem) chatItem).text);
    }

    public DateViewHolder(View view) {
        super(view);
        OS.ˋ(view, "itemView");
    }
}
