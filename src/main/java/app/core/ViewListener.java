package app.core;

import android.view.View;

/**
 * Callbacks for a view being changed, hidden or shown.
 */
public interface ViewListener {
    void onViewChanged(View view);

    void onViewHidden(View view);

    void onViewShown(View view);
}
