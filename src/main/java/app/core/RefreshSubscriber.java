/*
 * Handles the result of the voucher list request started by VoucherListPresenter.refresh(),
 * writing flags and paging state into the presenter's view model and telling the view what to
 * show.
 */
package app.core;

import com.obvaria.rewards.batch.VoucherResponse;
import com.google.gson.Gson;

import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.SingleSubscriber;

final class RefreshSubscriber extends SingleSubscriber<VoucherResponse> {

    private VoucherListPresenter presenter;

    RefreshSubscriber(VoucherListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VoucherResponse voucherResponse) {
        // The loading flag is cleared first, before any branch, so that every success outcome ends
        // the spinner.
        presenter.state.setLoading(false);
        if (voucherResponse.success) {
            if (voucherResponse.voucherBatches != null) {
                if (!voucherResponse.voucherBatches.isEmpty()) {
                    // The redeemable flags are set before the batches reach the view, so the view
                    // receives batches that are already flagged.
                    VoucherListPresenter.updateRedeemableFlags(presenter, voucherResponse.voucherBatches);
                    presenter.view.addVouchers(voucherResponse.voucherBatches);
                    presenter.state.setHasVouchers(false);
                } else {
                    presenter.state.setEmptyMessage("No voucher found…");
                    presenter.state.setErrorMessage("Once you buy a voucher, it will appear here. Let's go buy some!");
                    // Passing true to setHasVouchers marks the empty state, just as the unmatched
                    // error path in onError does.
                    presenter.state.setHasVouchers(true);
                }
                String nextPage = voucherResponse.nextPage;
                // With no next page, the stored path becomes "" and the view shows the end of the
                // list. Otherwise the path becomes, for example, "/gopoints/" + "p2" =
                // "/gopoints/p2", which loadNextPage later requests.
                if (nextPage == null || nextPage.length() == 0) {
                    presenter.state.setAuthToken("");
                    presenter.state.setHasMore(true);
                    presenter.view.showEndOfList();
                } else {
                    presenter.state.setAuthToken("/gopoints/" + voucherResponse.nextPage);
                    presenter.state.setHasMore(false);
                }
                presenter.view.showVoucherCount(voucherResponse.voucherBatches.size());
                return;
            }
            // A successful response with null batches shows a count of zero. It then falls
            // through, like an unsuccessful response, to the empty state below.
            presenter.view.showVoucherCount(0);
        }
        presenter.state.setHasVouchers(true);
    }

    @Override
    public void onError(Throwable e) {
        // Every failure first resets the paging flag and the visible count to zero.
        presenter.state.setHasMore(false);
        presenter.view.showVoucherCount(0);
        // Every error clears the loading flag; errors without a specific message show the empty state.
        presenter.state.setLoading(false);
        if (e instanceof UnknownHostException) {
            presenter.view.showNoNetworkError();
        } else if (e instanceof HttpException && presenter.view.isRetryable()) {
            // Server error bodies are parsed into an error contract only when the view reports
            // that it can retry. Any other HttpException falls to the empty state.
            presenter.view.showError(CurrencyFormatter3.INSTANCE.parseErrorContract((HttpException) e, new Gson()));
        } else {
            presenter.state.setHasVouchers(true);
        }
    }
}
