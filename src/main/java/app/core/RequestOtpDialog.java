/*
 * A Dialog with no title bar that shows one fixed layout as its content.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

public final class RequestOtpDialog extends Dialog {
    private LayoutInflater inflater;
    private ViewStyler content;
    private Context context;

    public RequestOtpDialog(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        content = new ViewStyler();
        this.context = context;
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.obvaria.app.initgps.R.layout.xco_dialog_requestotp);
    }
}
