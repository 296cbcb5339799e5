/*
 * Reports a forward navigation (direction 1) for one destination id; navigate queues it when the
 * first fragment is committed without a back stack entry.
 */
package app.core;

final class BackStackRunnable implements Runnable {
    private OverlayNavigator overlayNavigator;
    private int destId;

    public final void run() {
        this.overlayNavigator.dispatchBackStackChanged(this.destId, 1);
    }

    BackStackRunnable(OverlayNavigator overlayNavigator, int destId) {
        this.overlayNavigator = overlayNavigator;
        this.destId = destId;
    }
}
