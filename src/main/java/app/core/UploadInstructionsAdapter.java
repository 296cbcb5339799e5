/*
 * RecyclerView adapter that lists UploadInstructionsViewModel items taken from the base class's
 * items list. onCreateViewHolder inflates a row and wraps it in an ItemViewHolder sharing the
 * adapter's click listener; onBindViewHolder picks the item at the position, and the holder shows
 * its image, name and a radio image that depends on whether it is selected. Clicking a row reports
 * its layout position to the listener.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.gopay.kyc.onboarding.UploadInstructionsViewModel;

import java.util.List;

public final class UploadInstructionsAdapter extends BaseRecyclerAdapter {
    /**
     * May be null; holders check it on each click, so a null listener makes rows ignore taps.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public static final class ItemViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final ImageView imageView;
        final OnItemClickListener clickListener;
        private final TextView nameView;
        private final ImageView radioButton;

        public ItemViewHolder(final View itemView, final OnItemClickListener listener) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.clickListener = listener;
            View findViewById = itemView.findViewById(com.obrivia.app.R.id.kyc_change_id_item_img);
            Intrinsics.areEqual(findViewById, "itemView.findViewById(R.id.kyc_change_id_item_img)");
            this.imageView = (ImageView) findViewById;
            findViewById = itemView.findViewById(com.obrivia.app.R.id.kyc_change_id_item_txt);
            Intrinsics.areEqual(findViewById, "itemView.findViewById(R.id.kyc_change_id_item_txt)");
            this.nameView = (TextView) findViewById;
            findViewById = itemView.findViewById(com.obrivia.app.R.id.kyc_change_id_item_radio_btn);
            Intrinsics.areEqual(findViewById, "itemView.findViewById(R.\u2026change_id_item_radio_btn)");
            this.radioButton = (ImageView) findViewById;
            final UploadInstructionsAdapter.ItemViewHolder holder = this;
            // The listener is checked on every click, and the position is read at click time so it
            // follows rows that have moved.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (holder.clickListener != null) {
                        holder.clickListener.onItemClick(holder.getLayoutPosition());
                    }
                }
            });
        }

        @Override
        public final void bind(Object item) {
            // Entry point from the base class; the cast throws ClassCastException if the item is
            // not an UploadInstructionsViewModel.
            bind((UploadInstructionsViewModel) item);
        }

        public final void bind(UploadInstructionsViewModel viewModel) {
            // A null model leaves the row's views unchanged, so a recycled row keeps showing its
            // previous item.
            if (viewModel != null) {
                this.imageView.setImageResource(viewModel.image);
                this.nameView.setText(viewModel.name);
                int radioImage;
                // Selected and unselected items get two different drawable resources for the radio
                // image.
                if (viewModel.selected) {
                    radioImage = 2131231723;
                } else {
                    radioImage = 2131231722;
                }
                this.radioButton.setImageResource(radioImage);
            }
        }
    }

    public UploadInstructionsAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The cast runs first, so a holder of another type throws before this null test.
        if (itemViewHolder != null) {
            List items = this.items;
            UploadInstructionsViewModel viewModel;
            // With no items list the holder gets null and keeps its old content; a position past
            // the list end throws from List.get.
            if (items != null) {
                viewModel = (UploadInstructionsViewModel) items.get(position);
            } else {
                viewModel = null;
            }
            itemViewHolder.bind(viewModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context;
        if (parent != null) {
            context = parent.getContext();
        } else {
            context = null;
        }
        // Inflated without a parent view, so the row comes back unattached for RecyclerView to
        // place.
        View view = LayoutInflater.from(context).inflate(2131493628, null);
        Intrinsics.areEqual(view, "LayoutInflater.from(pare\u2026item_kyc_change_id, null)");
        OnItemClickListener onItemClickListener = this.listener;
        return new ItemViewHolder(view, onItemClickListener);
    }
}
