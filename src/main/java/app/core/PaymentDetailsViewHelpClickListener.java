/*
 * Calls onHelpClicked on the details listener given at construction, and does nothing when that
 * listener is null.
 */
package app.core;

import android.view.View;

public final class PaymentDetailsViewHelpClickListener implements View.OnClickListener {
    private PaymentDetailsView.DetailsListener detailsListener;

    public PaymentDetailsViewHelpClickListener(PaymentDetailsView.DetailsListener detailsListener) {
        this.detailsListener = detailsListener;
    }

    @Override
    public final void onClick(View view) {
        PaymentDetailsView.DetailsListener detailsListener = this.detailsListener;
        if (detailsListener != null) {
            detailsListener.onHelpClicked();
        }
    }
}
