/*
 * RecyclerView adapter that shows one foldable row per ResultItem, with a title and a chevron. A
 * click on a row's title area reports the row to listener through onUnfold. The clickable flag,
 * inherited from the base adapter, starts false. enableClicks opens it, and the first click closes
 * it again, so the caller must call enableClicks before each further unfold. layoutResId, items
 * and listener are public and must be set before rows are created or clicked.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolix.nanoclient.Welrolix;

import java.util.ArrayList;

public final class FoldableItemAdapter extends BaseFoldableAdapter {
    /**
     * Layout inflated for every row, which must contain titleTextView, unFoldButton, titleLayout
     * and label_image.
     */
    public int layoutResId;
    public ArrayList<ResultItem> items;
    public OnUnfoldListener listener;
    public ViewFactory viewFactory;

    public FoldableItemAdapter() {
        clickable = false;
        items = new ArrayList<>();
    }

    public interface OnUnfoldListener {
        void onUnfold(ItemViewHolder itemViewHolder);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ResultItem item;
        TextView titleView;
        ImageView chevronView;
        private FoldableItemAdapter outer = FoldableItemAdapter.this;

        public ItemViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(com.obrivia.app.R.id.titleTextView);
            chevronView = (ImageView) view.findViewById(com.obrivia.app.R.id.unFoldButton);
            // Only the title area takes clicks, not the whole row.
            view.findViewById(com.obrivia.app.R.id.titleLayout).setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Only the first click after enableClicks() is forwarded
            if (outer.clickable) {
                outer.clickable = false;
                getAdapterPosition();
                outer.listener.onUnfold(this);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // The holder keeps the bound item so that onUnfold can tell which entry was opened.
        ResultItem materialUnavailableItem = items.get(i);
        itemViewHolder.item = materialUnavailableItem;
        itemViewHolder.titleView.setText(materialUnavailableItem.entry.getTitle());
        int chevronResourceId = Welrolix.getInstance().getAccountParams().getChevronResourceId();
        // An id of 0 means the account params give no chevron, so the layout's own image stays.
        if (chevronResourceId != 0) {
            itemViewHolder.chevronView.setImageResource(chevronResourceId);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        // Hides the label image on every inflated row.
        inflate.findViewById(com.obrivia.app.R.id.label_image).setVisibility(8);
        return new ItemViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void enableClicks() {
        clickable = true;
    }
}
