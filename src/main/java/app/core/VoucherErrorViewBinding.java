/*
 * Binding for the vouchers error view that only maps views and binds no expressions. The
 * constructor finds the root and five views by id and hands them to the superclass fields, and
 * executeBindings just clears the pending state.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obvaria.asphalt.theming.AsphaltIllustrationView;

public final class VoucherErrorViewBinding extends AbstractVoucherErrorBinding
{

    public VoucherErrorViewBinding(DataBindingComponent databindingcomponent, View view)
    {
        // Six slots with no includes: slot 0 is the root, and the rest come from VIEW_IDS.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 6, null, VIEW_IDS));
    }

    private VoucherErrorViewBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // Slot 4 becomes primaryButton, 5 secondaryButton, 1 the illustration, 0 errorBlock, 3
        // descriptionText and 2 messageText.
        super(databindingcomponent, view, (AsphaltButton)aobj[4], (AsphaltButton)aobj[5], (AsphaltIllustrationView)aobj[1], (ConstraintLayout)aobj[0], (TextView)aobj[3], (TextView)aobj[2]);
        errorBlock.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(dirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj)
    {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public final void executeBindings()
    {
        synchronized(this)
        {
            dirtyFlags = 0L;
        }
    }

    private long dirtyFlags = -1L;
    private static final SparseIntArray VIEW_IDS;

    static 
    {
        VIEW_IDS = new SparseIntArray();
        // Slot numbers must match the casts in the constructor; changing one here means changing
        // the matching index there.
        VIEW_IDS.put(com.obrivia.app.R.id.my_vouchers_error_illustration, 1);
        VIEW_IDS.put(com.obrivia.app.R.id.tv_my_vouchers_error_message, 2);
        VIEW_IDS.put(com.obrivia.app.R.id.tv_my_vouchers_error_description, 3);
        VIEW_IDS.put(com.obrivia.app.R.id.btn_my_vouchers_error_cta_1, 4);
        VIEW_IDS.put(com.obrivia.app.R.id.btn_my_vouchers_error_cta_2, 5);
    }
}
