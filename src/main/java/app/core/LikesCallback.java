/*
 * Declares callbacks for a likes screen: one delivers the loaded likes list, and two turn a
 * NetworkError into an error title and an error message.
 */
package app.core;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.network.response.UserLikes;

import java.util.List;

public interface LikesCallback {

    ///////////////////////////////////////////////////////////////////////////
    // Interface methods
    ///////////////////////////////////////////////////////////////////////////

    void showLikes(List<UserLikes> likesList);

    String getErrorTitle(NetworkError error);

    String getErrorMessage(NetworkError error);

}
