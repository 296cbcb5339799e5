/*
 * Binds a voucher list view model to an error layout that includes a promo-voucher entry layout,
 * using a dirty-bit mask. Setting the voucher, a change in one of its observed properties, or
 * invalidateAll each set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears the mask under the lock and updates only the views whose bits are set. The container's
 * visibility follows the view model's hasVouchers flag. The child binding's visible variable
 * follows an app-type check on the view model's context, and the child's own bindings run after
 * that.
 */
package app.core;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrivia.app.R;

public final class ErrorMessageBinding extends VoucherErrorLayoutBinding {
    /**
     * Five binding slots: slot 0, the root, includes the enter_promo_voucher layout into slot 1.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(5);
    /**
     * Maps the remaining view ids to slots 2 to 4, which the private constructor casts to the
     * image view and the two text views.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Child binding for the included layout in slot 1; its invalidation, pending state and
     * lifecycle owner follow this binding's.
     */
    private final PromoVoucherBinding enterPromoVoucherBinding;
    /**
     * Bit 1 marks the voucher or its property 0, bit 2 property 12, bit 4 property 47, and bit 8 a
     * full invalidation; starting at -1 marks everything.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts.setIncludes(0, new String[]{"enter_promo_voucher"}, new int[]{1}, new int[]{R.layout.enter_promo_voucher});
        viewIdMap.put(R.id.img_error, 2);
        viewIdMap.put(R.id.txt_errror_msg_title, 3);
        viewIdMap.put(R.id.txt_errror_msg_description, 4);
    }

    public ErrorMessageBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    private ErrorMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[2], (RelativeLayout) objArr[0], (TextView) objArr[4], (TextView) objArr[3]);
        this.container.setTag(null);
        this.enterPromoVoucherBinding = (PromoVoucherBinding) objArr[1];
        setContainedBinding(this.enterPromoVoucherBinding);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets only the full-invalidation bit, which both masks in executeBindings include, and
     * invalidates the child so it also rebinds fully.
     */
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.enterPromoVoucherBinding.invalidateAll();
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.enterPromoVoucherBinding.hasPendingBindings();
    }

    /**
     * Only variable id 5 is accepted; any object for it that is not a VoucherListViewModel fails
     * with a ClassCastException in the cast.
     */
    public final boolean setVariable(int variableId, Object obj) {
        if (5 != variableId) {
            return false;
        }
        setVoucher((VoucherListViewModel) obj);
        return true;
    }

    public final void setVoucher(VoucherListViewModel voucherListViewModel) {
        // Registers the view model as observed local field 0, which is the only local field id
        // that onFieldChange handles.
        updateRegistration(0, voucherListViewModel);
        this.voucher = voucherListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.enterPromoVoucherBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return handleFieldChange(fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed property of the view model.
    private boolean handleFieldChange(int fieldId) {
        // Unknown property ids return false, so no rebind follows. Example: property 12 sets bit
        // 2, which only mask 11 in executeBindings tests, so just the container visibility is
        // refreshed.
        synchronized (this) {
            if (fieldId == 0) {
                this.dirtyFlags |= 1;
            } else if (fieldId == 12) {
                this.dirtyFlags |= 2;
            } else {
                if (fieldId != 47) {
                    return false;
                }
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    public final void executeBindings() {
        long dirtyFlags;
        boolean hasVouchers;
        boolean promoVisible;
        // Snapshots and clears the mask under the lock, so a change that arrives while the views
        // are updated sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VoucherListViewModel voucherListViewModel = this.voucher;
        long j2 = 15;
        if ((dirtyFlags & j2) != 0) {
            // Mask 13 (bits 1, 4 and 8) decides whether the promo visibility is recomputed; with
            // no view model it is false.
            long j3 = dirtyFlags & 13;
            hasVouchers = false;
            if (j3 != 0) {
                if (voucherListViewModel != null) {
                    // Visible only when the app name reported for the view model's context equals
                    // this fixed string.
                    promoVisible = "GojekSingapore".equals(afu.org.checkerframework.checker.regex.RegexUtil.getAppType(voucherListViewModel.context).appName);
                } else {
                    promoVisible = false;
                }
            } else {
                promoVisible = false;
            }
            // Mask 11 (bits 1, 2 and 8) covers the container visibility; a null view model leaves
            // hasVouchers false, so the container becomes GONE.
            if ((dirtyFlags & 11) != 0 && voucherListViewModel != null) {
                hasVouchers = voucherListViewModel.hasVouchers;
            }
        } else {
            hasVouchers = false;
            promoVisible = false;
        }
        if ((dirtyFlags & 11) != 0) {
            this.container.setVisibility(hasVouchers ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 13) != 0) {
            this.enterPromoVoucherBinding.setVisible(promoVisible);
        }
        // Runs the child's pending bindings last, so they see the visible value set just above.
        executeBindingsOn(this.enterPromoVoucherBinding);
    }
}
