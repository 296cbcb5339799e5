/*
 * Abstract binding base for layouts driven by one bindable TextBlock item; the 1 passed to super
 * reserves one observed-field slot.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemBinding extends ViewDataBinding
{

    protected ItemBinding(Object obj, View view)
    {
        super(obj, view, 1);
    }

    public abstract void setItem(TextBlock textblock);

    @Bindable
    protected TextBlock item;
}
