/*
 * Chooses one implementation once, in the static block, by SDK level, and sends both static calls
 * through it so callers never check the platform version. From KITKAT on, content change types are
 * written to and read from the event itself. On older levels, setting does nothing and reading
 * returns 0.
 */
package app.core;

import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventCompat {
    /**
     * Adds nothing to BaseImpl, so JELLY_BEAN up to the level below KITKAT behave exactly like
     * older versions.
     */
    static class ApiLevel16Impl extends BaseImpl {
    }

    static class ApiLevel19Impl extends ApiLevel16Impl {
        @Override
        public void setContentChangeTypes(AccessibilityEvent event, int changeTypes) {
            // Runs only when impl is an ApiLevel19Impl, which the static block chooses only on SDK
            // 19 or higher.
            event.setContentChangeTypes(changeTypes);
        }

        @Override
        public int getContentChangeTypes(AccessibilityEvent event) {
            return event.getContentChangeTypes();
        }
    }

    static class BaseImpl {
        public void setContentChangeTypes(AccessibilityEvent event, int changeTypes) {
        }

        public int getContentChangeTypes(AccessibilityEvent event) {
            return 0;
        }
    }

    /**
     * Assigned only in the static block below and never reassigned, so every call after class load
     * uses the same implementation.
     */
    private static BaseImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            impl = new ApiLevel19Impl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            impl = new ApiLevel16Impl();
        } else {
            impl = new BaseImpl();
        }
    }

    public static void setContentChangeTypes(AccessibilityEvent event, int changeTypes) {
        impl.setContentChangeTypes(event, changeTypes);
    }

    public static int getContentChangeTypes(AccessibilityEvent event) {
        return impl.getContentChangeTypes(event);
    }
}
