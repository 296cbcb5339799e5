package app.core;

/**
 * Rows shown by a recycler list; an item's level is the view type its adapter reports.
 */
public final class RecyclerModel {
    private RecyclerModel() {
    }

    public abstract static class Item {
        /** View type of the row; 0 unless the item sets another. */
        public int level;
    }
}
