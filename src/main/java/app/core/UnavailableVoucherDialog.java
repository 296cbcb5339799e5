package app.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.obrivia.app.R;

/**
 * Dialog telling the user a voucher cannot be used; the caller sets the content view, then the
 * title and message shown in it.
 */
public final class UnavailableVoucherDialog extends Dialog {

    public UnavailableVoucherDialog(Context context) {
        super(context);
    }

    public final void setTitleAndMessage(String title, String message) {
        ((TextView) findViewById(R.id.txt_title)).setText(title);
        ((TextView) findViewById(R.id.txt_message)).setText(message);
    }
}
