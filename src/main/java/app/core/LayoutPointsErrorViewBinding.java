/*
 * Binds an offline status model to an error layout of two icons, a button row and three text
 * views. Setting the model, or a change to one of its observed fields, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the flags under the lock and updates
 * each view whose mask matches. The texts and the icon drawable are fixed values applied whenever
 * a model is present, so the model's fields decide only when a view is rewritten. Click listeners
 * are created once in the constructor and are attached only on a full rebind.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutPointsErrorViewBinding extends StatusBaseBinding implements ViewClickListener.ClickCallback {

    public LayoutPointsErrorViewBinding(DataBindingComponent bindingComponent, View root) {
        // Neither an include table nor an id table is given, so all six slots are the views whose
        // tags the constructor clears; slot 0 is the button row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    // Bit 0: offlineState; bits 1-6: its observed fields; bit 7: full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;

    private LayoutPointsErrorViewBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.offlineIcon.setTag(null);
        this.homeIcon.setTag(null);
        this.buttonsLayout.setTag(null);
        this.offlineTitle.setTag(null);
        this.offlineMessage.setTag(null);
        this.retryText.setTag(null);
        setRootTag(root);
        // Each listener holds this binding as its callback, with source ids 1 and 2. Both are
        // built before invalidateAll is called.
        homeIconClickListener = new ViewClickListener(this, 1);
        offlineTitleClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is bit 7 and is included in every view mask below, so an invalidation rewrites
            // all views and reattaches the listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 is the offline model. Registering it in slot 0 routes its field changes to
        // onFieldChange; any other id returns false.
        if (5 == variableId) {
            OfflineState offlineState = (OfflineState) variable;
            updateRegistration(0, offlineState);
            this.offlineState = offlineState;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOfflineStateChanged(fieldId);
        }
        return false;
    }

    private boolean onOfflineStateChanged(int fieldId) {
        // Field 0 is a whole-model change and marks bit 0. Fields 12, 37, 22, 40, 33 and 27 mark
        // bits 1 to 6, and each bit is tied to one view mask in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String messageText = null;
        Drawable iconDrawable = null;
        String headlineText = null;
        OfflineState offlineState = this.offlineState;

        // 0xff matches any bit, so the values are prepared whenever anything is dirty. Each value
        // stays null when the model is null.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x91L) != 0 && offlineState != null) {
                messageText = "Please make sure you're connected to the Internet and try again";
            }
            if ((dirtyFlags & 0x85L) != 0 && offlineState != null) {
                // The drawable id is fixed; it is loaded through the icon view.
                iconDrawable = getDrawableFromResource(this.offlineIcon, 2131232417);
            }
            if ((dirtyFlags & 0x89L) != 0 && offlineState != null) {
                headlineText = "You're offline";
            }
        }
        // With a null model the drawable stays null and the icon is cleared.
        if ((dirtyFlags & 0x85L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.offlineIcon, iconDrawable);
        }
        // Only the full-rebind bit attaches the listeners, since they are the same objects for the
        // binding's whole life.
        if ((dirtyFlags & 0x80L) != 0) {
            this.homeIcon.setOnClickListener(homeIconClickListener);
            this.offlineTitle.setOnClickListener(offlineTitleClickListener);
        }
        // Example: field 33 fires and dirtyFlags is 0x20. That matches only mask 0xa1, so only the
        // home icon is set to GONE.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.homeIcon.setVisibility(View.GONE);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.buttonsLayout.setVisibility(View.GONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.offlineTitle.setVisibility(View.GONE);
        }
        // The message goes to offlineMessage and the headline to retryText, each only when its own
        // bit, bit 0 or the full-rebind bit is set.
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.offlineMessage, messageText);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.retryText, headlineText);
        }
    }

    /**
     * Assigned once in the constructor and used for as long as the binding lives.
     */
    private final View.OnClickListener homeIconClickListener;
    private final View.OnClickListener offlineTitleClickListener;
}
