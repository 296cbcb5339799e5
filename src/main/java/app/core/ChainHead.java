package app.core;

import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Holds one chain of ConstraintWidgets along a single orientation, filled in by buildChain.
 */
public final class ChainHead {
    protected int matchCount;
    protected ConstraintWidget head;
    protected ConstraintWidget first;
    protected ConstraintWidget root;
    protected ConstraintWidget last;
    protected boolean hasMatchOnBothSides;
    protected boolean hasNegativeMatch;
    private boolean hasNonNegativeMatch;
    protected ArrayList<ConstraintWidget> matchWidgets;
    private ConstraintWidget lastMatch;
    private ConstraintWidget firstMatch;
    protected ConstraintWidget lastVisible;
    private int orientation;
    protected int visibleCount;
    boolean flagged;
    protected float totalWeight = 0.0F;
    private boolean isRtl = false;

    public ChainHead(ConstraintWidget first, int orientation, boolean rtl) {
        this.root = first;
        this.orientation = orientation;
        this.isRtl = rtl;
    }

    // Walks the chain starting at root, linking visible widgets and match-constraint widgets.
    final void buildChain() {
        // Each orientation owns two anchors: mListAnchors[offset] is the start side and offset + 1
        // the end side, so orientation 1 uses anchors 2 and 3.
        int offset = this.orientation * 2;
        ConstraintWidget current = this.root;
        boolean done = false;

        while (!done) {
            // Counts every widget walked, including those with visibility 8.
            ++this.visibleCount;
            // Links are cleared first so none from an earlier pass survive; the last widget keeps
            // null.
            current.mNextChainWidget[this.orientation] = null;
            current.mListNextMatchConstraintsWidget[this.orientation] = null;
            if (current.mVisibility != 8) {
                if (this.first == null) {
                    this.first = current;
                }

                if (this.last != null) {
                    this.last.mNextChainWidget[this.orientation] = current;
                }

                this.last = current;
                // Only match-constraint widgets whose resolved default is 0, 2 or 3 join the match
                // list.
                if (current.mListDimensionBehaviors[this.orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (current.mResolvedMatchConstraintDefault[this.orientation] == 0 || current.mResolvedMatchConstraintDefault[this.orientation] == 3 || current.mResolvedMatchConstraintDefault[this.orientation] == 2)) {
                    ++this.matchCount;
                    // Zero and negative weights add nothing to totalWeight.
                    if (current.mWeight[this.orientation] > 0.0F) {
                        this.totalWeight += current.mWeight[this.orientation];
                    }

                    int orientation = this.orientation;
                    // Narrower than the test above: default 2 widgets are linked but never added
                    // to matchWidgets. A zero weight counts as non-negative.
                    boolean canMatch = current.mVisibility != 8 && current.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (current.mResolvedMatchConstraintDefault[orientation] == 0 || current.mResolvedMatchConstraintDefault[orientation] == 3);
                    if (canMatch) {
                        if (current.mWeight[this.orientation] < 0.0F) {
                            this.hasNegativeMatch = true;
                        } else {
                            this.hasNonNegativeMatch = true;
                        }

                        if (this.matchWidgets == null) {
                            this.matchWidgets = new ArrayList<>();
                        }

                        this.matchWidgets.add(current);
                    }

                    if (this.firstMatch == null) {
                        this.firstMatch = current;
                    }

                    if (this.lastMatch != null) {
                        this.lastMatch.mListNextMatchConstraintsWidget[this.orientation] = current;
                    }

                    this.lastMatch = current;
                }
            }

            ConstraintAnchor nextAnchor = current.mListAnchors[offset + 1].mTarget;
            ConstraintWidget next;
            if (nextAnchor != null) {
                next = nextAnchor.mOwner;
                // The chain continues only when the link runs both ways; a one-way connection ends
                // it.
                if (next.mListAnchors[offset].mTarget == null || next.mListAnchors[offset].mTarget.mOwner != current) {
                    next = null;
                }
            } else {
                next = null;
            }

            if (next != null) {
                current = next;
            } else {
                done = true;
            }
        }

        // The last widget walked, even if its visibility is 8.
        this.lastVisible = current;
        // A horizontal right-to-left chain starts from its far end.
        if (this.orientation == 0 && this.isRtl) {
            this.head = this.lastVisible;
        } else {
            this.head = this.root;
        }

        this.hasMatchOnBothSides = this.hasNonNegativeMatch && this.hasNegativeMatch;
    }
}
