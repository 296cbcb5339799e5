/*
 * Package-private callback told when a view is shown and when it is hidden.
 */
package app.core;

import android.view.View;

interface ViewVisibilityListener {
    void onViewShown(View view);

    void onViewHidden(View view);
}
