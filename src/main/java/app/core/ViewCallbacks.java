/*
 * Groups two listener interfaces, one for dismiss, hide and show events and one for visibility
 * changes.
 */
package app.core;

public final class ViewCallbacks {

    public interface StateListener {
        void onDismiss();

        void onHide();

        void onShow();
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
