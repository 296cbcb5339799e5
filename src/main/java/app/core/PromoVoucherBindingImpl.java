/*
 * Shows or hides the promo-voucher container according to its visible variable. setVisible and
 * invalidateAll mark dirtyFlags and request a rebind. executeBindings then takes and clears the
 * mask and sets the container to VISIBLE or GONE.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivia.app.R;

public final class PromoVoucherBindingImpl extends PromoVoucherBinding {
    /**
     * The root takes slot 0 of three; these ids fill slots 1 and 2, which the constructor passes
     * as the voucher text view and the enter-here text view.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 marks a changed visible value and bit 2 a full invalidation; -1 marks everything until
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.tv_promo_voucher, 1);
        viewIdMap.put(R.id.tv_promo_enter_here, 2);
    }

    public PromoVoucherBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private PromoVoucherBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (LinearLayout) objArr[0], (TextView) objArr[2], (TextView) objArr[1]);
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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

    /**
     * Only variable id 50 is accepted; the value must be a Boolean, and a null fails with a
     * NullPointerException on unboxing.
     */
    public final boolean setVariable(int variableId, Object obj) {
        if (50 != variableId) {
            return false;
        }
        setVisible(((Boolean) obj).booleanValue());
        return true;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * No observable objects are registered, so there is never a field change to act on.
     */
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;
        long j2 = 3;
        // Mask 3 covers both bits. After setVisible(false) the mask is 1 and the container becomes
        // GONE (8); after only invalidateAll it is 2 and the current visible value is applied
        // again.
        if ((j & j2) != 0) {
            if ((j & j2) != 0) {
                if (visible) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            i = visible ? 0 : 8;
        } else {
            i = 0;
        }
        if ((j & j2) != 0) {
            this.container.setVisibility(i);
        }
    }
}
