package app.core;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of the voucher overview page (fragment_over_view). The layout binds no variables, so
 * setVariable stores nothing and executeBindings only clears the dirty flag.
 */
public final class FragmentOverViewBindingImpl extends ViewDataBinding {
    private long dirtyFlags = -1;

    public FragmentOverViewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // One slot: the root view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private FragmentOverViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        // Clears the layout tag the binding used to find this view.
        ((View) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
