package com.obvaria.app.kilatrewrite.search_and_history_card.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.app.kilatrewrite.search_flow.HistoryItem;

import app.core.StringUtils;

/**
 * History Item ViewHolder. Shows item_name and address
 *
 * @param itemView it's a item layout view of Card list
 *
 */
public final class HistoryItemViewHolder extends BasePoiViewHolder<HistoryItem> {

    /**
     * Static object of class {@link Companion}
     */
    public static final Companion Companion = new Companion();

    /**
     * layoutResource is used for get layout resource for history item
     */
    public static final int layoutResource = R.layout.send_rewrite_history_item_layout;

    /**
     * Image view showing the history icon.
     */
    private final ImageView ivHistory;

    /**
     * Text view showing the name.
     */
    private final TextView tvName;

    /**
     * Text view showing the address.
     */
    private final TextView tvAddress;

    /**
     * Text view showing the notes.
     */
    private final TextView tvNotes;

    /**
     * Constructor of Class with view input
     *
     */
    public HistoryItemViewHolder(final View itemView) {
        super(itemView);
        View historyIconView = itemView.findViewById(R.id.iv_history);
        this.ivHistory = (ImageView) historyIconView;
        View nameView = itemView.findViewById(R.id.tv_name);
        this.tvName = (TextView) nameView;
        View addressView = itemView.findViewById(R.id.tv_address);
        this.tvAddress = (TextView) addressView;
        // All four ids must be present in the history layout, or the cast or a later bind will
        // fail.
        View notesView = itemView.findViewById(R.id.tv_notes);
        this.tvNotes = (TextView) notesView;
    }

    /**
     * Binds the history item to the views.
     * @param item history data from {@link HistoryItem}
     */
    @Override
    public final void bindData(HistoryItem item) {
        this.tvName.setText(item.getName());
        this.tvAddress.setText(item.getAddress());
        this.ivHistory.setImageResource(item.getIconResource());
        TextView tvNotes = this.tvNotes;
        // Notes are only shown when there is something to show
        if (!StringUtils.isEmpty(item.getNotes())) {
            tvNotes.setText(item.getNotes());
            // The note icon is put on the left only; zeros mean no drawable on the top, right and
            // bottom.
            tvNotes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.poi_search_ic_note, 0, 0, 0);
            tvNotes.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an item with no notes takes up no extra height.
            tvNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Gives access to the layout resource of this view holder.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getLayoutResource() {
            return HistoryItemViewHolder.layoutResource;
        }
    }
}
