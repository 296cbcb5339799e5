/*
 * Binding for a layout made only of a RecyclerView: mapBindings fills a single slot with the root,
 * which becomes recyclerView. There are no variables, so the only binding work is clearing the
 * dirty flag.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class RecyclerViewBinding extends RecyclerBinding {
    private long dirtyFlags = -1;

    public RecyclerViewBinding(DataBindingComponent dataBindingComponent, View view) {
        // One slot, with neither included layouts nor id mappings, since the root is the only
        // bound view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private RecyclerViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (RecyclerView) objArr[0]);
        this.recyclerView.setTag(null);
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for every variable id and ignores the value, so setting any variable is
        // reported as handled.
        return true;
    }

    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * No view depends on data here; clearing the flag is all it takes for hasPendingBindings to
     * return false afterwards.
     */
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
