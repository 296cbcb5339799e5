/*
 * Carries the mutable bookkeeping of one layout pass as public fields: space still available, the
 * current adapter position, item and layout directions, start and end lines and three flags, plus
 * a bounds check of the position against a RecyclerView.State.
 */
package app.core;

import android.support.v7.widget.RecyclerView;

public final class LayoutState {

    public int available;

    public int currentPosition;

    public int itemDirection;

    public int layoutDirection;

    public int startLine = 0;

    public int endLine = 0;

    public boolean infinite;

    public boolean recycle = true;

    public boolean stopInFocusable;

    // True while the current position lies within the state's item count
    public final boolean hasValidPosition(RecyclerView.State state) {
        return currentPosition >= 0 && currentPosition < state.getItemCount();
    }

    @Override
    public final String toString() {
        // Only the six int fields are printed; the boolean flags are not.
        StringBuilder b = new StringBuilder("LayoutState{");
        b.append("mAvailable=").append(available);
        b.append(", mCurrentPosition=").append(currentPosition);
        b.append(", mItemDirection=").append(itemDirection);
        b.append(", mLayoutDirection=").append(layoutDirection);
        b.append(", mStartLine=").append(startLine);
        b.append(", mEndLine=").append(endLine);
        b.append('}');
        return b.toString();
    }
}
