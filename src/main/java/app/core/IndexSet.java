/*
 * Keeps a sorted set of int indices in a fixed-size array and toggles an index in or out whenever
 * the current path segment reports an advance. pushPath starts a new TripList segment running from
 * the previous path to the current one. update reseeds that segment when its start point is not
 * the last end point, advances it, and toggles the index on success. The constructor pushes a
 * fixed vector so that a segment exists before any update.
 */
package app.core;

import unnamed.CellId;
import unnamed.IndexItem;
import unnamed.UnitVector;
import unnamed.Vector3;

public final class IndexSet {

    public
            CellId timeline;

    public IndexSet(
      int capacity) {

        this.items = new IndexItem[capacity];
        this.indices = new int[capacity];
        this.dirty = false;

        this.timeline = CellId.fromLevel(
                30);

        this.currentPath = CellGeometry.getRotation();
        this.pushPath(
                UnitVector.fromVector(Vector3.of(0, -1.0, -1.0)));
    }

    public
    UnitVector currentPath;

    private final
    int[] indices;

    private final
    IndexItem[] items;

    public boolean dirty;

    // Keeps the indices sorted: removes the index if present, otherwise inserts it.
    public final strictfp
    void toggleIndex(int index) {

        // Capacity is not checked: inserting when size equals the array length throws
        // ArrayIndexOutOfBoundsException.
        if (size == 0) {

            indices[size++]
                    = index;
        }
        else if (indices[0] == index) {

            if (size-- > 1) {

                System.arraycopy(indices, 1, indices, 0, size);
            }
        }
        else {
            for (int i = 0; ; ++i) {

                if (indices[i] < index) {
                    // Example: on [2, 5, 9], toggling 12 passes every entry and appends it, giving
                    // [2, 5, 9, 12].
                    if (i + 1 == size) {


                        indices[size++]
                                = index;

                        return;
                    }
                }
                else if (indices[i] == index) {
                    --size;

                    System.arraycopy(indices, i + 1, indices, i, size - i);

                    return;
                }
                else {
                    // Example: on [2, 5, 9], toggling 7 stops at 9, shifts it right and inserts 7,
                    // giving [2, 5, 7, 9].
                    System.arraycopy(indices, i, indices, i + 1, size - i);

                    indices[i]
                            = index;

                    ++size;

                    return;
                }
            }
        }
    }

    private int size;

    private TripList segment;
    private UnitVector previousPath;
    private UnitVector lastPath;

    public final strictfp void pushPath(UnitVector path) {
        this.previousPath
                = this.currentPath;

        this.currentPath
                = path;

        this.segment
                = new TripList(this.previousPath, this.currentPath);

        this.lastPath
                = null;
    }

    public final strictfp void update(
            int index, UnitVector from, UnitVector to) {

        // Compared by reference, so an equal vector held in a different object still triggers a
        // reseed.
        if (from != this.lastPath) {

            final TripList u = this.segment;

            u.lastPoint
                    = from;

            u.side
                    = -TripList.sideOf(u.basis, from);
        }

        if (this.segment.advanceTo(to)) {

            this.toggleIndex(index);
        }

        // Remembered so that a chained call starting from this same end point skips the reseed.
        this.lastPath = to;
    }

    public static
    int getSize(IndexSet indexSet) {

        return indexSet.size;
    }

    public static
    int[] getIndices(IndexSet indexSet) {

        // Returns the live array; entries at size and beyond are leftovers, not members.
        return indexSet.indices;
    }

    public static
    IndexItem[] getItems(IndexSet indexSet) {

        return indexSet.items;
    }
}
