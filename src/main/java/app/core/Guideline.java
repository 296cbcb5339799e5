package app.core;

import android.support.constraint.solver.SolverVariable;
import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Single-anchor widget whose one anchor is the guide line. Its position comes from begin, end or
 * percent, whichever is set first in that order; the others are ignored.
 */
public final class Guideline extends ConstraintWidget {
    /**
     * Offset from the parent's start side; -1 means unset. Takes precedence over end and percent.
     */
    public int begin;

    /**
     * Offset back from the parent's far side; -1 means unset. Used only when begin is -1.
     */
    public int end;
    /**
     * Fraction of the parent span; -1 means unset, consulted only when begin and end are both -1.
     * 0.25 on a 400 span places the line at 100.
     */
    public float percent;
    private ConstraintAnchor anchor;
    private int orientation;
    private boolean resolved;
    private int anchorMode;
    private SolverHelpers.StyleableIds solverHelper;
    private int anchorSize;

    public Guideline() {
        percent = -1.0f;
        begin = -1;
        end = -1;
        anchor = ʽॱ;
        orientation = 0;
        resolved = false;
        anchorMode = 0;
        solverHelper = new SolverHelpers.StyleableIds();
        anchorSize = 8;

        // The anchor list and every ˊᐝ slot point to the one anchor, so any lookup through them
        // lands on it.
        ˉ.clear();
        ˉ.add(anchor);
        int len = ˊᐝ.length;
        for (int i = 0; i < len; i++) {
            ˊᐝ[i] = anchor;
        }
    }

    @Override
    public final boolean ॱ() {
        return true;
    }

    public final void setOrientation(int i) {
        // Setting the same orientation again does nothing. A change swaps the anchor and rebuilds
        // the list and slots so none still refers to the anchor of the other axis.
        if (orientation != i) {
            orientation = i;
            ˉ.clear();
            // Orientation 1 is positioned on the LEFT/RIGHT axis and uses ʿ; any other value uses
            // ʽॱ.
            if (orientation == 1) {
                anchor = ʿ;
            } else {
                anchor = ʽॱ;
            }
            ˉ.add(anchor);
            int len = ˊᐝ.length;
            for (int i1 = 0; i1 < len; i1++) {
                ˊᐝ[i1] = anchor;
            }
        }
    }

