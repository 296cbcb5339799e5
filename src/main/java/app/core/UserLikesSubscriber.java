package app.core;

import rx.Subscriber;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.network.response.UserLikes;
import com.obvaria.food.network.response.UserLikesResponse;

import java.util.ArrayList;

/**
 * Feeds the user-likes result into the presenter's loading and message state, then the list.
 */
public final class UserLikesSubscriber extends Subscriber {
  private UserLikesPresenter presenter;

  public UserLikesSubscriber(UserLikesPresenter paramUserLikesPresenter) {
    this.presenter = paramUserLikesPresenter;
  }

  @Override
  public final void onCompleted() {
  }

  @Override
  public final void onError(Throwable paramThrowable) {
    UserLikesPresenter localUserLikesPresenter = this.presenter;
    NetworkError localNetworkError = new NetworkError(paramThrowable);
    CartState localCartState = localUserLikesPresenter.loadingState;
    // Each field change is followed by notifyPropertyChanged with its own binding id, so the bound
    // views refresh.
    localCartState.isLoading = false;
    localCartState.notifyPropertyChanged(71);
    localCartState.isEnabled = false;
    localCartState.isVisible = true;
    localCartState.notifyPropertyChanged(63);
    localCartState.notifyPropertyChanged(54);
    ErrorState2 localMenuState = localUserLikesPresenter.messageState;
    localMenuState.isVisible = true;
    localMenuState.notifyPropertyChanged(74);
    localMenuState.notifyPropertyChanged(101);
    // Two error kinds get fixed resource strings. Every other error takes its text from the view.
    if (localNetworkError.assertError(1)) {
      localMenuState.message = localMenuState.resources.getString(2131886760);
      localMenuState.notifyPropertyChanged(89);
      localMenuState.title = localMenuState.resources.getString(2131886759);
      localMenuState.notifyPropertyChanged(13);
    } else if (localNetworkError.assertError(5)) {
      localMenuState.message = localMenuState.resources.getString(2131886757);
      localMenuState.notifyPropertyChanged(89);
      localMenuState.title = localMenuState.resources.getString(2131886721);
      localMenuState.notifyPropertyChanged(13);
    } else {
      localMenuState.message = localUserLikesPresenter.listView.getErrorMessage(localNetworkError);
      localMenuState.notifyPropertyChanged(89);
      localMenuState.title = localUserLikesPresenter.listView.getErrorTitle(localNetworkError);
      localMenuState.notifyPropertyChanged(13);
    }
  }

  @Override
  public final void onNext(Object paramObject) {
    UserLikesResponse localResponse = (UserLikesResponse) paramObject;
    UserLikesPresenter localUserLikesPresenter = this.presenter;
    CartState localCartState = localUserLikesPresenter.loadingState;
    localCartState.isLoading = false;
    localCartState.notifyPropertyChanged(71);
    ErrorState2 localMenuState = localUserLikesPresenter.messageState;
    localMenuState.isVisible = false;
    localMenuState.notifyPropertyChanged(74);
    localMenuState.notifyPropertyChanged(101);
    // A null or empty data list still calls showLikes with an empty list, so the view is always
    // updated.
    if ((localResponse.data != null) && (!localResponse.data.isEmpty())) {
      localCartState.isEnabled = true;
      localCartState.isVisible = false;
      localCartState.notifyPropertyChanged(63);
      localCartState.notifyPropertyChanged(54);
      ArrayList localArrayList = new ArrayList();
      for (UserLikesResponse.UserLikes localUserLikes : localResponse.data) {
        // The display name is first and last name joined by one space. A null lastName is appended
        // as "null", and a null firstName would throw.
        localArrayList.add(new UserLikes(localUserLikes.imageUrl, localUserLikes.firstName
          .concat(" ").concat(localUserLikes.lastName)));
      }
      localUserLikesPresenter.listView.showLikes(localArrayList);
    } else {
      localCartState.isEnabled = false;
      localCartState.isVisible = false;
      localCartState.notifyPropertyChanged(63);
      localCartState.notifyPropertyChanged(54);
      localUserLikesPresenter.listView.showLikes(new ArrayList());
    }
  }
}
