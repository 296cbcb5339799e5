/*
 * Handles a failed voucher request by picking one error message on the presenter's detailView from
 * the Throwable's type, then always asking the view to refresh vouchers. For an HttpException, the
 * first parsed error decides between a voucher error and a generic network error.
 */
package app.core;

import com.obvaria.rewards.core.RewardsErrorBody;
import com.obvaria.rewards.core.RewardsErrorContract;
import com.google.gson.Gson;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;
import rx.functions.Action1;

public final class ApplyErrorAction<T> implements Action1<Throwable> {
    private VoucherDetailPresenter presenter;

    public ApplyErrorAction(VoucherDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Throwable it) {
        // NullPointerException is handled the same as UnknownHostException: both show the offline
        // error.
        if ((it instanceof NullPointerException) || (it instanceof UnknownHostException)) {
            this.presenter.detailView.showOfflineError();
        } else if (it instanceof HttpException) {
            RewardsErrorContract parseErrorContract = CurrencyFormatter3.INSTANCE.parseErrorContract((HttpException) it, new Gson());
            List<RewardsErrorBody> list = parseErrorContract != null ? parseErrorContract.errors : null;
            // If the body gives no errors, no message is shown at all, but refreshVouchers below
            // still runs.
            if (list != null && (!list.isEmpty())) {
                RewardsErrorBody rewardsErrorBody = parseErrorContract.errors.get(0);
                String message = rewardsErrorBody.message;
                boolean hasMessage = !(message == null || message.length() == 0);
                // A non-empty message or a non-empty title is enough to call showVoucherError.
                // With both empty, the generic network error is shown instead.
                if (!hasMessage) {
                    String messageTitle = rewardsErrorBody.messageTitle;
                    if (messageTitle == null || messageTitle.length() == 0) {
                        this.presenter.detailView.showNetworkError();
                    } else {
                        this.presenter.detailView.showVoucherError(rewardsErrorBody.message, rewardsErrorBody.messageTitle);
                    }
                } else {
                    this.presenter.detailView.showVoucherError(rewardsErrorBody.message, rewardsErrorBody.messageTitle);
                }
            }
        } else {
            this.presenter.detailView.showNetworkError();
        }
        this.presenter.detailView.refreshVouchers();
    }
}
