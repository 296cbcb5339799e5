/*
 * Abstract binding for the voucher error layout: an image, a container, and title and message text
 * views, bound to one VoucherListViewModel. Subclasses implement setVoucher, which
 * MyVouchersBinding calls with its own view model; only the container is exposed publicly.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class VoucherErrorLayoutBinding extends ViewDataBinding
{

    protected VoucherErrorLayoutBinding(Object obj, View view, ImageView imageview, RelativeLayout relativelayout, TextView textview, TextView textview1)
    {
        super(obj, view, 1);
        errorImage = imageview;
        container = relativelayout;
        titleText = textview;
        messageText = textview1;
    }

    public abstract void setVoucher(VoucherListViewModel voucherlistviewmodel);

    @Bindable
    protected VoucherListViewModel voucher;
    private ImageView errorImage;
    public final RelativeLayout container;
    private TextView messageText;
    private TextView titleText;
}
