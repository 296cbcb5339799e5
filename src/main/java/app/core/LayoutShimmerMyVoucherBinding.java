/*
 * Binds a layout whose single view is a card root, with no variables and no observed fields, so
 * the dirty flags only record whether a rebind is pending. invalidateAll sets one bit and requests
 * a rebind, and executeBindings only clears that bit.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.view.View;

public final class LayoutShimmerMyVoucherBinding extends RootBaseBinding {
  private final BaseCardView progressView;

  public LayoutShimmerMyVoucherBinding(DataBindingComponent bindingComponent, View root) {
    // There is one slot: the root card view at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  private LayoutShimmerMyVoucherBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    this.progressView = (BaseCardView) bindings[0];
    this.progressView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // No observables are registered, so no field change applies.
    return false ;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
