/*
 * List item for a single order detail row. Equality and hashing depend only on the wrapped detail.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.app.kilatrewrite.R;
import com.obvaria.launchpad.launcher.OrderDetail;

public final class SingleOrderDetailsOrderSummaryItem extends OrderSummaryAdapter.OrderSummaryItem {
    final OrderDetail detail;

    public SingleOrderDetailsOrderSummaryItem(OrderDetail orderDetail) {
        super(R.layout.list_item_order_summary_single_order_detail);
        // Rejects a null detail at construction, so every item holds a detail.
        Intrinsics.checkParameterIsNotNull(orderDetail, "detail");
        this.detail = orderDetail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Identity is checked first. Otherwise another instance matches only when its detail
            // is equal by the detail's own equals.
            if ((obj instanceof SingleOrderDetailsOrderSummaryItem) && Intrinsics.areEqual(this.detail, ((SingleOrderDetailsOrderSummaryItem) obj).detail)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        OrderDetail orderDetail = this.detail;
        return orderDetail != null ? orderDetail.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "SingleOrderDetailsOrderSummaryItem(detail=" + this.detail + ")";
    }
}
