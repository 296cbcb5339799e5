/*
 * Click listener that calls render with its captured view and voucher, so every click flips the
 * details section and restyles its button.
 */
package app.core;

import android.view.View;

final class RenderClickListener2 implements android.view.View.OnClickListener {
    private DetailsTabView tabView;
    private Voucher2 voucher;
    
    public final void onClick(View view) {
        DetailsTabView.render(this.tabView, this.voucher);
    }
    
    RenderClickListener2(DetailsTabView tabView, Voucher2 voucher) {
        super();
        this.tabView = tabView;
        this.voucher = voucher;
    }
}
