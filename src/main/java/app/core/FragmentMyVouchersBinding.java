/*
 * Abstract binding for the my-vouchers fragment layout, holding the bindable view model, an
 * included header binding and the list's RecyclerView; a subclass supplies setViewModel and the
 * binding logic.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FragmentMyVouchersBinding extends ViewDataBinding {
    @Bindable
    protected VoucherListViewModel viewModel;

    public abstract void setViewModel(VoucherListViewModel voucherListViewModel);
    public final AbstractVoucherErrorBinding headerBinding;
    public final RecyclerView recyclerView;

    protected FragmentMyVouchersBinding(Object obj, View view, AbstractVoucherErrorBinding abstractVoucherErrorBinding, RecyclerView recyclerView) {
        // Passes 2 as the count of observable local fields a subclass may register, and registers
        // the header as a child binding of this one.
        super(obj, view, 2);
        this.headerBinding = abstractVoucherErrorBinding;
        setContainedBinding(this.headerBinding);
        this.recyclerView = recyclerView;
    }
}
