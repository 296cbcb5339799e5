/*
 * RecyclerView adapter that shows feed items with one layout and a fixed row height. Each bind
 * builds a new view model and passes the adapter itself as its action listener. Like, unlike,
 * visibility and position callbacks therefore come back here and go on to the FeedItemListener, as
 * do taps on an item's click target.
 */
package app.core;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.food.network.response.FeedResponse;

import java.util.List;

public final class FeedAdapter extends RecyclerView.Adapter implements FeedItemActionListener {
    /**
     * The forwarding methods dereference this without a check, so it must be set whenever view
     * models can call back; only the tap handler tolerates null.
     */
    FeedItemListener listener;
    private List<FeedResponse.FeedItem> items;
    private int itemHeight;
    private DialogFactory2 renderer;
    private FoodLocationService tracker;

    public FeedAdapter(List<FeedResponse.FeedItem> items, FeedItemListener listener, int itemHeight, DialogFactory2 renderer, FoodLocationService tracker) {
        this.items = items;
        this.listener = listener;
        this.itemHeight = itemHeight;
        this.renderer = renderer;
        this.tracker = tracker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates the same layout resource without attaching it
        // to the parent, leaving RecyclerView to add it.
        FeedItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131493154, parent, false);
        return new FeedItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedItemViewHolder feedItemViewHolder = (FeedItemViewHolder) holder;
        // Reads the item at the bound position, and the view model is given that same position.
        FeedResponse.FeedItem item = items.get(position);
        FeedItemBinding binding = feedItemViewHolder.binding;
        binding.setViewModel(
                new FeedItemViewModel(binding.getRoot().getResources(), item, renderer, tracker, position, this));

        ViewGroup.LayoutParams layoutParams = binding.itemContainer.getLayoutParams();
        // The height is reapplied on every bind, so each recycled view gets the adapter's fixed
        // row height.
        layoutParams.height = itemHeight;
        binding.itemContainer.setLayoutParams(layoutParams);

        // The handler captures this bind's item, and a rebind replaces the handler, so a recycled
        // view reports its current item.
        binding.itemClickTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(item);
                }
            }
        });
        // Evaluates the new view model's bindings now instead of on the next frame, so the row is
        // filled before it is laid out.
        binding.executePendingBindings();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemVisibilityChanged(FeedResponse.FeedItem feedItem, int position, boolean exposed) {
        // Only the item reaches the listener here; the position and exposed flag are not passed
        // on.
        listener.onItemDetailsOpened(feedItem);
    }

    @Override
    public void onItemPositionChanged(FeedResponse.FeedItem feedItem, int position, boolean exposed) {
        listener.onItemExposed(feedItem, position, exposed);
    }

    @Override
    public void onItemLiked(FeedResponse.FeedItem feedItem) {
        listener.onItemSaved(feedItem);
    }

    @Override
    public void onItemUnliked(FeedResponse.FeedItem feedItem) {
        listener.onItemRemoved(feedItem);
    }

    /**
     * Holds the binding so that onBindViewHolder can reach the row's views and set a view model
     * directly.
     */
    final class FeedItemViewHolder extends RecyclerView.ViewHolder {

        FeedItemBinding binding;
        private FeedAdapter parentAdapter;

        public FeedItemViewHolder(FeedItemBinding binding) {
            super(binding.getRoot());
            parentAdapter = FeedAdapter.this;
            this.binding = binding;
        }
    }

    public interface FeedItemListener {
        void onItemClicked(FeedResponse.FeedItem feedItem);

        void onItemRemoved(FeedResponse.FeedItem feedItem);

        void onItemSaved(FeedResponse.FeedItem feedItem);

        void onItemExposed(FeedResponse.FeedItem feedItem, int position, boolean exposed);

        void onItemDetailsOpened(FeedResponse.FeedItem feedItem);
    }
}
