/*
 * Calls onExpanded on the details listener given at construction. When that listener is null, the
 * click does nothing.
 */
package app.core;

import android.view.View;

public final class FirstActionClickListener implements View.OnClickListener {
    private PaymentDetailsView.DetailsListener detailsListener;

    public FirstActionClickListener(PaymentDetailsView.DetailsListener detailsListener) {
        this.detailsListener = detailsListener;
    }

    @Override
    public final void onClick(View view) {
        PaymentDetailsView.DetailsListener detailsListener = this.detailsListener;
        if (detailsListener != null) {
            detailsListener.onExpanded();
        }
    }
}
