/*
 * Specializes CardLimitPresenter for updates: each of the four constructors calls the matching
 * superclass constructor, then sets the action to "UPDATE" and config.trackingName to
 * "UPDATE_LIMIT". These assignments run after super returns, so they replace any values set during
 * superclass construction.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

public final class UpdateLimitView extends CardLimitPresenter {
    public UpdateLimitView(Context context) {
        super(context);
        setAction("UPDATE");
        this.config.trackingName = "UPDATE_LIMIT";
    }

    public UpdateLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAction("UPDATE");
        this.config.trackingName = "UPDATE_LIMIT";
    }


    public UpdateLimitView(Context context, String source) {
        super(context, source);
        setAction("UPDATE");
        this.config.trackingName = "UPDATE_LIMIT";
    }

    public UpdateLimitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAction("UPDATE");
        this.config.trackingName = "UPDATE_LIMIT";
    }
}
