/*
 * Receives a likes response on behalf of UserLikesViewModel. It clears the view model's loading
 * flag and then shows the mapped likes, while failures are routed to the view model's error
 * display.
 */
package app.core;

import rx.Subscriber;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.network.response.UserLikesResponse;

public final class UserLikesSubscriber2 extends Subscriber<UserLikesResponse> {

    private UserLikesViewModel viewModel;


    public UserLikesSubscriber2(UserLikesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(UserLikesResponse response) {
        UserLikesState userLikesState = viewModel.loadingState;
        userLikesState.isLoading = false;
        userLikesState.notifyPropertyChanged(71);

        // A response without data leaves the shown list unchanged, though loading is still cleared
        // above.
        if(response.data != null) {
            viewModel.view.showLikes(UserLikesViewModel.toUserLikes(response.data));

        }

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is wrapped in NetworkError so that showError can branch on its kind.
        UserLikesViewModel.showError(viewModel, new NetworkError(e));
    }


}