    // The single anchor is only exposed on the sides that match the orientation.
    @Override
    public final ConstraintAnchor ॱ(ConstraintAnchor.Type type) {
        // Sides on the other axis fall through to the AssertionError. Asking for LEFT on an
        // orientation-0 guideline throws rather than returning null.
        switch (type) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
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
                return null;
            default:
                break;
        }
        throw new AssertionError(type.name());
    }

    @Override
    public final ArrayList<ConstraintAnchor> ॱˊ() {
        return ˉ;
    }

    // Links the resolution nodes of this guideline directly to the parent's nodes.
    @Override
    public final void ˊ(int level) {
        // Without a parent no nodes are linked.
        ConstraintWidget parent = ˊˊ;
        if (parent != null) {
            // The two nodes on the cross axis are pinned to the parent's matching node at offset
            // 0. Only the positioned axis takes begin, end or percent.
            if (orientation == 1) {
                ResolutionNode firstNode = ʽॱ.ˋ;
                ResolutionNode firstTarget = parent.ʽॱ.ˋ;
                firstNode.type = 1;
                firstNode.target = firstTarget;
                firstNode.offset = 0.0F;
                firstNode.target.dependents.add(firstNode);
                ResolutionNode secondNode = ʾ.ˋ;
                ResolutionNode secondTarget = parent.ʽॱ.ˋ;
                secondNode.type = 1;
                secondNode.target = secondTarget;
                secondNode.offset = 0.0F;
                secondNode.target.dependents.add(secondNode);
                if (begin != -1) {
                    ResolutionNode startNode = ʿ.ˋ;
                    ResolutionNode startTarget = parent.ʿ.ˋ;
                    int startOffset = begin;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = startOffset;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = ˈ.ˋ;
                    ResolutionNode endTarget = parent.ʿ.ˋ;
                    int endOffset = begin;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = endOffset;
                    endNode.target.dependents.add(endNode);
                } else if (end != -1) {
                    ResolutionNode startNode = ʿ.ˋ;
                    ResolutionNode startTarget = parent.ˈ.ˋ;
                    int startOffset = -end;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = startOffset;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = ˈ.ˋ;
                    ResolutionNode endTarget = parent.ˈ.ˋ;
                    int endOffset = -end;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = endOffset;
                    endNode.target.dependents.add(endNode);
                } else if (percent != -1.0F && parent.ʻॱ() == ConstraintWidget.DimensionBehaviour.FIXED) {
                    int position = (int) (parent.ˋˋ * percent);
                    ResolutionNode startNode = ʿ.ˋ;
                    ResolutionNode startTarget = parent.ʿ.ˋ;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = position;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = ˈ.ˋ;
                    ResolutionNode endTarget = parent.ʿ.ˋ;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = position;
                    endNode.target.dependents.add(endNode);
                }
            } else {
                ResolutionNode firstNode = ʿ.ˋ;
                ResolutionNode firstTarget = parent.ʿ.ˋ;
                firstNode.type = 1;
                firstNode.target = firstTarget;
                firstNode.offset = 0.0F;
                firstNode.target.dependents.add(firstNode);
                ResolutionNode secondNode = ˈ.ˋ;
                ResolutionNode secondTarget = parent.ʿ.ˋ;
                secondNode.type = 1;
                secondNode.target = secondTarget;
                secondNode.offset = 0.0F;
                secondNode.target.dependents.add(secondNode);
                if (begin != -1) {
                    ResolutionNode startNode = ʽॱ.ˋ;
                    ResolutionNode startTarget = parent.ʽॱ.ˋ;
                    int startOffset = begin;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = startOffset;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = ʾ.ˋ;
                    ResolutionNode endTarget = parent.ʽॱ.ˋ;
                    int endOffset = begin;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = endOffset;
                    endNode.target.dependents.add(endNode);
                } else if (end != -1) {
                    ResolutionNode startNode = ʽॱ.ˋ;
                    ResolutionNode startTarget = parent.ʾ.ˋ;
                    int startOffset = -end;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = startOffset;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = ʾ.ˋ;
                    ResolutionNode endTarget = parent.ʾ.ˋ;
                    int endOffset = -end;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = endOffset;
                    endNode.target.dependents.add(endNode);
                } else if (percent != -1.0F && parent.ॱˋ() == ConstraintWidget.DimensionBehaviour.FIXED) {
                    int position = (int) (parent.ˍ * percent);
                    ResolutionNode startNode = ʽॱ.ˋ;
                    ResolutionNode startTarget = parent.ʽॱ.ˋ;
                    startNode.type = 1;
                    startNode.target = startTarget;
                    startNode.offset = position;
                    startNode.target.dependents.add(startNode);
                    ResolutionNode endNode = ʾ.ˋ;
                    ResolutionNode endTarget = parent.ʽॱ.ˋ;
                    endNode.type = 1;
                    endNode.target = endTarget;
                    endNode.offset = position;
                    endNode.target.dependents.add(endNode);
                }
            }
        }
    }

    @Override
    public final void ˏ(LinearSolver lCSSolver) {
        boolean wrapContent = true;
        // The parent must be a ParentContainer, or the cast throws.
        ConstraintWidget parent = (ParentContainer) ˊˊ;
        if (parent != null) {
            ConstraintAnchor ref = parent.ॱ(ConstraintAnchor.Type.LEFT);
            ConstraintAnchor endRef = parent.ॱ(ConstraintAnchor.Type.RIGHT);
            boolean horizontalWrap = ˊˊ != null ? ˊˊ.ˋˊ[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT : false;
            // wrapContent ends up true only when the parent's behaviour on this guideline's axis
            // is WRAP_CONTENT. That is entry 1 for orientation 0 and entry 0 otherwise.
            if (orientation == 0) {
                ref = parent.ॱ(ConstraintAnchor.Type.TOP);
                endRef = parent.ॱ(ConstraintAnchor.Type.BOTTOM);
                if (ˊˊ != null) {
                    if (ˊˊ.ˋˊ[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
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
                // The position equality uses strength 6 and the wrap inequalities 5. When they
                // conflict, the guideline keeps its offset.
                lCSSolver.addEquality(solverAnchor, lCSSolver.variableFor(ref), begin, 6);
                // With a wrapping parent, the parent's far edge is kept at or beyond the
                // guideline, so the parent grows to include it.
                if (wrapContent) {
                    lCSSolver.addGreaterThan(lCSSolver.variableFor(endRef), solverAnchor, 0, 5);
                }
            } else if (end != -1) {
                SolverVariable solverAnchor = lCSSolver.variableFor(anchor);
                SolverVariable targetAnchor = lCSSolver.variableFor(endRef);
                lCSSolver.addEquality(solverAnchor, targetAnchor, -end, 6);
                if (wrapContent) {
                    // Wrapping here bounds the guideline on both sides: not before the parent's
                    // start and not after its end.
                    lCSSolver.addGreaterThan(solverAnchor, lCSSolver.variableFor(ref), 0, 5);
                    lCSSolver.addGreaterThan(targetAnchor, solverAnchor, 0, 5);
                }
            } else if (percent != -1.0f) {
                SolverVariable solverAnchor = lCSSolver.variableFor(anchor);
                SolverVariable startAnchor = lCSSolver.variableFor(ref);
                SolverVariable endAnchor = lCSSolver.variableFor(endRef);
                float percent = this.percent;
                // guide = start * (1 - percent) + end * percent
                SolverRow helper = lCSSolver.createRow();
                // The coefficients give -guide + (1-p)*start + p*end = 0. With start 0, end 400
                // and p 0.25, the guide solves to 100. This path adds no wrap constraints.
                helper.variables.put(solverAnchor, -1.0f);
                helper.variables.put(startAnchor, 1.0f - percent);
                helper.variables.put(endAnchor, percent);
                lCSSolver.addConstraint(helper);
            }
        }
    }

    @Override
    public final void ᐝॱ() {
        if (ˊˊ != null) {
            SolverVariable variable = anchor.ʽ;
            int offset;
            if (variable != null) {
                // The solved value is rounded to the nearest int, so 12.6 becomes 13. Without a
                // solver variable the offset is 0.
                offset = (int) (variable.ˏ + 0.5f);
            } else {
                offset = 0;
            }
            if (orientation == 1) {
                ˋ(offset);
                ॱ(0);
                ConstraintWidget parent = ˊˊ;
                ˎ(parent.ᐧ == 8 ? 0 : parent.ˍ);
                ˏ(0);
            } else {
                ˋ(0);
                ॱ(offset);
                ConstraintWidget parent = ˊˊ;
                ˏ(parent.ᐧ == 8 ? 0 : parent.ˋˋ);
                ˎ(0);
            }
        }
    }
}
