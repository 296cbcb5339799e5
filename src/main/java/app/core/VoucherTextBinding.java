/*
 * Data binding for a relative layout holding one text view whose text comes from an observable
 * StringItem. Setting or changing the item sets dirty bits and requests a rebind; executeBindings
 * reads and clears the bits under the lock and writes the item's text. Bit 1 is a replaced or
 * fully changed item, bit 2 is a change of its property 15, and bit 4 is a full invalidation.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class VoucherTextBinding extends StringItemBinding
{

    public VoucherTextBinding(DataBindingComponent databindingcomponent, View view)
    {
        // Two slots: 0 is the root layout, and 1 is the text view passed up to the superclass
        // field.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 2, null, null));
    }

    private VoucherTextBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        super(databindingcomponent, view, (TextView)aobj[1]);
        rootLayout = (RelativeLayout)aobj[0];
        rootLayout.setTag(null);
        textView.setTag(null);
        setRootTag(view);
        // Starts dirty so the first pass writes the text, which is null if no item has been set
        // yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            dirtyFlags = 4L;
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
        boolean flag = true;
        // Id 5 sets the item; other ids return false so the caller knows the variable does not
        // belong here.
        if(5 == variableId)
        {
            setText((StringItem)obj);
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setText(StringItem stringitem)
    {
        // Observes the item under local field 0, which onFieldChange routes to onTextChanged.
        updateRegistration(0, stringitem);
        text = stringitem;
        synchronized(this)
        {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        boolean flag;
        switch(localFieldId)
        {
            case 0:
                flag = onTextChanged(fieldId);
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }

    private boolean onTextChanged(int i)
    {
        if(i == 0)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        if(i == 15)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags | 2L;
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
        long l;
        synchronized(this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        StringItem stringitem = text;
        String s = null;
        // Any of the three bits rewrites the text; with a null item the view gets null.
        if((l & 7L) != 0L && stringitem != null)
        {
            s = stringitem.text;
        }
        if((l & 7L) != 0L)
        {
            TextViewBindingAdapter.setText(textView, s);
        }
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
}
