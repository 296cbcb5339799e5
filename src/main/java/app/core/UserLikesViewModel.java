/*
 * Loads the users who liked an item by id and drives the likes screen through observable state.
 * getLikesList raises the loading flag and subscribes to the chosen repository call on the IO
 * scheduler. Results reach UserLikesSubscriber2 on the main thread. That subscriber, or showError
 * on failure, clears the flag and fills either the list through the view callback or the error
 * state. Each field change is followed by notifyPropertyChanged so that bound views refresh.
 */
package app.core;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.network.response.UserLikes;
import com.obvaria.food.network.response.UserLikesResponse;

import java.util.ArrayList;
import java.util.List;

public final class UserLikesViewModel {

    /**
     * Package-visible so UserLikesSubscriber2 can show the list; it also supplies the title and
     * message for errors that match neither checked kind.
     */
    final LikesCallback view;
    public final UserLikesState loadingState;
    public final ErrorState2 errorState;
    public final SocialShareUseCase repository;
    /**
     * Collects each request's subscription; getLikesList adds one per call.
     */
    public final CompositeSubscription subscriptions;

    public UserLikesViewModel(LikesCallback view, UserLikesState loadingState, ErrorState2 errorState, SocialShareUseCase repository) {
        this.view = view;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.repository = repository;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Loads who liked the item: the merchant's likes when isMerchant, otherwise the dish's. The
     * loading flag is raised first; UserLikesSubscriber2 clears it and shows the list or the error.
     */
    public final void getLikesList(String id, boolean isMerchant) {
        loadingState.isLoading = true;
        loadingState.notifyPropertyChanged(71);
        Observable<UserLikesResponse> likes = isMerchant
                ? repository.socialRepository.getPostLikes(id)
                : repository.socialRepository.getUserLikes(id);
        // Work runs on the IO scheduler, and results are delivered on the Android main thread,
        // where the bound state is updated.
        subscriptions.add(likes.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserLikesSubscriber2(this)));
    }

    static List<UserLikes> toUserLikes(List<UserLikesResponse.UserLikes> likes) {
        List<UserLikes> userLikesList = new ArrayList<>();
        // Keeps input order and returns an empty list for empty input. Each name is first and last
        // joined by one space, so Ana and Ruiz give Ana Ruiz.
        for (UserLikesResponse.UserLikes item : likes) {
            userLikesList.add(new UserLikes(item.imageUrl, item.firstName.concat(" ").concat(item.lastName)));
        }
        return userLikesList;
    }

    // Stops loading and fills the error state with a title and message matching the error.
    static void showError(UserLikesViewModel viewModel, NetworkError error) {
        // Loading is cleared and the error made visible before any text is set, each step followed
        // by a change notification.
        UserLikesState userLikesState = viewModel.loadingState;
        userLikesState.isLoading = false;
        userLikesState.notifyPropertyChanged(71);
        ErrorState2 errorState = viewModel.errorState;
        errorState.isVisible = true;
        errorState.notifyPropertyChanged(74);
        errorState.notifyPropertyChanged(101);
        // Kind 1 is checked before kind 5; any other error takes its title and message from the
        // view callback.
        if (error.assertError(1)) {
            ErrorState2 errorState1 = viewModel.errorState;
            // For this kind, both title and message come from string resources held by the error
            // state.
            errorState1.title = errorState1.resources.getString(2131886760);
            errorState1.notifyPropertyChanged(89);
            ErrorState2 errorState2 = viewModel.errorState;
            errorState2.message = errorState2.resources.getString(2131886759);
            errorState2.notifyPropertyChanged(13);
        } else if (error.assertError(5)) {
            ErrorState2 errorState3 = viewModel.errorState;
            errorState3.title = errorState3.resources.getString(2131886757);
            errorState3.notifyPropertyChanged(89);
            ErrorState2 errorState4 = viewModel.errorState;
            errorState4.message = errorState4.resources.getString(2131886721);
            errorState4.notifyPropertyChanged(13);
        } else {
            ErrorState2 errorState5 = viewModel.errorState;
            errorState5.title = viewModel.view.getErrorTitle(error);
            errorState5.notifyPropertyChanged(89);
            ErrorState2 errorState6 = viewModel.errorState;
            errorState6.message = viewModel.view.getErrorMessage(error);
            errorState6.notifyPropertyChanged(13);
        }
    }
}
