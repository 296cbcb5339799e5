/*
 * A suggestions panel backed by a vertical RecyclerView. Inflating in the constructor triggers
 * onViewAdded, which builds the list and its adapter, so setSuggestions can be called as soon as
 * construction returns.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;

import com.obrivia.app.R;

import java.util.ArrayList;

public final class SuggestionsView2 extends SuggestionsView {

    public SuggestionsView2(Context context) {
        super(context);

        LayoutInflater.from(context)
                .inflate(2131494107, this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        this.recyclerView =
                child.findViewById(R.id.recyclerSuggestions);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        this.adapter =
                new SuggestionsAdapter();

        this.recyclerView.setAdapter(this.adapter);

    }

    @Override
    public void setSuggestions(ArrayList<Spannable> suggestionsList) {

        this.suggestions = suggestionsList;
        // The whole list is rebound, since no change to a single item is reported.
        this.adapter.notifyDataSetChanged();

    }

}
