/*
 * Wraps one UserLikes record as a data-binding model. The likes are fixed at construction, and
 * nothing here notifies observers of changes.
 */
package app.core;

import android.databinding.BaseObservable;

import com.obvaria.food.network.response.UserLikes;

public final class LikeItemViewModel extends BaseObservable {

    public final UserLikes likes;

    ///////////////////////////////////////////////////////////////////////////
    // Public Constructor
    ///////////////////////////////////////////////////////////////////////////

    public LikeItemViewModel(UserLikes likes) {
        this.likes = likes;
    }

}
