/*
 * Row without data that stands for a loading indicator; its view type is 4.
 */
package app.core;

public final class LoadingRow implements ListItem2 {
    @Override
    public final int getViewType() {
        return 4;
    }
}
