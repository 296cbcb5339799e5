/*
 * Applies the result of an add-points request to a RedeemTokenPresenter's view model and points
 * view. Both outcomes re-enable swiping and resume the game first. A response marked unsuccessful
 * opens a Retry/Close dialog. A thrown UnknownHostException goes to the view's retry path, and any
 * other error goes to the view model's handleError.
 */
package app.core;

import com.obvaria.app.points.common.CommonResponse;
import com.obvaria.app.points.common.PointsErrorResponse;

import java.net.UnknownHostException;

public final class AddPointsCallback implements Callback3 {
    private RedeemTokenPresenter presenter;

    public AddPointsCallback(RedeemTokenPresenter redeemPresenter) {
        presenter = redeemPresenter;
    }

    @Override
    public final void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        presenter.viewModel.swipeEnabled = true;
        presenter.viewModel.gameState = 1;
        presenter.pointsView.onResumeGame();
        // An unsuccessful response keeps the game state set above and only adds the dialog.
        if (response.success) {
            presenter.pointsView.onReset();
            return;
        }
        presenter.viewModel.showErrorDialog(new PointsErrorResponse("Sorry, we're unable to add your points at this time. Please try again", "Unable to Add Points"), "Retry", "Close");
    }

    @Override
    public final void onError(Throwable error) {
        presenter.viewModel.swipeEnabled = true;
        presenter.viewModel.isBusy = false;
        presenter.pointsView.onResumeGame();
        presenter.viewModel.actionLabel = "Swipe!";
        presenter.viewModel.notifyPropertyChanged(26);
        if ((error instanceof UnknownHostException)) {
            presenter.pointsView.onRetry();
            return;
        }
        presenter.viewModel.handleError(error);
    }
}
