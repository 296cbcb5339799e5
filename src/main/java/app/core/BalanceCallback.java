/*
 * Applies a points-balance response to the presenter's view model and view, then decides whether
 * play can go on. With a positive token balance it clears the network-error flag and starts a
 * next-token fetch through a NextTokenCallback created with true. That subscription is added to
 * the presenter's disposables with the others. With no tokens it hides the content and shows a
 * one-button dialog. In every success case isLoadingTokens is cleared at the end.
 */
package app.core;

import com.obvaria.app.points.home.PointsBalanceResponse;
import com.obvaria.asphalt.dialog.SingleActionDialogCard;

import java.net.UnknownHostException;

public final class BalanceCallback implements Callback3 {
    private RedeemTokenPresenter presenter;

    public BalanceCallback(RedeemTokenPresenter redeemPresenter) {
        presenter = redeemPresenter;
    }

    @Override
    public final void onSuccess(Object result) {
        PointsBalanceResponse response = (PointsBalanceResponse) result;
        presenter.viewModel.displayedPoints = response.balance;
        presenter.viewModel.notifyPropertyChanged(32);
        GameViewModel balanceViewModel = presenter.viewModel;
        // The token count is shown as text: a tokenBalance of 3 becomes the description "3".
        String tokenBalanceText = String.valueOf(response.tokenBalance);
        balanceViewModel.description = tokenBalanceText;
        balanceViewModel.bindDescription(tokenBalanceText);
        balanceViewModel.notifyPropertyChanged(42);
        balanceViewModel.notifyPropertyChanged(43);
        balanceViewModel.notifyPropertyChanged(46);
        presenter.viewModel.bindDescription(String.valueOf(response.tokenBalance));
        presenter.pointsView.onCountdown(response.balance, String.valueOf(response.tokenBalance));
        // Strictly positive: a balance of 0 takes the no-token branch and opens the dialog.
        if (response.tokenBalance > 0L) {
            presenter.viewModel.contentVisibility = 0;
            presenter.viewModel.notifyPropertyChanged(28);
            RedeemTokenPresenter tokenPresenter = presenter;
            tokenPresenter.networkError = false;
            rx.Subscription subscription = tokenPresenter.redeemRepository.fetchNextToken(new NextTokenCallback(tokenPresenter, true));
            tokenPresenter.disposables.add(subscription);
        } else {
            presenter.viewModel.contentVisibility = 8;
            presenter.viewModel.notifyPropertyChanged(28);
            presenter.viewModel.progressVisibility = 4;
            presenter.viewModel.notifyPropertyChanged(29);
            GameViewModel dialogViewModel = presenter.viewModel;
            SingleActionDialogCard card = new SingleActionDialogCard(dialogViewModel.context, "No Token Available", "Sorry, you ran out of tokens to play", Integer.valueOf(com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration), "OK, Got It", new GameViewModel.OkClickListener(dialogViewModel));
            card.setUserDismissListener(new GameViewModel.DismissListener(dialogViewModel));
            card.show(null);
        }
        presenter.isLoadingTokens = false;
        presenter.pointsView.onExpired();
    }

    @Override
    public final void onError(Throwable error) {
        presenter.pointsView.onExpired();
        presenter.viewModel.isBusy = true;
        // After a host lookup failure isLoadingTokens stays true, so the presenter's
        // retryPendingRefresh will not start a reload until something clears it.
        if ((error instanceof UnknownHostException)) {
            presenter.isLoadingTokens = true;
            presenter.pointsView.onCancel();
            return;
        }
        // Other errors clear the flag and leave the message to the view model.
        presenter.isLoadingTokens = false;
        presenter.viewModel.handleError(error);
    }
}
