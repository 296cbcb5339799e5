package app.core;

import android.view.View;

/**
 * Reads the view's current details listener on each click and reports onItemSelected.
 */
public final class ItemClickListener implements View.OnClickListener {
    private PaymentDetailsView paymentDetailsView;

    public ItemClickListener(PaymentDetailsView paymentDetailsView) {
        this.paymentDetailsView = paymentDetailsView;
    }

    @Override
    public final void onClick(View view) {
        PaymentDetailsView.DetailsListener detailsListener = this.paymentDetailsView.detailsListener;
        // The tap is ignored while no listener is set.
        if (detailsListener != null) {
            detailsListener.onItemSelected();
        }
    }
}
