/*
 * Each bind gives the inherited recyclerView a new CardListAdapter whose first flag is true and
 * second false, plus the listener, position and bridge.
 */
package app.core;

import android.view.View;

import com.obvaria.shuffle.api.Card;

public final class ShuffleNestedCardViewHolder extends CardAdapterViewHolder {
    public ShuffleNestedCardViewHolder(View view, AdapterBridge adapterBridge) {
        super(view, adapterBridge);
    }

    @Override
    public final void bind(Card card, int i) {
        super.bind(card, i);
        this.recyclerView.setAdapter(new CardListAdapter(card, true, false, this.interactionListener, i, this.adapterBridge));
    }
}
