/*
 * Abstract row view whose subclasses show or hide a loading state and clear their contents.
 */
package app.core;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class LoadingView extends LinearLayout {

    public abstract void setLoading(boolean loading);

    public abstract void clear();

    public LoadingView(Context context) {
        super(context);
    }
}
