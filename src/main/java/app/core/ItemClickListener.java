package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click handler that hands its fixed item to the row's listener.
 */
final class ItemClickListener implements View.OnClickListener {
    private Function1 listener;
    private GoPayPaymentModel item;

    @Override
    public final void onClick(View it) {
        // The listener takes the item captured at construction, not the clicked view.
        listener.invoke(item);
    }

    ItemClickListener(Function1 listener, GoPayPaymentModel item) {
        this.listener = listener;
        this.item = item;
    }
}
