/*
 * Plain object holding size and placement settings, with a mutable Builder. Callers set the
 * builder's fields directly, then build copies their current values into a new instance, so the
 * builder can be reused or changed without affecting instances already built.
 */
package app.core;

public final class NavigationCallback {
    public int minWidth;
    int minHeight;
    boolean fixed;
    public int maxWidth;
    public int maxHeight;
    public int padding;
    public int gravity;

    NavigationCallback(int minWidth, int minHeight, boolean fixed, int maxWidth, int maxHeight, int padding, int gravity) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.fixed = fixed;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.padding = padding;
        this.gravity = gravity;
    }

    public static final class Builder {
        public int minWidth;
        int minHeight;
        boolean fixedFlag;
        /**
         * Max sizes, padding and gravity default to -1, while the minimums default to 0 and the
         * flag to false.
         */
        public int maxWidth = -1;
        public int maxHeight = -1;
        public int padding = -1;
        public int gravity = -1;

        public final NavigationCallback build() {
            return new NavigationCallback(minWidth, minHeight, fixedFlag, maxWidth, maxHeight, padding, gravity);
        }
    }
}
