/*
 * Binds the toolbar layout that other screens include, mapping the toolbar root and its title view
 * into ToolbarBaseBinding. It has no variables and no observed fields. mDirtyFlags only marks
 * whether a rebind is pending, and executeBindings clears it without touching any view.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class LayoutToolBarBinding extends ToolbarBaseBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The title view is found by id and placed in slot 1. Slot 0 is the toolbar root, whose tag
    // the constructor clears.
    sViewsWithIds.put(com.obrivia.app.R.id.txt_tool_bar_title, 1);
  }

  public LayoutToolBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  private LayoutToolBarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (Toolbar) bindings[0], (TextView) bindings[1]);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there is no per-field work to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
