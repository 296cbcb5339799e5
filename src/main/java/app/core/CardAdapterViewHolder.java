package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.obvaria.shuffle.api.Card;

/**
 * Base for the grouped shuffle cards that list their items in a nested RecyclerView; subclasses
 * set the nested adapter after calling bind.
 */
public abstract class CardAdapterViewHolder extends BaseCardViewHolder {
    final RecyclerView recyclerView;
    final RequestManager interactionListener;
    final AdapterBridge adapterBridge;

    public CardAdapterViewHolder(View view, AdapterBridge adapterBridge) {
        super(view);
        this.recyclerView = view.findViewById(com.obrivia.app.R.id.group_image_rv);
        this.interactionListener = glide;
        this.adapterBridge = adapterBridge;
    }

    public void bind(Card card, int position) {
        updateDividerVisibility(card, position);
    }
}
