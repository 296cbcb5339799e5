/*
 * A constraint widget that owns a list of child widgets and keeps each child's mParent pointing
 * back at it. Offsets, draw positions and solver resets applied to the group are pushed down to
 * every child, and layoutRecursively walks nested groups depth-first.
 */
package app.core;

import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ConstraintWidgetGroup extends ConstraintWidget {

  protected ArrayList<ConstraintWidget> children = new ArrayList<>();

  @Override
  public void reset() {

    children.clear();
    super.reset();
  }

  public final void add(ConstraintWidget widget) {
    // The child is appended before it leaves its old parent, so re-adding a current child moves it
    // to the end: [A, B] plus A gives [A, B, A], then the first A is removed, leaving [B, A].
    children.add(widget);
    if (widget.mParent != null) {
      // Assumes any existing parent is a ConstraintWidgetGroup, since its children list is edited
      // directly.
      ConstraintWidgetGroup previousParent =
          (ConstraintWidgetGroup) widget.mParent;
      previousParent.children.remove(widget);
      widget.mParent = null;
    }
    widget.mParent = this;
  }

  public final void remove(ConstraintWidget widget) {
    children.remove(widget);
    widget.mParent = null;
  }

  @Override
  public final void setOffset(int offsetX, int offsetY) {
    super.setOffset(offsetX, offsetY);
    int count = children.size();
    for (int i = 0; i < count; i++) {
      ConstraintWidget widget = children.get(i);
      widget.setOffset(getRootX(), getRootY());
    }
  }

  @Override
  public final void updateDrawPosition() {
    super.updateDrawPosition();
    if (children == null) {
      return;
    }
    int count = children.size();
    for (int i = 0; i < count; i++) {
      ConstraintWidget widget = children.get(i);
      // Children are placed relative to the group's draw position plus its offset; ContainerWidget
      // children only take the offset here.
      widget.setOffset(mDrawX + mOffsetX, mDrawY + mOffsetY);
      if (!(widget instanceof ContainerWidget)) {
        widget.updateDrawPosition();
      }
    }
  }

  public void layoutRecursively() {
    updateDrawPosition();
    if (children == null) {
      return;
    }
    int count = children.size();
    for (int i = 0; i < count; i++) {
      ConstraintWidget widget = children.get(i);
      if (widget instanceof ConstraintWidgetGroup) {
        ((ConstraintWidgetGroup) widget).layoutRecursively();
      }
    }
  }

  @Override
  public final void resetSolverVariables(SolverCache solverCache) {
    super.resetSolverVariables(solverCache);
    int count = children.size();
    for (int i = 0; i < count; i++) {
      children.get(i).resetSolverVariables(solverCache);
    }
  }

  public final void clearChildren() {
    children.clear();
  }
}
