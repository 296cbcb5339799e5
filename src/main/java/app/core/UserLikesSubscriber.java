/*
 * Receives the likes response for UserLikesPresenter and writes the outcome into the presenter's
 * shared state objects, notifying a property id after each change. A success hides the message,
 * sets the list flags according to whether data is empty and passes display items to the view. A
 * failure wraps the throwable in a NetworkError and fills in the message title and text.
 */
package app.core;

import rx.Subscriber;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.network.response.UserLikes;
import com.obvaria.food.network.response.UserLikesResponse;

import java.util.ArrayList;

public final class UserLikesSubscriber extends Subscriber {
  private UserLikesPresenter presenter;

  public UserLikesSubscriber(UserLikesPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onCompleted() {
  }

  @Override
  public final void onError(Throwable throwable) {
    UserLikesPresenter presenter = this.presenter;
    NetworkError networkError = new NetworkError(throwable);
    CartState loadingState = presenter.loadingState;
    loadingState.isLoading = false;
    loadingState.notifyPropertyChanged(71);
    // On failure, isEnabled becomes false and isVisible true, and ids 63 and 54 are notified once
    // both flags are set.
    loadingState.isEnabled = false;
    loadingState.isVisible = true;
    loadingState.notifyPropertyChanged(63);
    loadingState.notifyPropertyChanged(54);
    ErrorState2 messageState = presenter.messageState;
    messageState.isVisible = true;
    messageState.notifyPropertyChanged(74);
    messageState.notifyPropertyChanged(101);
    // Error kinds 1 and 5 get fixed title and message strings from resources; for any other error,
    // the view supplies both texts from the NetworkError.
    if (networkError.assertError(1)) {
      messageState.title = messageState.resources.getString(2131886760);
      messageState.notifyPropertyChanged(89);
      messageState.message = messageState.resources.getString(2131886759);
      messageState.notifyPropertyChanged(13);
    } else if (networkError.assertError(5)) {
      messageState.title = messageState.resources.getString(2131886757);
      messageState.notifyPropertyChanged(89);
      messageState.message = messageState.resources.getString(2131886721);
      messageState.notifyPropertyChanged(13);
    } else {
      // In this branch the message is set before the title, and each is notified right after it is
      // assigned.
      messageState.message = presenter.listView.getErrorMessage(networkError);
      messageState.notifyPropertyChanged(13);
      messageState.title = presenter.listView.getErrorTitle(networkError);
      messageState.notifyPropertyChanged(89);
    }
  }

  @Override
  public final void onNext(Object response) {
    UserLikesResponse likesResponse = (UserLikesResponse) response;
    UserLikesPresenter presenter = this.presenter;
    CartState loadingState = presenter.loadingState;
    loadingState.isLoading = false;
    loadingState.notifyPropertyChanged(71);
    ErrorState2 messageState = presenter.messageState;
    messageState.isVisible = false;
    messageState.notifyPropertyChanged(74);
    messageState.notifyPropertyChanged(101);
    // A null data list is handled like an empty one: the list is disabled and the view still
    // receives a new empty list.
    if ((likesResponse.data != null) && (!likesResponse.data.isEmpty())) {
      loadingState.isEnabled = true;
      loadingState.isVisible = false;
      loadingState.notifyPropertyChanged(63);
      loadingState.notifyPropertyChanged(54);
      ArrayList likes = new ArrayList();
      for (UserLikesResponse.UserLikes userLikes : likesResponse.data) {
        // Each entry becomes a display item holding its image URL and the first and last names
        // joined by one space, so Ann and Lee give Ann Lee.
        likes.add(new UserLikes(userLikes.imageUrl, userLikes.firstName
          .concat(" ").concat(userLikes.lastName)));
      }
      presenter.listView.showLikes(likes);
    } else {
      loadingState.isEnabled = false;
      loadingState.isVisible = false;
      loadingState.notifyPropertyChanged(63);
      loadingState.notifyPropertyChanged(54);
      presenter.listView.showLikes(new ArrayList());
    }
  }
}
