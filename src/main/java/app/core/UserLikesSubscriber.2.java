package app.core;

import rx.Subscriber;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.network.response.UserLikesResponse;

/**
 * Clears loading on each response; when data is null, loading stops but no likes are shown.
 */
public final class UserLikesSubscriber extends Subscriber<UserLikesResponse> {

    private UserLikesViewModel viewModel;


    public UserLikesSubscriber(UserLikesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(UserLikesResponse response) {
        UserLikesState userLikesState = viewModel.loadingState;
        userLikesState.isLoading = false;
        userLikesState.notifyPropertyChanged(71);

        if(response.data != null) {
            viewModel.view.showLikes(UserLikesViewModel.toUserLikes(response.data));

        }

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any failure is wrapped in NetworkError, which selects the title and message that are
        // shown.
        UserLikesViewModel.showError(viewModel, new NetworkError(e));
    }


}
