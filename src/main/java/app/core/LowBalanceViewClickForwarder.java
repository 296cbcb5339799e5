/*
 * Passes clicks on to a wrapped listener, handing it the low-balance root view rather than the
 * view that was tapped. The root must be a ConstraintLayout, or the cast throws
 * ClassCastException. A null wrapped listener makes the click do nothing.
 */
package app.core;

import android.view.View;

public final class LowBalanceViewClickForwarder implements View.OnClickListener {

    private LowBalanceView lowBalanceView;

    private View.OnClickListener clickListener;

    public LowBalanceViewClickForwarder(LowBalanceView lowBalanceView, View.OnClickListener onClickListener) {
        this.lowBalanceView = lowBalanceView;
        this.clickListener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick((android.support.constraint.ConstraintLayout) this.lowBalanceView.getLowBalanceRootView());
        }
    }
}
