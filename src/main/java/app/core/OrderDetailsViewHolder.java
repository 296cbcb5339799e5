/*
 * Shows a title above a nested vertical list of order details. The constructor gives the nested
 * RecyclerView a vertical LinearLayoutManager and an OrderSummaryAdapter owned by this holder.
 * bind sets the title and replaces the adapter's items with one SingleOrderDetailsOrderSummaryItem
 * per detail. currentItem records the last bound item, so binding an equal item again changes
 * nothing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvaria.launchpad.launcher.OrderDetail;

public final class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
        private final View itemRoot;
        private final OrderSummaryAdapter adapter;

    public OrderDetailsViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.itemRoot = view;
        OrderSummaryAdapter summaryAdapter = new OrderSummaryAdapter();
        RecyclerView recyclerView = (RecyclerView) this.itemRoot.findViewById(com.obrivia.app.R.id.order_summary_details_items_recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.order_summary_details_items_recycler_view");
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the item order
        // unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.itemRoot.getContext(), 1, false));
        recyclerView = (RecyclerView) this.itemRoot.findViewById(com.obrivia.app.R.id.order_summary_details_items_recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.order_summary_details_items_recycler_view");
        this.adapter = summaryAdapter;
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Null until the first bind, so the first call always fills the views.
     */
    private OrderDetailsOrderSummaryItem currentItem;

    public final void bind(OrderDetailsOrderSummaryItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Uses equals rather than identity, so a different but equal item is also skipped.
        if (!Intrinsics.areEqual(currentItem, item)) {
            TextView titleView = (TextView) this.itemView.findViewById(com.obrivia.app.R.id.order_summary_details_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.order_summary_details_title");
            View rootView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(rootView, "itemView");
            Context context = rootView.getContext();
            Number titleResId = item.titleTextResId;
            // Uses the item's title resource, or the default order-details string when it is null.
            titleView.setText(context.getString(titleResId != null?titleResId.intValue():com.obvaria.app.kilatrewrite.R.string.order_summary_order_details));
            this.currentItem = item;

            // The adapter's existing items are cleared first, so binding a different item shows
            // only its own details.
            adapter.getItems().clear();
            for (OrderDetail detail : item.details) {
                OrderStepMapper.IntHolder summaryItem = new SingleOrderDetailsOrderSummaryItem(detail);
                Intrinsics.checkParameterIsNotNull(summaryItem, "orderSummaryItem");
                adapter.getItems().add(summaryItem);
            }

            // Refreshes the whole nested list, since every item was replaced.
            adapter.notifyDataSetChanged();
        }
    }
}
