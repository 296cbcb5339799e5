/*
 * Binds a card by installing a new CardListAdapter on the inherited recyclerView with both flags
 * false, passing the listener, position and bridge.
 */
package app.core;

import android.view.View;

import com.obvaria.shuffle.api.Card;

public final class ShuffleHorizontalCardViewHolder extends CardAdapterViewHolder {
    public ShuffleHorizontalCardViewHolder(View view, AdapterBridge adapterBridge) {
        super(view, adapterBridge);
    }

    @Override
    public final void bind(Card card, int i) {
        super.bind(card, i);
        this.recyclerView.setAdapter(new CardListAdapter(card, false, false, this.interactionListener, i, this.adapterBridge));
    }
}
