/*
 * Binds a toolbar title to PinText.title. setModel and observed field changes set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits and writes the title when any
 * is set. Bits: 0x1 model reference, 0x2 field 15, 0x4 full rebind.
 */
package app.core;

import android.view.View;

public final class PinToolbarBindingImpl extends PinToolbarBinding {
  private static final android.util.SparseIntArray viewIds;
  static {
    // Slots 2 and 3 come from these ids. Slot 0, the root layout, and slot 1, the title, have
    // their tags cleared in the constructor.
    viewIds = new android.util.SparseIntArray();
    viewIds.put(com.obrivia.app.R.id.tool_bar, 2);
    viewIds.put(com.obrivia.app.R.id.layout_pin_container, 3);
  }
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;
  // views
  private final android.widget.RelativeLayout rootLayout;

  public PinToolbarBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
  }
  private PinToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[3]
        , (android.support.v7.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with the full-rebind bit, which the 0x7 mask covers.
        mDirtyFlags = 0x4L;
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
  public final boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 5 is accepted; other ids return false, and a value of the wrong type fails at the
      // cast.
      if (5 == variableId) {
            setModel((app.core.PinText) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

    @Override
    public final void setModel(@android.support.annotation.Nullable app.core.PinText Model) {
      // Observes the new model in slot 0 so its field changes reach onFieldChange.
      updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return updateDirtyFlagsForField(fieldId);
    }
    return false;
  }

  private boolean updateDirtyFlagsForField(int fieldId) {
      // Fields 0 and 15 each set a bit and return true to trigger a rebind; other fields are
      // ignored.
      switch (fieldId) {
        case 0 : {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        case 15 : {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
        default : return false;
      }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears under the lock, so changes made during binding schedule another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // variables
    app.core.PinText model = this.model;
    java.lang.String modelTitle = null;

      // All three bits lead to the same action, so any change rewrites the title, and a null model
      // writes a null title.
      if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                // read Model.title
                modelTitle = model.title;
            }
      }
          if ((dirtyFlags & 0x7L) != 0) {

                  android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
          }
  }
}
