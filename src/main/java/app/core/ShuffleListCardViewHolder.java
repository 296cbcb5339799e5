/*
 * Each bind replaces the inherited recyclerView's adapter with a new CardListAdapter built from
 * the card, both flags false, the listener, position and bridge.
 */
package app.core;

import android.view.View;

import com.obvaria.shuffle.api.Card;

public final class ShuffleListCardViewHolder extends CardAdapterViewHolder {
    public ShuffleListCardViewHolder(View view, AdapterBridge adapterBridge) {
        super(view, adapterBridge);
    }

    @Override
    public final void bind(Card card, int i) {
        super.bind(card, i);
        this.recyclerView.setAdapter(new CardListAdapter(card, false, false, this.interactionListener, i, this.adapterBridge));
    }
}
