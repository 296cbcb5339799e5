/*
 * Binds a screen layout made of a root container, two progress bars, a web view and an included
 * toolbar layout, and passes invalidation, lifecycle and rebind calls on to containedBinding. The
 * constructor maps views into slots by index, clears the container's tag, then invalidates so the
 * first rebind runs. This binding has no variables of its own, so its dirty flags only record that
 * a rebind is due. executeBindings clears them and then runs whatever work the contained binding
 * has pending.
 */
package app.core;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class ActivityMoreInfoAcivityBinding extends LoadingWebBinding {
  /**
   * Slot 0, the root, includes one layout named layout_tool_bar, which is placed in binding slot 1
   * together with its layout resource id.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);

  private static final SparseIntArray sViewsWithIds;

  static {
    includedLayouts.setIncludes(0,
        new String[] {"layout_tool_bar"},
        new int[] {1},
        new int[] {2131493749});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 hold views looked up by id. mapBindings puts them at these indexes of the
    // five-element array that the private constructor casts.
    sViewsWithIds.put(com.obrivia.app.R.id.progress_bar_horizontal, 2);
    sViewsWithIds.put(com.obrivia.app.R.id.progress_notification, 3);
    sViewsWithIds.put(com.obrivia.app.R.id.webview, 4);
  }

  public ActivityMoreInfoAcivityBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a five-slot array from the view tree. The private constructor then casts
    // each slot, so the slot numbers used there must match both static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }
  private ActivityMoreInfoAcivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RelativeLayout) bindings[0]
        , (ProgressBar) bindings[2]
        , (ProgressBar) bindings[3]
        , (ToolbarBaseBinding) bindings[1]
        , (WebView) bindings[4]
        );
    // Clearing the tag drops the binding marker the view carried from inflation.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is not the bit that onToolbarChanged sets (0x1), so here it stands for a full
        // invalidation.
        mDirtyFlags = 0x2L;
    }
    // The included toolbar binding is invalidated as well, so both rebind together.
    containedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the included toolbar counts as pending for this screen.
    if (containedBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
        containedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included toolbar. No other local field is observed.
    switch (localFieldId) {
        case 0 :
            return onToolbarChanged(fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(int fieldId) {
    // Field id 0 means the whole included toolbar binding changed.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // The flags are cleared without being read, because no view here depends on a variable;
        // only the included binding may have work.
        mDirtyFlags = 0;
    }
    executeBindingsOn(containedBinding);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
