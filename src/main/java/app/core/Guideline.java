/*
 * Models a guideline inside a constraint layout: a zero-thickness widget placed on one axis at a
 * fixed distance from the parent's start edge (begin), at a distance back from its end edge (end),
 * or at a fraction of its size (percent). Every anchor lookup returns one anchor, which the
 * orientation chooses. analyze links its resolution nodes straight to the parent's nodes, and
 * addToSolver states the same position as solver equations. updateFromSolver reads the solved
 * value back into position and size. In all three, begin wins over end and end wins over percent,
 * and -1 marks a value as unset.
 */
package app.core;

import android.support.constraint.solver.SolverVariable;
import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class Guideline extends ConstraintWidget {
    /**
     * Distance from the parent's start edge; -1 means unset and leaves the choice to end or
     * percent.
     */
    public int begin;

    /**
     * Distance back from the parent's end edge, applied as a negative offset; -1 means unset.
     */
    public int end;
    /**
     * Fraction of the parent's size on the positioning axis; -1 means unset, and it is only read
     * when begin and end are both -1.
     */
    public float percent;
    /**
     * The single anchor this widget exposes: mTop for orientation 0, mLeft after
     * setOrientation(1).
     */
    private ConstraintAnchor anchor;
    /**
     * 1 places the line at an x offset spanning the parent's height; 0 places it at a y offset
     * spanning the parent's width.
     */
    private int orientation;
    private boolean resolved;
    private int anchorMode;
    private SolverHelpers.StyleableIds solverHelper;
    private int anchorSize;

    public Guideline() {
        percent = -1.0f;
        begin = -1;
        end = -1;
        // These defaults match orientation 0, so a new guideline sits on the top/bottom axis until
        // setOrientation(1) is called.
        anchor = mTop;
        orientation = 0;
        resolved = false;
        anchorMode = 0;
        solverHelper = new SolverHelpers.StyleableIds();
        anchorSize = 8;

        // The anchor list and every mListAnchors slot point to the one anchor, so any lookup through them
        // lands on it.
        mAnchors.clear();
        mAnchors.add(anchor);
        int len = mListAnchors.length;
        for (int i = 0; i < len; i++) {
            mListAnchors[i] = anchor;
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    /**
     * Passing the current orientation is a no-op; a real change clears and rebuilds both anchor
     * collections around the newly chosen anchor.
     */
    public final void setOrientation(int i) {
        if (orientation != i) {
            orientation = i;
            mAnchors.clear();
            // Orientation 1 is positioned on the LEFT/RIGHT axis and uses mLeft; any other value uses
            // mTop.
            if (orientation == 1) {
                anchor = mLeft;
            } else {
                anchor = mTop;
            }
            mAnchors.add(anchor);
            int len = mListAnchors.length;
            for (int i1 = 0; i1 < len; i1++) {
                mListAnchors[i1] = anchor;
            }
        }
    }

    // The single anchor is only exposed on the sides that match the orientation.
    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        switch (type) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                // A side that does not match the orientation breaks out to the AssertionError
                // below; for example, asking for LEFT while orientation is 0 throws.
                break;
            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
                break;
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                // Center, baseline and NONE are never offered, but asking for them returns null
                // instead of throwing.
                return null;
            default:
                break;
        }
        throw new AssertionError(type.name());
    }

    @Override
    public final ArrayList<ConstraintAnchor> getAnchors() {
        return mAnchors;
    }

    // Links the resolution nodes of this guideline directly to the parent's nodes.
    @Override
    public final void analyze(int level) {
        // Without a parent there are no nodes to link against, so every resolution node is left
        // untouched.
        ConstraintWidget parent = mParent;
        if (parent != null) {
            if (orientation == 1) {
                // Orientation 1: both cross-axis nodes, top and bottom, sit on the parent's top at
                // offset 0, and each link also adds the node to its target's dependents list.
                ResolutionNode firstNode = mTop.mResolutionAnchor;
                ResolutionNode firstTarget = parent.mTop.mResolutionAnchor;
                firstNode.type = 1;
                firstNode.target = firstTarget;
                firstNode.offset = 0.0F;
                firstNode.target.dependents.add(firstNode);
                ResolutionNode secondNode = mBottom.mResolutionAnchor;
                ResolutionNode secondTarget = parent.mTop.mResolutionAnchor;
                secondNode.type = 1;
                secondNode.target = secondTarget;
                secondNode.offset = 0.0F;
                secondNode.target.dependents.add(secondNode);
                // Main axis: left and right get the same target and offset, so the line has zero
                // width; begin is measured from the parent's left.
                if (begin != -1) {
                    ResolutionNode startNode = mLeft.mResolutionAnchor;
                    ResolutionNode startTarget = parent.mLeft.mResolutionAnchor;
                    int startOffset = begin;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = startOffset;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = mRight.mResolutionAnchor;
                    ResolutionNode endTarget = parent.mLeft.mResolutionAnchor;
                    int endOffset = begin;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = endOffset;
                    endNode.target.dependents.add(endNode);
                } else if (end != -1) {
                    ResolutionNode startNode = mLeft.mResolutionAnchor;
                    ResolutionNode startTarget = parent.mRight.mResolutionAnchor;
                    // end is measured back from the parent's right, so end = 20 gives an offset of
                    // -20 from that edge.
                    int startOffset = -end;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = startOffset;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = mRight.mResolutionAnchor;
                    ResolutionNode endTarget = parent.mRight.mResolutionAnchor;
                    int endOffset = -end;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = endOffset;
                    endNode.target.dependents.add(endNode);
                } else if (percent != -1.0F && parent.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                    // The cast truncates: width 400 and percent 0.25 give 100, and width 100 and
                    // percent 0.333 give 33.3, which becomes 33.
                    int position = (int) (parent.mWidth * percent);
                    ResolutionNode startNode = mLeft.mResolutionAnchor;
                    ResolutionNode startTarget = parent.mLeft.mResolutionAnchor;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = position;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = mRight.mResolutionAnchor;
                    ResolutionNode endTarget = parent.mLeft.mResolutionAnchor;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = position;
                    endNode.target.dependents.add(endNode);
                }
            } else {
                // Every other orientation mirrors the branch above with the axes swapped: left and
                // right sit on the parent's left at offset 0, and the position goes on top and
                // bottom.
                ResolutionNode firstNode = mLeft.mResolutionAnchor;
                ResolutionNode firstTarget = parent.mLeft.mResolutionAnchor;
                firstNode.type = 1;
                firstNode.target = firstTarget;
                firstNode.offset = 0.0F;
                firstNode.target.dependents.add(firstNode);
                ResolutionNode secondNode = mRight.mResolutionAnchor;
                ResolutionNode secondTarget = parent.mLeft.mResolutionAnchor;
                secondNode.type = 1;
                secondNode.target = secondTarget;
                secondNode.offset = 0.0F;
                secondNode.target.dependents.add(secondNode);
                if (begin != -1) {
                    ResolutionNode startNode = mTop.mResolutionAnchor;
                    ResolutionNode startTarget = parent.mTop.mResolutionAnchor;
                    int startOffset = begin;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = startOffset;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = mBottom.mResolutionAnchor;
                    ResolutionNode endTarget = parent.mTop.mResolutionAnchor;
                    int endOffset = begin;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = endOffset;
                    endNode.target.dependents.add(endNode);
                } else if (end != -1) {
                    ResolutionNode startNode = mTop.mResolutionAnchor;
                    ResolutionNode startTarget = parent.mBottom.mResolutionAnchor;
                    int startOffset = -end;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = startOffset;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = mBottom.mResolutionAnchor;
                    ResolutionNode endTarget = parent.mBottom.mResolutionAnchor;
                    int endOffset = -end;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = endOffset;
                    endNode.target.dependents.add(endNode);
                } else if (percent != -1.0F && parent.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                    int position = (int) (parent.mHeight * percent);
                    ResolutionNode startNode = mTop.mResolutionAnchor;
                    ResolutionNode startTarget = parent.mTop.mResolutionAnchor;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = position;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = mBottom.mResolutionAnchor;
                    ResolutionNode endTarget = parent.mTop.mResolutionAnchor;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = position;
                    endNode.target.dependents.add(endNode);
                }
            }
        }
    }

    @Override
    public final void addToSolver(LinearSolver lCSSolver) {
        // wrapContent ends up true only when the parent's dimension on the positioning axis is
        // WRAP_CONTENT, and it adds inequalities that keep the guide within the parent's edges.
        boolean wrapContent = true;
        // The cast throws ClassCastException if the parent is some other widget type.
        ConstraintWidget parent = (ParentContainer) mParent;
        if (parent != null) {
            // Left and right are the default references; orientation 0 swaps them for top and
            // bottom below.
            ConstraintAnchor ref = parent.getAnchor(ConstraintAnchor.Type.LEFT);
            ConstraintAnchor endRef = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
            boolean horizontalWrap = mParent != null ? mParent.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT : false;
            if (orientation == 0) {
                ref = parent.getAnchor(ConstraintAnchor.Type.TOP);
                endRef = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
                if (mParent != null) {
                    if (mParent.mListDimensionBehaviors[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                        wrapContent = false;
                    }
                } else {
                    wrapContent = false;
                }
            } else {
                wrapContent = horizontalWrap;
            }
            if (begin != -1) {
                SolverVariable solverAnchor = lCSSolver.variableFor(anchor);
                // The guide is held at start + begin with strength 6; under wrap content, the
                // parent's end edge is also kept at or after the guide with strength 5.
                lCSSolver.addEquality(solverAnchor, lCSSolver.variableFor(ref), begin, 6);
                if (wrapContent) {
                    lCSSolver.addGreaterThan(lCSSolver.variableFor(endRef), solverAnchor, 0, 5);
                }
            } else if (end != -1) {
                SolverVariable solverAnchor = lCSSolver.variableFor(anchor);
                SolverVariable targetAnchor = lCSSolver.variableFor(endRef);
                // The guide equals the end edge minus end; under wrap content it is also kept
                // between the start and end edges.
                lCSSolver.addEquality(solverAnchor, targetAnchor, -end, 6);
                if (wrapContent) {
                    lCSSolver.addGreaterThan(solverAnchor, lCSSolver.variableFor(ref), 0, 5);
                    lCSSolver.addGreaterThan(targetAnchor, solverAnchor, 0, 5);
                }
            } else if (percent != -1.0f) {
                // Unlike analyze, this branch does not require a FIXED parent dimension; start 0,
                // end 400 and percent 0.25 give 0 * 0.75 + 400 * 0.25 = 100.
                SolverVariable solverAnchor = lCSSolver.variableFor(anchor);
                SolverVariable startAnchor = lCSSolver.variableFor(ref);
                SolverVariable endAnchor = lCSSolver.variableFor(endRef);
                float percent = this.percent;
                // guide = start * (1 - percent) + end * percent
                SolverRow helper = lCSSolver.createRow();
                // The guide takes coefficient -1 so the row balances it against the weighted start
                // and end edges.
                helper.variables.put(solverAnchor, -1.0f);
                helper.variables.put(startAnchor, 1.0f - percent);
                helper.variables.put(endAnchor, percent);
                lCSSolver.addConstraint(helper);
            }
        }
    }

    @Override
    public final void updateFromSolver() {
        if (mParent != null) {
            // A missing solver variable leaves the offset at 0.
            SolverVariable variable = anchor.mSolverVariable;
            int offset;
            if (variable != null) {
                // Adding 0.5 before the truncating cast rounds non-negative values to nearest:
                // 99.6 becomes 100 and 99.4 becomes 99, while -0.7 becomes (int) -0.2 = 0.
                offset = (int) (variable.computedValue + 0.5f);
            } else {
                offset = 0;
            }
            // Orientation 1 becomes a zero-width strip at x = offset with the parent's height, or
            // with height 0 when the parent's visibility is 8.
            if (orientation == 1) {
                setX(offset);
                setY(0);
                ConstraintWidget parent = mParent;
                setHeight(parent.mVisibility == 8 ? 0 : parent.mHeight);
                setWidth(0);
            } else {
                // Otherwise it is a zero-height strip at y = offset spanning the parent's width,
                // again 0 when the parent's visibility is 8.
                setX(0);
                setY(offset);
                ConstraintWidget parent = mParent;
                setWidth(parent.mVisibility == 8 ? 0 : parent.mWidth);
                setHeight(0);
            }
        }
    }
}
