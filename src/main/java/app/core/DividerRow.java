/*
 * Row without data that stands for a divider; its view type is 3.
 */
package app.core;

public final class DividerRow implements ListItem2 {
    @Override
    public final int getViewType() {
        return 3;
    }
}
