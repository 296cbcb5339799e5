/*
 * Abstract list of suggestions shown in a RecyclerView. The inner adapter binds each stored
 * Spannable to an inflated item row and forwards a tapped suggestion to the view's listener.
 * Subclasses own the adapter, recycler and list fields and fill them in setSuggestions.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obrivia.app.R;

import java.util.ArrayList;

public abstract class SuggestionsView extends LinearLayout{

    public void setListener(SuggestionListener listener) {
        this.listener = listener;
    }

    public abstract void setSuggestions(ArrayList<Spannable> suggestions);

    protected RecyclerView.Adapter adapter;
    protected SuggestionListener listener;
    protected RecyclerView recyclerView;
    protected ArrayList<Spannable> suggestions;

    public SuggestionsView(Context context) {
        super(context);
    }

    /**
     * As an inner class, the adapter reads the outer view's suggestions and listener, so it must
     * be created from a SuggestionsView instance.
     */
    public final class SuggestionsAdapter extends RecyclerView.Adapter implements SuggestionViewHolder.OnSuggestionClickListener {

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
            // The position comes from the recycler and stays below getItemCount, so it indexes the
            // current list.
            Spannable suggestion = suggestionsView.suggestions.get(position);
            suggestionViewHolder.suggestionText.setText(suggestion);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false); //Inflating the layout

            SuggestionViewHolder viewHolder = new SuggestionViewHolder(v);
            // Clicks on a suggestion are reported back to this adapter
            viewHolder.listener = this;
            return viewHolder;
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty, so the recycler shows no rows before suggestions are
            // set.
            return suggestions != null ? suggestions.size() : 0;
        }

        @Override
        public final void onSuggestionClick(String query) {
            // The outer listener must be set before a row is tapped.
            listener.onSuggestionSelected(query);
        }

        private SuggestionsView suggestionsView;

        public SuggestionsAdapter() {
            super();
            this.suggestionsView = SuggestionsView.this;
        }
    }
}
