/*
 * Rx subscriber for an auto-share request made for a feed presenter. Either outcome first clears
 * the view model's loading flag. Success stores the auto-share status in preferences and tells the
 * view. Failure turns the NetworkError into one of three view-model error states.
 */
package app.core;

import rx.Subscriber;

import com.obvaria.app.network.NetworkError;

public final class AutoShareSubscriber extends Subscriber {
    private BaseFeedPresenter presenter;

    public AutoShareSubscriber(BaseFeedPresenter baseFeedPresenter) {
        this.presenter = baseFeedPresenter;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onNext(Object obj) {
        FeedViewModel feedViewModel = this.presenter.viewModel;
        feedViewModel.visible = false;
        feedViewModel.notifyPropertyChanged(71);
        LanguageResolver userService = this.presenter.preferences;
        userService.preferences.putBoolean("fbAutoShareStatus", true);
        this.presenter.feedView.notifyAutoShareChanged();
    }

    @Override
    public final void onError(Throwable th) {
        FeedViewModel feedViewModel = this.presenter.viewModel;
        feedViewModel.visible = false;
        feedViewModel.notifyPropertyChanged(71);
        NetworkError networkError = new NetworkError(th);
        if (networkError.assertError(1)) {
            this.presenter.viewModel.setType(4);
        } else if (networkError.assertError(5)) {
            this.presenter.viewModel.setType(5);
        } else {
            // Errors matching neither code 1 nor code 5 get type 6 with a title and message from
            // the view. The type is set directly, and notifyChange runs once after all four fields
            // are filled, so observers see them together.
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
