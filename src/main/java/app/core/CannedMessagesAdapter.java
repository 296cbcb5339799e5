/*
 * Shows canned reply strings in a RecyclerView, one row per string, and reports the string of a
 * tapped row to an optional callback. The list starts empty and is swapped by assigning messages
 * from outside. Assigning the field does not by itself refresh the view.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CannedMessagesAdapter extends RecyclerView.Adapter {
    private final StringCallback3 listener;
    /**
     * Read directly by getItemCount and by binding, so it must stay non-null; positions index
     * straight into it.
     */
    public List<String> messages;

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CannedMessageViewHolder2 cannedMessageViewHolder2 = (CannedMessageViewHolder2) viewHolder;
        if (cannedMessageViewHolder2 != null) {
            final String str = this.messages.get(position);
            // Copied into finals so the listener created below captures this row's string;
            // rebinding the holder attaches a new listener carrying the new string.
            final StringCallback3 stringCallback3 = this.listener;
            Intrinsics.checkNotNullParameter(str, "message");
            View view = cannedMessageViewHolder2.rootView;
            TextView textView = (TextView) view.findViewById(com.obrivia.app.R.id.text_canned_message);
            Intrinsics.checkNotNullExpressionValue(textView, "view.text_canned_message");
            textView.setText(str);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // With a null listener, which the no-argument constructor gives, taps do
                    // nothing.
                    if (stringCallback3 != null) {
                        stringCallback3.onValue(str);
                    }
                }
            });
        }
    }

    /**
     * Used only to route the public no-argument constructor into the null-listener case.
     */
    private CannedMessagesAdapter(byte b) {
        this(null);
    }

    public CannedMessagesAdapter(StringCallback3 stringCallback3) {
        this.listener = stringCallback3;
        // Starts as the shared empty list, so the item count is 0 until messages is assigned.
        this.messages = EmptyList.INSTANCE;
    }

    public CannedMessagesAdapter() {
        this((byte) 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context;
        if (viewGroup != null) {
            context = viewGroup.getContext();
        } else {
            context = null;
        }
        View inflate = LayoutInflater.from(context).inflate(com.obvaria.app.kilatrewrite.R.layout.item_conversations_canned_message, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new CannedMessageViewHolder2(inflate);
    }
}
