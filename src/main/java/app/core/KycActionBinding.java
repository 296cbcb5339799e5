/*
 * Data-binding class that fills a LinearLayout root and four TextViews from a PinMethodItem.
 * setModel or a change in one of the model's observed fields sets bits in dirtyFlags and requests
 * a rebind. executeBindings then takes the flags, clears them under the lock, and updates only the
 * views whose bits are set. Bit 0x1 stands for the whole model, bits 0x2 to 0x20 for single
 * fields, and 0x40 for invalidateAll.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class KycActionBinding
    extends GoPinDialogBinding {
  /**
   * Starts at -1 with all bits set, so hasPendingBindings is true even before invalidateAll runs;
   * later reads and writes happen under synchronized(this).
   */
  private long dirtyFlags = -1;

  private final LinearLayout rootLayout;

  public KycActionBinding(android.databinding.DataBindingComponent bindingComponent,
                          View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }
  private KycActionBinding(android.databinding.DataBindingComponent bindingComponent,
                           View root,
                           Object[] bindings) {
    // mapBindings was asked for 5 slots: index 0 is the root layout, and indexes 4 down to 1 go to
    // the superclass constructor in that order.
    super(bindingComponent, root, (TextView) bindings[4],
        (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // The tags were only needed by mapBindings to find the views, so they are cleared once the
    // views are held.
    this.firstView.setTag(null);
    this.secondView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thirdView.setTag(null);
    this.fourthView.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings, so the next
      // pass rewrites every view.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Any id other than 5 returns false, telling the caller that the variable does not belong to
    // this layout.
    boolean variableSet = true;
    // 5 is the binding id of the model variable
    if (5 == variableId) {
      setModel((PinMethodItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(PinMethodItem Model) {
    // Registers the model under local field id 0, which onFieldChange routes to
    // onViewModelFieldChange.
    updateRegistration(0, Model);
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the model is observed, so 0 is the only local id that can arrive here.
    switch (localFieldId) {
      case 0 :
        return onViewModelFieldChange(fieldId);
    }
    return false;
  }
  // maps the model's changed field id to its dirty flag
  private boolean onViewModelFieldChange(int fieldId) {
    // Field 6 sets the bit read for visible, 4 for enabled, 1 for title, 3 for description and 2
    // for selected; unknown ids return false and set nothing.
    switch (fieldId) {
      // Id 0 means the whole object changed, so it sets the same bit that setModel sets.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 6: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 4: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 1: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 3: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 2: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copying and clearing the flags under the lock means a change arriving during the view
    // updates sets fresh bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String description = null;
    PinMethodItem viewModel = model;
    java.lang.String title = null;
    boolean visible = false;
    boolean selected = false;
    java.lang.String methodId = null;
    java.lang.String methodName = null;
    boolean enabled = false;

    // 0x7f covers all seven bits, and every mask below is a subset of it, so with no bit set no
    // view is touched.
    if ((dirtyFlags & 0x7fL) != 0) {


      // Each mask is the field's own bit plus 0x1 and 0x40. Example: a title change gives flags
      // 0x8, only the 0x49 test passes, and only secondView's text is rewritten.
      if ((dirtyFlags & 0x61L) != 0) {

        // With a null model the locals keep their defaults, so the texts become null and the
        // first, third and fourth views become GONE.
        if (viewModel != null) {
          selected = viewModel.selected;
        }
      }
      if ((dirtyFlags & 0x43L) != 0) {

        if (viewModel != null) {
          visible = viewModel.visible;
        }
      }
      if ((dirtyFlags & 0x41L) != 0) {

        if (viewModel != null) {
          methodId = viewModel.methodId;
          methodName = viewModel.methodName;
        }
      }
      if ((dirtyFlags & 0x49L) != 0) {

        if (viewModel != null) {
          // A null title shows "Retry" and a null description shows "CANCEL"; a null model still
          // yields null.
          title = viewModel.title != null ? viewModel.title : "Retry";
        }
      }
      if ((dirtyFlags & 0x51L) != 0) {

        if (viewModel != null) {
          description = viewModel.description != null ? viewModel.description : "CANCEL";
        }
      }
      if ((dirtyFlags & 0x45L) != 0) {

        if (viewModel != null) {
          enabled = viewModel.enabled;
        }
      }
    }
    if ((dirtyFlags & 0x51L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.firstView, description);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      this.firstView.setVisibility(selected ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.secondView, title);
    }
    // methodId and methodName have no field bit of their own, so they refresh only on a
    // whole-model change or invalidateAll.
    if ((dirtyFlags & 0x41L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdView, methodName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthView, methodId);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      this.thirdView.setVisibility(enabled ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0x43L) != 0) {

      this.fourthView.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
}
