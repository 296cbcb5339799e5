/*
 * On any success value, shows the confirmation and then refreshes vouchers through the presenter's
 * detailView; the value itself is never read.
 */
package app.core;

import rx.functions.Action1;

public final class LoadingFinishedAction<T> implements Action1<Object> {
    private VoucherDetailPresenter presenter;

    public LoadingFinishedAction(VoucherDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object response) {
        this.presenter.detailView.showConfirmation();
        this.presenter.detailView.refreshVouchers();
    }
}
