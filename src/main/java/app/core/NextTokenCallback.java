/*
 * Applies a next-token response to the presenter. When a successful response carries a token, it
 * resets the swipe progress and label and marks that a token is held. It then passes the payment
 * type to the transaction view model, builds a display label from the service type, and hands the
 * token to the points view. Whatever the response, the view is then told onExpired, the
 * transaction view model is disabled and swiping is re-enabled. On a thrown error, a host lookup
 * failure sets the presenter's networkError so a later retryPendingRefresh can fetch again.
 */
package app.core;

import kotlin.text.StringsKt;

import com.obvaria.app.points.common.PointsErrorResponse;
import com.obvaria.app.points.network.response.GetNextTokenResponse;
import com.obvaria.app.points.network.response.TokenResponse;

import java.net.UnknownHostException;

public final class NextTokenCallback implements Callback3 {
    private RedeemTokenPresenter presenter;
    private boolean isInitialFetch;

    public NextTokenCallback(RedeemTokenPresenter redeemPresenter, boolean initialFetch) {
        presenter = redeemPresenter;
        isInitialFetch = initialFetch;
    }

    @Override
    public final void onSuccess(Object result) {
        GetNextTokenResponse response = (GetNextTokenResponse) result;
        TokenResponse tokenResponse = response.tokenResponse;
        if (response.success) {
            presenter.viewModel.swipeProgress = 0;
            presenter.viewModel.notifyPropertyChanged(38);
            presenter.viewModel.actionLabel = "Swipe!";
            presenter.viewModel.notifyPropertyChanged(26);
            // A successful response may carry no token, which is routed to onNoTokensLeft instead of
            // onTokenReceived.
            if (tokenResponse != null) {
                if (!presenter.hasToken) {
                    presenter.hasToken = true;
                }
                presenter.tokenView.setPaymentMethod(tokenResponse.paymentType);
                presenter.viewModel.gameType = tokenResponse.serviceType;
                // Underscores become hyphens and the first letter is uppercased, so a serviceType
                // of "food_delivery" gives "Food-delivery".
                presenter.viewModel.gameTypeLabel = StringsKt.capitalize(presenter.viewModel.gameType.replace("_", "-"));
                presenter.viewModel.notifyPropertyChanged(35);
                // The progress indicator is shown only when there is more than one token in total;
                // with exactly one it keeps whatever visibility it had.
                if (presenter.viewModel.totalTokens > 1) {
                    presenter.viewModel.progressVisibility = 0;
                    presenter.viewModel.notifyPropertyChanged(29);
                }
                presenter.pointsView.onTokenReceived(tokenResponse);
                presenter.pointsView.onError();
            } else {
                presenter.pointsView.onNoTokensLeft();
            }
        } else {
            // An unsuccessful response shows a single-button error, then still falls through to
            // the shared cleanup below.
            presenter.viewModel.showError(new PointsErrorResponse("Sorry, we're unable to add your points at this time. Please try again", "Unable to Add Points"), "OK, Got It");
        }
        presenter.pointsView.onExpired();
        presenter.tokenView.enabled = false;
        presenter.tokenView.notifyPropertyChanged(41);
        presenter.viewModel.swipeEnabled = true;
        presenter.viewModel.notifyPropertyChanged(31);
    }

    @Override
    public final void onError(Throwable error) {
        presenter.pointsView.onExpired();
        presenter.viewModel.isBusy = false;
        presenter.viewModel.swipeEnabled = true;
        presenter.viewModel.notifyPropertyChanged(31);
        if ((error instanceof UnknownHostException)) {
            presenter.pointsView.onLoadStarted();
            presenter.networkError = true;
        } else {
            presenter.networkError = false;
            presenter.viewModel.handleError(error);
            presenter.viewModel.actionLabel = "Swipe!";
            presenter.viewModel.notifyPropertyChanged(26);
            // The transaction view model is disabled here only if a token was held; otherwise it
            // is left as it is.
            if (presenter.hasToken) {
                presenter.tokenView.enabled = false;
                presenter.tokenView.notifyPropertyChanged(41);
            }
        }
    }
}
