package app.core;

import android.content.DialogInterface;
import android.databinding.BaseObservable;

/**
 * Any dialog button only dismisses the dialog. The three public flags are read and set directly.
 */
public final class BodyModel extends BaseObservable implements DialogInterface.OnClickListener {
    public boolean dismissable;
    public boolean showProgress;
    public boolean showRetry;

    /** The favourites list state: loading shows the progress bar (binding field 71). */
    public final void setLoading(boolean loading) {
        this.dismissable = loading;
        notifyPropertyChanged(71);
    }

    /** Whether there are restaurants to list (binding field 99 shows the list). */
    public final void setHasRestaurants(boolean hasRestaurants) {
        this.showRetry = hasRestaurants;
        notifyPropertyChanged(99);
    }

    /** Whether the empty state is shown. */
    public final void setEmpty(boolean empty) {
        this.showProgress = empty;
        notifyChange();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
