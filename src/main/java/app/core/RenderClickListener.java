/*
 * Click listener that re-renders the captured details view with the captured voucher, so each
 * click toggles the details section and updates its button.
 */
package app.core;

import android.view.View;

final class RenderClickListener implements android.view.View.OnClickListener {
    private DetailsTabView tabView;
    private Voucher2 voucher;
    
    public final void onClick(View view) {
        DetailsTabView.render(this.tabView, this.voucher);
    }
    
    RenderClickListener(DetailsTabView tabView, Voucher2 voucher) {
        super();
        this.tabView = tabView;
        this.voucher = voucher;
    }
}
