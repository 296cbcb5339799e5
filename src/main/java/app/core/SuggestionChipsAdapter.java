/*
 * RecyclerView adapter that shows suggestion strings as chips and reports a tapped chip through a
 * three-argument callback. onCreateViewHolder inflates a row, onBindViewHolder looks up the string
 * at that position in the base adapter's items, and bindSuggestion sets both the text and the tap
 * handler.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.chatassistant.model.Session;

import java.util.List;

public final class SuggestionChipsAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Receives the chip text as its first argument; this class always passes null for the second
     * and third.
     */
    private final Function3<String, String, Session, Unit> clickListener;

    public final class SuggestionViewHolder extends BaseViewHolder {
        public SuggestionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        @Override
        public final void bind(Object item) {
            // Casts the generic item to String; a non-String item throws ClassCastException.
            bindSuggestion((String) item);
        }

        public final void bindSuggestion(final String str) {
            // The handler captures this bind's string, so a recycled view reports the text it
            // currently shows.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SuggestionChipsAdapter.this.clickListener.invoke(str, null, null);
                }
            });
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(com.obrivia.app.R.id.suggestion_chip_item_text);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.suggestion_chip_item_text");
            textView.setText(str);
        }
    }

    @Override
    public final SuggestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent without attaching, so layout parameters from the item root
        // are applied against the RecyclerView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493083, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new SuggestionViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SuggestionViewHolder holder = (SuggestionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<String> list = items;
        // If the base list is null, the chip is bound with a null string instead of failing here.
        holder.bindSuggestion(list != null ? list.get(position) : null);
    }

    public SuggestionChipsAdapter(Function3<? super String, ? super String, ? super Session, Unit> function3) {
        Intrinsics.checkNotNullParameter(function3, "clickListener");
        // The unchecked cast only narrows the wildcard types; callers may pass a listener that
        // accepts wider types.
        this.clickListener = (Function3<String, String, Session, Unit>) function3;
    }
}
