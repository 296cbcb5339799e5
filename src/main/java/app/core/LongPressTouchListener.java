/*
 * Turns a press on a view into an open popup list, then drives that list with the same gesture. A
 * down event schedules two delayed runnables: one stops the parent from intercepting, the other
 * attempts a long press. Dragging past the touch slop cancels both and shows the popup at once.
 * While touchActive is set, onTouch copies each event into the popup list's coordinates and
 * forwards it, and the popup is hidden once forwarding stops. Subclasses supply the popup through
 * getPopupController.
 */
package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import android.support.v7.view.menu.ShowableListMenu;

public abstract class LongPressTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    final View view;
    private Runnable pressRunnable;
    private Runnable longPressRunnable;
    private final float touchSlop;
    private final int tapTimeout;
    private final int longPressTimeout;
    private boolean touchActive;
    private int activePointerId;
    private final int[] windowLocation = new int[2];

    public abstract ShowableListMenu getPopupController();

    public LongPressTouchListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        // Slop scaled for screen density; isInsideView also uses it to pad the view bounds.
        this.touchSlop = (float) ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and long-press timeouts: 100 and 500 ms would give 300 ms, so the
        // long-press attempt fires sooner than a normal long press.
        this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean shouldDisallowParentInterceptTouchEvent = false;
        // Records whether the gesture was already claimed, so the event that ends forwarding is
        // still consumed.
        boolean isTouchHandled = this.touchActive;
        if (this.touchActive) {
            // A failed forward calls hidePopup, which returns true on every path, so the active
            // state ends here.
            if (forwardTouchToPopup(event) || !hidePopup()) {
                shouldDisallowParentInterceptTouchEvent = true;
            }
        } else {
            boolean shouldShowPopup = handleTouchEvent(event) ? showPopup() : false;
            if (shouldShowPopup) {
                shouldDisallowParentInterceptTouchEvent = true;
                long now = SystemClock.uptimeMillis();
                // A synthetic cancel with zero coordinates makes the view drop its own press
                // handling once the popup owns the gesture.
                MotionEvent motionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                this.view.onTouchEvent(motionEvent);
                motionEvent.recycle();
            }
        }
        this.touchActive = shouldDisallowParentInterceptTouchEvent;
        return (shouldDisallowParentInterceptTouchEvent || isTouchHandled) ? true : false;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Drops any gesture in progress so the listener is idle after a later attach; -1 matches
        // no pointer id.
        this.touchActive = false;
        this.activePointerId = -1;
        if (this.pressRunnable != null) {
            this.view.removeCallbacks(this.pressRunnable);
        }
    }

    protected boolean showPopup() {
        ShowableListMenu popupController = getPopupController();
        if (popupController == null || popupController.isShowing()) {
            return true;
        }
        popupController.show();
        return true;
    }

    protected boolean hidePopup() {
        ShowableListMenu popupController = getPopupController();
        if (popupController == null || !popupController.isShowing()) {
            return true;
        }
        popupController.dismiss();
        return true;
    }

    private boolean handleTouchEvent(MotionEvent event) {
        View src = this.view;
        if (!src.isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Action codes 0 to 3 are ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL.
            case 0:
                this.activePointerId = event.getPointerId(0);
                if (this.pressRunnable == null) {
                    this.pressRunnable = new DisallowInterceptRunnable();
                }
                src.postDelayed(this.pressRunnable, (long) this.tapTimeout);
                if (this.longPressRunnable == null) {
                    this.longPressRunnable = new LongPressRunnable();
                }
                src.postDelayed(this.longPressRunnable, (long) this.longPressTimeout);
                return false;
            case 1:
            case 3:
                cancelPendingCallbacks();
                return false;
            case 2:
                // A negative index means the tracked pointer is absent from this event, and the
                // event is ignored.
                int activePointerIndex = event.findPointerIndex(this.activePointerId);
                if (activePointerIndex < 0 || isInsideView(src, event.getX(activePointerIndex), event.getY(activePointerIndex), this.touchSlop)) {
                    return false;
                }
                cancelPendingCallbacks();
                // Leaving the padded bounds claims the gesture; the parent is told not to
                // intercept before onTouch shows the popup.
                src.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            default:
                return false;
        }
    }

    /**
     * Tests view-local coordinates against bounds grown by padding on every side: a 200-pixel-wide
     * view with padding 16 accepts x from -16 up to, but not including, 216.
     */
    private static boolean isInsideView(View view, float x, float y, float padding) {
        return x >= (-padding) && y >= (-padding) && x < ((float) (view.getRight() - view.getLeft())) + padding && y < ((float) (view.getBottom() - view.getTop())) + padding;
    }

    private void cancelPendingCallbacks() {
        if (this.longPressRunnable != null) {
            this.view.removeCallbacks(this.longPressRunnable);
        }
        if (this.pressRunnable != null) {
            this.view.removeCallbacks(this.pressRunnable);
        }
    }

    void performLongPress() {
        // Runs from LongPressRunnable after the delay; pending callbacks are cleared first so
        // neither fires again for this gesture.
        cancelPendingCallbacks();
        View src = this.view;
        if (src.isEnabled() && !src.isLongClickable() && showPopup()) {
            src.getParent().requestDisallowInterceptTouchEvent(true);
            long now = SystemClock.uptimeMillis();
            MotionEvent motionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
            src.onTouchEvent(motionEvent);
            motionEvent.recycle();
            this.touchActive = true;
        }
    }

    private boolean forwardTouchToPopup(MotionEvent event) {
        boolean handled;
        View src = this.view;
        ShowableListMenu popup = getPopupController();
        if (popup == null || !popup.isShowing()) {
            handled = false;
        } else {
            TouchTargetView destination = (TouchTargetView) popup.getListView();
            if (destination == null || !destination.isShown()) {
                handled = false;
            } else {
                // Works on a history-free copy so the caller's event is left unshifted.
                MotionEvent eventInPopup = MotionEvent.obtainNoHistory(event);
                // Shifts into screen space by the source's screen position, then out by the
                // list's: an event at (10, 5) in a view at screen (100, 400) becomes (110, 405),
                // and with the list at (80, 300) it ends at (30, 105).
                offsetEventToScreen(src, eventInPopup);
                offsetEventFromScreen(destination, eventInPopup);
                handled = destination.onForwardedEvent(eventInPopup, this.activePointerId);
                eventInPopup.recycle();
                int action = event.getActionMasked();
                // Up and cancel end forwarding even when the list handled them, which lets onTouch
                // hide the popup.
                if (!handled || action == 1) {
                    return false;
                }
                if (action == 3) {
                    return false;
                }
            }
        }
        return handled;
    }

    private boolean offsetEventFromScreen(View target, MotionEvent event) {
        // Shared scratch array that getLocationOnScreen fills before each read, so no array is
        // allocated per event.
        int[] location = this.windowLocation;
        target.getLocationOnScreen(location);
        event.offsetLocation((float) (-location[0]), (float) (-location[1]));
        return true;
    }

    private boolean offsetEventToScreen(View target, MotionEvent event) {
        int[] location = this.windowLocation;
        target.getLocationOnScreen(location);
        event.offsetLocation((float) location[0], (float) location[1]);
        return true;
    }

    final class DisallowInterceptRunnable implements Runnable {
        @Override
        public final void run() {
            // Runs after the tap timeout; a view with no parent has nobody to ask, so the request
            // is skipped.
            ViewParent parent = LongPressTouchListener.this.view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    final class LongPressRunnable implements Runnable {
        @Override
        public final void run() {
            LongPressTouchListener.this.performLongPress();
        }
    }
}
