/*
 * Observable state for a feed placeholder screen. setType maps a numeric type code to an image, a
 * title and a message, and then notifies data bindings so bound views refresh. Text comes from
 * string resources except for type 0, which uses inline text. The class also serves as a dialog
 * button listener that only dismisses the dialog.
 */
package app.core;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.databinding.BaseObservable;

public final class FeedViewModel extends BaseObservable implements DialogInterface.OnClickListener {
    public String title;
    private final LanguageResolver source;
    public String message;
    public int type;
    public boolean visible;
    private FeatureConfig navigator;
    public int imageRes;
    private Resources resources;

    public FeedViewModel(Resources resources, LanguageResolver source, FeatureConfig navigator) {
        this.resources = resources;
        this.source = source;
        this.navigator = navigator;
    }

    public final void setType(int i) {
        type = i;

        // imageRes holds drawable ids, title and message come from string ids
        if (i == -1 || i == 3 || i == 4) {
            imageRes = 2131231430;
            title = resources.getString(2131886760);
            message = resources.getString(2131886759);
        } else if (i == 0) {
            imageRes = 2131231565;
            title = "Awesome food content coming soon";
            message = "Explore food recommendations here and find inspo for your order. Stay tuned!";
        } else if (i == 1) {
            imageRes = 2131231434;
            title = resources.getString(2131886744);
            message = resources.getString(2131886742);
        } else if (i == 2) {
            imageRes = 2131231429;
            title = resources.getString(2131886752);
            message = resources.getString(2131886753);
        } else if (i == 5) {
            imageRes = 2131231430;
            title = resources.getString(2131886757);
            message = resources.getString(2131886721);
        }
        // Runs for every code, including one with no branch such as 7; that code keeps the
        // previous image and text but still stores the new type and fires a change.
        notifyChange();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so any button closes the dialog.
        dialogInterface.dismiss();
    }
}
