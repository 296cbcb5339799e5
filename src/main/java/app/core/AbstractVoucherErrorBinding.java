/*
 * Abstract data binding that holds the views of a voucher error block: two buttons, an
 * illustration, the block's container and two text views. The 0 passed to super means it tracks no
 * observable fields. A subclass maps the inflated views and hands them to the constructor, which
 * stores each one in a public final field.
 */
package app.core;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obvaria.asphalt.theming.AsphaltIllustrationView;

public abstract class AbstractVoucherErrorBinding extends ViewDataBinding
{

    protected AbstractVoucherErrorBinding(Object obj, View view, AsphaltButton asphaltbutton, AsphaltButton asphaltbutton1, AsphaltIllustrationView asphaltillustrationview, ConstraintLayout carddetailsrow, TextView textview, TextView textview1)
    {
        super(obj, view, 0);
        primaryButton = asphaltbutton;
        secondaryButton = asphaltbutton1;
        illustration = asphaltillustrationview;
        errorBlock = carddetailsrow;
        descriptionText = textview;
        messageText = textview1;
    }

    public final AsphaltButton primaryButton;
    public final ConstraintLayout errorBlock;
    public final TextView descriptionText;
    public final AsphaltIllustrationView illustration;
    public final AsphaltButton secondaryButton;
    public final TextView messageText;
}
