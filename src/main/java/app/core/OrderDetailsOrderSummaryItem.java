/*
 * Summary-list entry for an order's details section, passing its layout resource to the IntHolder
 * base. It carries an optional title resource and the details list. Value equality over both
 * fields lets OrderDetailsViewHolder.bind skip rebinding an item equal to the current one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.launchpad.launcher.OrderDetail;

import java.util.ArrayList;

public final class OrderDetailsOrderSummaryItem extends OrderStepMapper.IntHolder {
    /**
     * When this is null, the view holder shows a default title string instead.
     */
    final Integer titleTextResId;
    final ArrayList<OrderDetail> details;

    public OrderDetailsOrderSummaryItem(Integer titleTextResId, ArrayList<OrderDetail> details) {
        super(com.obvaria.app.kilatrewrite.R.layout.list_item_order_summary_order_details);
        Intrinsics.checkParameterIsNotNull(details, "details");
        this.titleTextResId = titleTextResId;
        this.details = details;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof OrderDetailsOrderSummaryItem && Intrinsics.areEqual(this.titleTextResId, ((OrderDetailsOrderSummaryItem)other).titleTextResId) && Intrinsics.areEqual(this.details, ((OrderDetailsOrderSummaryItem)other).details));
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(titleTextResId) + hash(details), with null counting as 0.
        Integer resId = this.titleTextResId;
        int result = (resId != null ? resId.hashCode() : 0) * 31;
        ArrayList<OrderDetail> list = this.details;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OrderDetailsOrderSummaryItem(titleTextResId=" + this.titleTextResId + ", details=" + this.details + ")";
    }
}
