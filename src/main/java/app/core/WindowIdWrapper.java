/*
 * Wraps a View's WindowId so that two wrappers are equal, and hash equally, exactly when their
 * WindowIds are equal, letting views in the same window be matched through the WindowToken type.
 */
package app.core;

import android.view.View;
import android.view.WindowId;

class WindowIdWrapper implements WindowToken {
    private final WindowId windowId;

    WindowIdWrapper(View view) {
        // The id is read once here, so later changes to the view's window are not reflected.
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof WindowIdWrapper) && ((WindowIdWrapper) o).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
