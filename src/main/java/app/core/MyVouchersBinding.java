/*
 * Data binding for the vouchers screen: a root frame with a voucher list, an error scroll view and
 * two included bindings. It watches a VoucherListViewModel, chooses between the list and the error
 * view from the model's loading and empty flags, and passes the view model on to the included
 * error layout. Invalidation, pending checks, the lifecycle owner and execution are all forwarded
 * to both included bindings so they stay in step with this one.
 */
package app.core;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

public final class MyVouchersBinding extends FragmentMyVouchersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private long dirtyFlags = -1L;
    private final FrameLayout rootFrame;
    private final NestedScrollView errorScrollView;
    private final FrameLayout errorContainer;
    private final VoucherErrorLayoutBinding errorViewBinding;

    static {
        // Six slots: 0 root frame, 1 error scroll view, 2 error container, 3 list, and 4 and 5 for
        // the included layouts. The root at index 0 includes the layout in slot 5, and the
        // container at index 2 includes the one in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {
            "my_vouchers_error_layout"
        }, new int[] {
            5
        }, new int[] {
            2131493845
        });
        sIncludes.setIncludes(2, new String[] {
            "layout_my_voucher_error_view"
        }, new int[] {
            4
        }, new int[] {
            2131493666
        });
    }

    public MyVouchersBinding(DataBindingComponent datacomponent, View view)
    {
        this(datacomponent, view, mapBindings(datacomponent, view, 6, sIncludes, null));
    }

    private MyVouchersBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // Slot 5 and the list in slot 3 go to the superclass constructor; the other views are kept
        // here with their tags cleared.
        super(databindingcomponent, view, (AbstractVoucherErrorBinding)aobj[5], (RecyclerView)aobj[3]);
        rootFrame = (FrameLayout)aobj[0];
        rootFrame.setTag(null);
        errorScrollView = (NestedScrollView)aobj[1];
        errorScrollView.setTag(null);
        errorContainer = (FrameLayout)aobj[2];
        errorContainer.setTag(null);
        errorViewBinding = (VoucherErrorLayoutBinding)aobj[4];
        // Registers the included error view as a child binding of this one.
        setContainedBinding(errorViewBinding);
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 8 is a full invalidation; it falls in both masks of executeBindings, so every
            // view update runs.
            dirtyFlags = 8L;
        }
        errorViewBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        boolean flag = true;
        synchronized(this)
        {
            if(dirtyFlags != 0L)
            {
                return flag;
            }
        }
        // Pending when this binding or either included binding still has work to do.
        if(!errorViewBinding.hasPendingBindings() && !headerBinding.hasPendingBindings())
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj)
    {
        boolean flag = true;
        if(5 == variableId)
        {
            setViewModel((VoucherListViewModel)obj);
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setViewModel(VoucherListViewModel voucherlistviewmodel)
    {
        // Watches the view model under local field 1, so its notifications reach onErrorChanged.
        updateRegistration(1, voucherlistviewmodel);
        viewModel = voucherlistviewmodel;
        synchronized(this)
        {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleowner)
    {
        super.setLifecycleOwner(lifecycleowner);
        errorViewBinding.setLifecycleOwner(lifecycleowner);
        headerBinding.setLifecycleOwner(lifecycleowner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        boolean flag;
        switch(localFieldId)
        {
            case 0:
                flag = onVoucherChanged(fieldId);
                break;
            case 1:
                flag = onErrorChanged(fieldId);
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }

    private boolean onVoucherChanged(int i)
    {
        if(i == 0)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Field id 0 (everything) sets bit 2 and field 49 sets bit 4; both lead to recomputed
     * visibility, but only bit 2 sends the view model to the error layout again.
     */
    private boolean onErrorChanged(int i)
    {
        if(i == 0)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        }
        if(i == 49)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void executeBindings()
    {
        boolean flag = false;
        boolean flag1 = false;
        long l;
        synchronized(this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // With a null view model the list is hidden and the error view is shown.
        VoucherListViewModel voucherlistviewmodel = viewModel;
        if((l & 14L) != 0L)
        {
            // the list shows only when neither flag is set, the error view otherwise
            if(voucherlistviewmodel != null && !voucherlistviewmodel.isLoading && !voucherlistviewmodel.isEmpty)
            {
                flag = true;
            }
            flag1 = !flag;
        }
        if((14L & l) != 0L)
        {
            errorScrollView.setVisibility(flag1 ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
        // Only bits 2 and 8 count here: a change of field 49 alone leaves the same object in the
        // included layout, so it is not sent again.
        if((l & 10L) != 0L)
        {
            errorViewBinding.setVoucher(voucherlistviewmodel);
        }
        // Included bindings run on every pass, whether or not this binding's bits were set.
        executeBindingsOn(errorViewBinding);
        executeBindingsOn(headerBinding);
    }
}
