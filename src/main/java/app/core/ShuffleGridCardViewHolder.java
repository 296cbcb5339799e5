/*
 * Binds a card by setting a fresh CardListAdapter on the inherited recyclerView, with both boolean
 * flags true plus the listener, position and bridge.
 */
package app.core;

import android.view.View;

import com.obvaria.shuffle.api.Card;

public final class ShuffleGridCardViewHolder extends CardAdapterViewHolder {
    public ShuffleGridCardViewHolder(View view, AdapterBridge adapterBridge) {
        super(view, adapterBridge);
    }

    @Override
    public final void bind(Card card, int i) {
        super.bind(card, i);
        this.recyclerView.setAdapter(new CardListAdapter(card, true, true, this.interactionListener, i, this.adapterBridge));
    }
}
