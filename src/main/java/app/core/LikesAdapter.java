/*
 * Shows a list of UserLikes in a RecyclerView. Each row is a data-bound like_item layout, and
 * binding wraps that row's UserLikes in a new LikeItemViewModel. The list is held by reference, so
 * its size and items are read at each count and bind call.
 */
package app.core;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obvaria.food.network.response.UserLikes;

import java.util.List;

public final class LikesAdapter extends RecyclerView.Adapter {

    private final List<UserLikes> userLikes;

    ///////////////////////////////////////////////////////////////////////////
    // Inner Class
    ///////////////////////////////////////////////////////////////////////////

    final class LikesViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so that onBindViewHolder can set the model without looking up views again.
         */
        final LikeItemBinding binding;

        ///////////////////////////////////////////////////////////////////////////
        // Public Constructor
        ///////////////////////////////////////////////////////////////////////////

        public LikesViewHolder(LikeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public Constructor
    ///////////////////////////////////////////////////////////////////////////

    public LikesAdapter(List<UserLikes> userLikes) {
        this.userLikes = userLikes;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Overriding Methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public final int getItemCount() {
        // Read from the shared list each time, so it has to agree with the items the list holds
        // when binding happens.
        return this.userLikes.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored, so every row uses the same layout. attachToParent is false because
        // RecyclerView attaches the row itself.
        LikeItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.like_item, parent, false);
        return new LikesViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LikesViewHolder.
        final LikesViewHolder likesViewHolder = (LikesViewHolder) holder;
        // Reads the item at the bound position.
        UserLikes data = userLikes.get(position);
        LikeItemBinding binding = likesViewHolder.binding;
        LikeItemViewModel viewModel = new LikeItemViewModel(data);
        binding.setViewModel(viewModel);
        // Forces the binding to apply now, so a recycled row shows its new item in this pass
        // instead of on the next frame.
        binding.executePendingBindings();
    }



}
