/*
 * Observable holder of the likes screen's loading flag, for data binding.
 */
package app.core;

import android.databinding.BaseObservable;

public final class UserLikesState extends BaseObservable {

    public boolean isLoading;
}
