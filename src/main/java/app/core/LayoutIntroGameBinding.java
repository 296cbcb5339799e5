/*
 * Binds a single observable item model to an intro layout: it shows or hides the root and fills
 * the title and subtitle text. setItemState and onFieldChange record which of the model's fields
 * changed as bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, reads only the fields it needs and updates only the matching views.
 * invalidateAll sets the full-rebind bit, which every mask includes, so the constructor's call
 * writes all three views once.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LayoutIntroGameBinding extends IntroBaseBinding {
  private static final SparseIntArray sViewsWithIds;
  /**
   * The root is held here because IntroBaseBinding has no field for it; executeBindings toggles
   * its visibility.
   */
  private final RelativeLayout rootLayout;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obrivia.app.R.id.layout_shimmer_token_tx, 3);
    sViewsWithIds.put(com.obrivia.app.R.id.image_view_intro, 4);
  }

  public LayoutIntroGameBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root, slots 1 and 2 are the subtitle and title views, and slots 3 and 4 come
    // from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Bit 0: itemState; bits 1-3: its enabled, label and transactionName fields; bit 4: full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;

  private LayoutIntroGameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[4], (FrameLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
      // Only variable id 21, the item model, is accepted. Any other id returns false.
      if (21 == variableId) {
          setItemState((TransactionViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public final void setItemState(TransactionViewModel itemState) {
    // Registering in slot 0 routes the model's property changes to onFieldChange as localFieldId
    // 0.
    updateRegistration(0, itemState);
    this.itemState = itemState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onStateChanged(fieldId);
    }
    return false;
  }
  private boolean onStateChanged(int fieldId) {
    // Field 41 drives visibility, 34 the subtitle label and 20 the title. Each maps to its own
    // bit, so a single field change rewrites just one view.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 41) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == 34) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == 20) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing under the lock before the views are updated lets changes that arrive meanwhile
        // queue a fresh pass.
        mDirtyFlags = 0;
    }
        boolean stateEnabled = false;
        String stateTransactionName = null;
        TransactionViewModel itemState = this.itemState;
        String stateLabel;

        // 0x1f matches any bit. With no flags set, the label stays null and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x13L) != 0 && itemState != null) {
                    stateEnabled = itemState.enabled;
                }
                // A model with an empty or null label yields an empty string, and a null model
                // yields null.
                stateLabel = (dirtyFlags & 0x15L) != 0 && itemState != null
                        ? TextUtils.isEmpty(itemState.label) ? "" : itemState.label
                        : null;
                if ((dirtyFlags & 0x19L) != 0 && itemState != null) {
                    stateTransactionName = TextUtils.isEmpty(itemState.transactionName) ? "" : itemState.transactionName;
                }
        }
        else {
                stateLabel = null;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Example: if field 41 fires and enabled is false, dirtyFlags is 0x2, mask 0x13
            // matches, and the root becomes GONE. A null model also reads as false and hides the
            // root.
            this.rootLayout.setVisibility((stateEnabled) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title comes from transactionName, and the subtitle below comes from label.
            TextViewBindingAdapter.setText(this.titleText, stateTransactionName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, stateLabel);
        }
  }
}
