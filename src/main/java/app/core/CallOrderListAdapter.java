/*
 * Order list adapter whose rows also report call taps. It builds each view holder with both the
 * call and item click listeners, and gives the base adapter callAllowed false.
 */
package app.core;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CallOrderListAdapter extends OrderListAdapter {

    private final OrderListAdapter.CallClickListener callClickListener;


    @Override
    public final OngoingOrderViewHolder createOrderViewHolder(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new OngoingOrderViewHolder(view, callClickListener, itemClickListener);
    }

    public CallOrderListAdapter(CallClickListener callClickListener, ItemClickListener itemClickListener) {
        // With false, the base bind shows the call layout unless the order is searching for a
        // driver.
        super(itemClickListener, false);
        Intrinsics.checkParameterIsNotNull(callClickListener, "callClickListener");
        Intrinsics.checkParameterIsNotNull(itemClickListener, "itemClickListener");
        this.callClickListener = callClickListener;
    }
}
