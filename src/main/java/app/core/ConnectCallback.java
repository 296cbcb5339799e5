/*
 * Callback for a customer-service connect request made for a feed presenter. Success clears the
 * loading flag, stores the connected flag and the connect time in preferences, then asks the view
 * to retry and reload. Failure clears the flag, logs out through the view and turns the
 * NetworkError into a view-model state.
 */
package app.core;

import com.obvaria.app.network.NetworkError;

public final class ConnectCallback implements CustomerService.Callback2 {
    private BaseFeedPresenter presenter;

    public ConnectCallback(BaseFeedPresenter baseFeedPresenter) {
        this.presenter = baseFeedPresenter;
    }

    @Override
    public final void onSuccess() {
        FeedViewModel feedViewModel = this.presenter.viewModel;
        feedViewModel.visible = false;
        feedViewModel.notifyPropertyChanged(71);
        LanguageResolver userService = this.presenter.preferences;
        // The connected flag is written to preferences (fbConnectStatus, which FoodSocialActivity reads).
        userService.preferences.putBoolean("fbConnectStatus", true);
        LanguageResolver userService2 = this.presenter.preferences;
        long currentTimeMillis = System.currentTimeMillis();
        // Stored as epoch milliseconds from System.currentTimeMillis.
        userService2.preferences.putLong("fbLastConnect", currentTimeMillis);
        this.presenter.feedView.retryFeed();
        // The reload comes after retryFeed (the navigator shows the friends menu) so the view already
        // knows it is connected.
        this.presenter.feedView.reloadFeed();
    }

    @Override
    public final void onError(NetworkError networkError) {
        FeedViewModel feedViewModel = this.presenter.viewModel;
        feedViewModel.visible = false;
        feedViewModel.notifyPropertyChanged(71);
        // Logout runs before the error state is chosen, so it happens on every failure branch.
        // Codes 1 and 5 give types 4 and 5; anything else gives type 6 with text from the view.
        this.presenter.feedView.logOutFacebook();
        if (networkError.assertError(1)) {
            this.presenter.viewModel.setType(4);
        } else if (networkError.assertError(5)) {
            this.presenter.viewModel.setType(5);
        } else {
            String errorTitle = this.presenter.feedView.getErrorTitle(networkError);
            String errorMessage = this.presenter.feedView.getErrorMessage(networkError);
            this.presenter.viewModel.type = 6;
            FeedViewModel obj2 = this.presenter.viewModel;
            // error state image resource
            obj2.imageRes = 2131231430;
            obj2.title = errorTitle;
            obj2.message = errorMessage;
            obj2.notifyChange();
        }
    }
}
