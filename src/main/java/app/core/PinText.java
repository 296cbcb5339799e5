package app.core;

import android.databinding.BaseObservable;

/**
 * The PIN toolbar's model: the title the toolbar shows.
 */
public final class PinText extends BaseObservable {
    public String title;
}
