package app.core;

import android.os.Build;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

/**
 * A Window.Callback that records key and touch events into an EventQueue and forwards every call
 * to the window's previous callback. Return values always come from that delegate.
 */
public final class ViewTreeCapture implements Window.Callback {
    /**
     * Returned when nothing was installed, so its suspend and resume do nothing.
     */
    public static final Snapshot NO_OP_LISTENER = new Snapshot() {
        @Override
        public final void suspend() {
        }

        @Override
        public final void resume() {
        }
    };

    /**
     * Weak keys let windows be collected. The map also stops a second wrapper on the same window,
     * which would record every event twice.
     */
    private static final WeakHashMap wrappedWindows = new WeakHashMap();

    private Window.Callback delegate;
    private RestaurantProfileContract.View.PendingActions listener;
    private String lastTouchLabel;
    private EventQueue eventQueue;
    private FeatureFlags config;
    private boolean suspended = false;

    private ViewTreeCapture(EventQueue eventQueue, FeatureFlags config, Window.Callback delegate, RestaurantProfileContract.View.PendingActions listener) {
        this.eventQueue = eventQueue;
        this.config = config;
        this.delegate = delegate;
        this.listener = listener;
    }

    public interface Snapshot {
        void suspend();

        void resume();
    }

    /**
     * The returned Snapshot controls only this wrapper. While suspended, key and touch events pass
     * straight through unrecorded.
     */
    public static Snapshot install(View view, EventQueue eventQueue, FeatureFlags config, RestaurantProfileContract.View.PendingActions listener) {
        Window window = ViewFinder.getWindow(view);
        if (window == null || wrappedWindows.containsKey(window)) {
            return NO_OP_LISTENER;
        }
        final ViewTreeCapture captureWindow = new ViewTreeCapture(eventQueue, config, window.getCallback(), listener);
        wrappedWindows.put(window, Boolean.TRUE);
        window.setCallback(captureWindow);
        return new Snapshot() {
            @Override public void suspend() {
                captureWindow.suspended = true;
            }

            @Override public void resume() {
                captureWindow.suspended = false;
            }
        };
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (this.suspended) {
            return this.delegate.dispatchKeyEvent(keyEvent);
        }
        // Recording errors are swallowed so the key event still reaches the delegate.
        try {
            HashMap m = new HashMap(4);
            m.put("t", 1);
            m.put("act", keyEvent.getAction());
            m.put("kc", keyEvent.getKeyCode());
            Event event = new Event(3, m);
            this.eventQueue.addEvent(event);
        } catch (Exception ignored) {
        }
        boolean consumed = this.delegate.dispatchKeyEvent(keyEvent);
        return consumed;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        boolean consumed = this.delegate.dispatchKeyShortcutEvent(keyEvent);
        return consumed;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.suspended) {
            return this.delegate.dispatchTouchEvent(motionEvent);
        }
        try {
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            View[] rootViews = ViewFinder.rootViews();
            View hitView = null;
            int i = 0;
            while (i < rootViews.length) {
                // Roots are searched from the last array entry to the first, and the first root
                // with a view under the raw screen point wins.
                hitView = ViewTreeUtils.findViewAt(rootViews[(rootViews.length - 1) - i], x, y);
                if (hitView != null) {
                    break;
                }
                i++;
            }
            RestaurantProfileContract.View.PendingActions listener = this.listener;
            // A touch is not recorded when the hit view or any ancestor has an id in
            // pendingActions. It is still dispatched.
            boolean isExcluded = hitView != null && listener.items.contains(hitView.getId());
            if (!isExcluded && hitView != null) {
                HashSet visited = new HashSet(16);
                ViewParent current = hitView.getParent();
                while (current != null) {
                    visited.add(current);
                    isExcluded = current instanceof View && listener.items.contains(((View) current).getId());
                    if (isExcluded) {
                        break;
                    }
                    current = current.getParent();
                    // Stop on a parent cycle.
                    if (visited.contains(current)) {
                        break;
                    }
                }
            }
            if (!isExcluded) {
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                // Raw coordinates are scaled and truncated, e.g. 540.7 at scale 0.5 gives 270.
                int scaledX = (int) (rawX * this.config.getScale());
                int scaledY = (int) (rawY * this.config.getScale());
                HashMap m = new HashMap(4);
                m.put("t", 0);
                m.put("act", motionEvent.getAction());
                m.put("x", scaledX);
                m.put("y", scaledY);
                Event event = new Event(3, m);
                this.eventQueue.addEvent(event);
                if (this.config.isOption20()) {
                    // Action 1 is ACTION_UP and 0 is ACTION_DOWN. A label event is queued when the
                    // finger lifts over a view with the same text it went down on.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.lastTouchLabel != null) {
                        String currentLabel = hitView != null ? ViewTreeUtils.getViewText(hitView) : null;
                        if (this.lastTouchLabel.equals(currentLabel)) {
                            HashMap m2 = new HashMap(2);
                            m2.put("kind", 1);
                            m2.put("label", currentLabel);
                            Event textEvent = new Event(26, m2);
                            this.eventQueue.addEvent(textEvent);
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        this.lastTouchLabel = hitView != null ? ViewTreeUtils.getViewText(hitView) : null;
                    }
                }
            }
        } catch (Throwable error) {
            // Catches Throwable so recording never stops the touch from reaching the app.
            Log.e("TouchHelper", "Exception during dispatch", error);
        }
        boolean consumed = this.delegate.dispatchTouchEvent(motionEvent);
        return consumed;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        boolean consumed = this.delegate.dispatchTrackballEvent(motionEvent);
        return consumed;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        boolean consumed = this.delegate.dispatchGenericMotionEvent(motionEvent);
        return consumed;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        boolean consumed = this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
        return consumed;
    }

    @Override
    public View onCreatePanelView(int featureId) {
        View v = this.delegate.onCreatePanelView(featureId);
        return v;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean consumed = this.delegate.onCreatePanelMenu(featureId, menu);
        return consumed;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        boolean consumed = this.delegate.onPreparePanel(featureId, view, menu);
        return consumed;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        boolean consumed = this.delegate.onMenuOpened(featureId, menu);
        return consumed;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        boolean consumed = this.delegate.onMenuItemSelected(featureId, menuItem);
        return consumed;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        boolean consumed = this.delegate.onSearchRequested();
        return consumed;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        ActionMode result;
        // ActionMode callbacks exist from API 11. Below that nothing is forwarded, and this
        // returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            result = this.delegate.onWindowStartingActionMode(callback);
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public boolean onSearchRequested(android.view.SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.delegate.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.delegate.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.delegate.onActionModeFinished(mode);
        }
    }
}
