package com.obvaria.app.kilatrewrite.search_and_history_card.viewholder;

import android.view.View;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.app.kilatrewrite.search_flow.SelectViaMapItem;

/**
 * Select via map ViewHolder
 */
public final class SelectViaMapViewHolder extends BasePoiViewHolder<SelectViaMapItem> {

    /**
     * Static object of class {@link Companion}
     */
    public static final Companion Companion = new Companion();

    /**
     * layoutResource is used for get layout resource for select via map item
     */
    public static final int layoutResource = R.layout.send_rewrite_select_via_map_list_item;

    /**
     * Constructor of Class with view input
     *
     */
    public SelectViaMapViewHolder(final View itemView) {
        // Any click or layout behaviour comes from the base holder and the static layout alone.
        super(itemView);
    }

    /**
     * Nothing to bind; the layout is static.
     * @param item data from {@link SelectViaMapItem}
     */
    @Override
    public final void bindData(SelectViaMapItem item) {
    }

    /**
     * Gives access to the layout resource of this view holder.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getLayoutResource() {
            return SelectViaMapViewHolder.layoutResource;
        }
    }
}
