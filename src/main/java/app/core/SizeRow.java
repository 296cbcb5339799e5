/*
 * Row of view type 10 that carries a width and a height, taken in that order by the constructor.
 */
package app.core;

public final class SizeRow implements ListItem2 {
    final int height;
    final int width;

    @Override
    public final int getViewType() {
        return 10;
    }

    public SizeRow(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
