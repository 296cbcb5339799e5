package app.core;

import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ConstraintWidgetGroup extends ConstraintWidget {

  protected ArrayList<ConstraintWidget> children = new ArrayList<>();

  @Override
  public void ᐝ() {

    children.clear();
    super.ᐝ();
  }

  /**
   * Adds the widget here and takes it out of any earlier group's children, so it belongs to only
   * one group at a time. The cast assumes that any parent is a ConstraintWidgetGroup.
   */
  public final void add(ConstraintWidget widget) {
    children.add(widget);
    if (widget.ˊˊ != null) {
      ConstraintWidgetGroup previousParent =
          (ConstraintWidgetGroup) widget.ˊˊ;
      previousParent.children.remove(widget);
      widget.ˊˊ = null;
    }
    widget.ˊˊ = this;
  }

  public final void remove(ConstraintWidget widget) {
    children.remove(widget);
    widget.ˊˊ = null;
  }

  @Override
  public final void ॱ(int offsetX, int offsetY) {
    super.ॱ(offsetX, offsetY);
    int count = children.size();
    for (int i = 0; i < count; i++) {
      ConstraintWidget widget = children.get(i);
      widget.ॱ(ॱॱ(), ˊॱ());
    }
  }

  @Override
  public final void ˋॱ() {
    super.ˋॱ();
    if (children == null) {
      return;
    }
    int count = children.size();
    for (int i = 0; i < count; i++) {
      ConstraintWidget widget = children.get(i);
      widget.ॱ(ˑ + ˎˏ, ˏˏ + ॱͺ);
      if (!(widget instanceof ContainerWidget)) {
        widget.ˋॱ();
      }
    }
  }

  /**
   * Updates this group, then walks down through nested groups. Children that are not groups are
   * only reached by the update of their parent group.
   */
  public void layoutRecursively() {
    ˋॱ();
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
  public final void ˏ(SolverCache solverCache) {
    super.ˏ(solverCache);
    int count = children.size();
    for (int i = 0; i < count; i++) {
      children.get(i).ˏ(solverCache);
    }
  }

  public final void clearChildren() {
    children.clear();
  }
}
