/*
 * Abstract binding for a single text view driven by one bindable StringItem. The 1 passed to super
 * reserves one observed-field slot for it, and subclasses implement setText.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class StringItemBinding extends ViewDataBinding
{

    protected StringItemBinding(Object obj, View view, TextView textview)
    {
        super(obj, view, 1);
        textView = textview;
    }

    public abstract void setText(StringItem stringitem);

    public final TextView textView;
    @Bindable
    protected StringItem text;
}
