/*
 * View contract for a likes screen: show or hide progress, display a list of UserLikes, and
 * produce error title and message text for a NetworkError.
 */
package app.core;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.network.response.UserLikes;

import java.util.List;

public interface UserLikesContract {
    String getErrorMessage(NetworkError networkError);

    String getErrorTitle(NetworkError networkError);

    void hideProgress();

    void showLikes(List<UserLikes> list);

    void showProgress();
}
