/*
 * Pairs a list of cells sorted by id with a cursor. containsCell binary-searches for the cell id
 * of a point, leaves the cursor at the matching or neighbouring cell, and checks whether that
 * cell's id range covers the point. getCell converts the cell under the cursor back to a point, so
 * it depends on the cursor position left by containsCell.
 */
package app.core;

import java.util.List;

import unnamed.CellId;
import unnamed.UnitVector;

public final class SeekableCellList<T extends SortedKey> {
    /**
     * Written by containsCell and read by getCell; it can equal cells.size(), and getCell then
     * throws.
     */
    public int index;
    /**
     * Must be sorted by id as unsigned 64-bit values, since containsCell's binary search compares
     * them that way.
     */
    public final List<T> cells;

    public static <T extends SortedKey> SeekableCellList<T> of(List<T> list) {
        return new SeekableCellList<>(list);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SeekableCellList) {
            SeekableCellList that = (SeekableCellList)other;
            // The list is compared by reference, not by content. Equal instances share one list,
            // so this stays consistent with hashCode.
            if (this.cells == that.cells && this.index == that.index) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.index * 31 + this.cells.hashCode();
    }

    public final UnitVector getCell() {
        return (new CellId(this.cells.get(this.index).id())).toPoint();
    }

    /**
     * The search yields the first position whose id is at or above the target's. With ids [10, 20,
     * 30] and target 25, mid 1 raises rLow to 2, mid 2 lowers rHigh to 1, and index becomes 2.
     */
    public final boolean containsCell(UnitVector cell) {
        CellId target = CellId.fromPoint(cell);
        long numericId = target.id();
        int rHigh = this.cells.size() - 1;
        int rLow = 0;

        while (true) {
            if (rLow > rHigh) {
                this.index = rLow;
                break;
            }
            int mid = (rLow + rHigh) / 2;
            // flipping the sign bit turns the signed comparison into an unsigned one
            long guessNumericId = this.cells.get(mid).id() ^ 0x8000000000000000L;
            // Both sides are flipped so the signed comparison below orders ids as unsigned values.
            long targetNumericId = 0x8000000000000000L ^ numericId;
            int cmp;
            if (guessNumericId < targetNumericId) {
                cmp = -1;
            } else if (guessNumericId > targetNumericId) {
                cmp = 1;
            } else {
                cmp = 0;
            }
            if (cmp > 0) {
                rHigh = mid - 1;
                continue;
            }
            if (cmp < 0) {
                rLow = mid + 1;
                continue;
            }
            // On a match the range narrows leftward until rLow meets mid, so duplicates resolve to
            // the first equal id.
            if (rLow == mid) {
                this.index = mid;
                break;
            }
            rHigh = mid;
        }

        boolean contains;
        // The cell at the found position has an id at or above the target, so the point is covered
        // if that cell's range starts at or before it.
        if (this.index != this.cells.size() && (new CellId(this.cells.get(this.index).id())).rangeMin().lessOrEquals(target)) {
            contains = true;
        } else {
            // The cursor steps back to the preceding cell and stays there even when the result is
            // false; at position 0 there is no predecessor to test.
            if (this.index != 0) {
                if (this.index > 0) {
                    --this.index;
                }

                if ((new CellId(this.cells.get(this.index).id())).rangeMax().greaterOrEquals(target)) {
                    return true;
                }
            }
            contains = false;
        }
        return contains;
    }

    private SeekableCellList(List<T> cells) {
        this.cells = cells;
    }
}
