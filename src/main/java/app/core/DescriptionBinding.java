/*
 * Data binding for a scroll view with one text view, filled from an observable TextBlock item.
 * setItem, or a notification from the item, sets dirty bits and requests a rebind; executeBindings
 * then takes and clears the bits under the lock and writes the text. Bit 1 is a replaced or fully
 * changed item, bit 2 is a change of the item's property 51, and bit 4 is a full invalidation.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

public final class DescriptionBinding extends ItemBinding
{

    public DescriptionBinding(DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 2, null, null));
    }

    private DescriptionBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        super(databindingcomponent, view);
        scrollView = (NestedScrollView)aobj[0];
        scrollView.setTag(null);
        descriptionText = (TextView)aobj[1];
        descriptionText.setTag(null);
        setRootTag(view);
        // Starts dirty so the first pass writes the text, even before any item is set.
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
        // Variable id 5 is the item; any other id returns false.
        if(5 == variableId)
        {
            setItem((TextBlock)obj);
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setItem(TextBlock textblock)
    {
        // Observes the item under local field 0, so its notifications reach onFieldChange.
        updateRegistration(0, textblock);
        item = textblock;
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

    /**
     * Field id 0 means the whole item changed; any property other than 0 and 51 is ignored.
     */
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
        if(i == 51)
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
        String s = null;
        long l;
        synchronized(this)
        {
            // Copying and resetting under the lock lets changes that arrive during binding set
            // bits for the next pass.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        TextBlock textblock = item;
        // A null item leaves s null, so the view is given null.
        if((l & 7L) != 0L && textblock != null)
        {
            // with the value 104 every line break gets an extra blank line
            if(textblock.lineCount == 104)
            {
                // Only the pair "\r\n" is widened: "a\r\nb" becomes "a\r\n\nb", and a lone "\n"
                // stays as it is.
                s = textblock.text.replace("\r\n", "\r\n\n");
            } else
            {
                s = textblock.text;
            }
        }
        if((l & 7L) != 0L)
        {
            TextViewBindingAdapter.setText(descriptionText, s);
        }
    }

    private long dirtyFlags = -1L;
    private final NestedScrollView scrollView;
    private final TextView descriptionText;
}
