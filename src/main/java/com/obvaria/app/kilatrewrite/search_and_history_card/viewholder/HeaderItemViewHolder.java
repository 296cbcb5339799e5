package com.obvaria.app.kilatrewrite.search_and_history_card.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.app.kilatrewrite.search_flow.HeaderItem;

/**
 * Header Item ViewHolder. Header icon and Header Title is shown
 *
 * @param itemView it's a item layout view of Search or Favorite or Recent card list
 */
public final class HeaderItemViewHolder extends BasePoiViewHolder<HeaderItem> {

    /**
     * Static object of class {@link Companion}
     */
    public static final Companion Companion = new Companion();

    /**
     * layoutResource is used for get layout resource for header item
     */
    public static final int layoutResource = R.layout.send_rewrite_favorite_history_header_item;

    /**
     * Text view showing the header title.
     */
    private final TextView tvHeaderTitle;

    /**
     * Image view showing the header icon.
     */
    private final ImageView ivHeaderIcon;

    /**
     * Image view showing the expanded or collapsed state of the list.
     */
    private final ImageView ivListState;

    /**
     * Constructor of Class with View input
     */
    public HeaderItemViewHolder(final View itemView) {
        super(itemView);
        // The casts assume the layout contains these ids with matching view types; otherwise
        // construction fails with a ClassCastException.
        View titleView = itemView.findViewById(R.id.tv_header_title);
        this.tvHeaderTitle = (TextView) titleView;
        View iconView = itemView.findViewById(R.id.iv_header_icon);
        this.ivHeaderIcon = (ImageView) iconView;
        View listStateView = itemView.findViewById(R.id.iv_list_state);
        this.ivListState = (ImageView) listStateView;
    }

    /**
     * Binds the header item to the views.
     * @param item header data from {@link HeaderItem}
     */
    @Override
    public final void bindData(HeaderItem item) {
        TextView textView = this.tvHeaderTitle;
        View view = this.itemView;
        // The title is a string resource id that is resolved through the item view's context, so
        // it follows the current locale.
        textView.setText(view.getContext().getString(item.getTitleResource()));
        this.ivHeaderIcon.setImageResource(item.getIconResource());
        // The arrow points up when expanded and down when collapsed, and it is set on every bind
        // because recycled holders keep the previous item's image.
        this.ivListState.setImageResource(item.isExpanded() ? R.drawable.send_ic_arrow_up : R.drawable.send_ic_arrow_down);
        // 0 and 8 are View.VISIBLE and View.GONE; GONE removes the arrow from layout for headers
        // that cannot be expanded or collapsed.
        this.ivListState.setVisibility(item.getShouldShowExpandCollapseState() ? View.VISIBLE : View.GONE);
    }

    /**
     * Gives access to the layout resource of this view holder.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getLayoutResource() {
            return HeaderItemViewHolder.layoutResource;
        }
    }
}
