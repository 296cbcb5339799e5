/*
 * Fixed message dialog with no title bar, not closed by touches outside it, dismissed by its OK
 * button. The message and the button both get the typeface that ViewStyler loads for their
 * context.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class InfoDialog extends Dialog implements View.OnClickListener {
    private LayoutInflater inflater;
    private Context context;
    private ViewStyler typefaces;

    public InfoDialog(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.typefaces = new ViewStyler();
        this.context = context;
        // 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
        requestWindowFeature(1);
        setContentView(com.obvaria.app.initgps.R.layout.xco_dialog_info);
        setCanceledOnTouchOutside(false);
        ((Button) findViewById(com.obrivia.app.R.id.xco_button_ok)).setOnClickListener(this);
        TextView textView = (TextView) findViewById(com.obrivia.app.R.id.xco_message);
        textView.setTypeface(ViewStyler.loadTypeface(textView.getContext()));
        Button button = (Button) findViewById(com.obrivia.app.R.id.xco_button_ok);
        button.setTypeface(ViewStyler.loadTypeface(button.getContext()));
    }

    @Override
    public final void onClick(View view) {
        // Every click routed here, only the OK button's, closes the dialog.
        dismiss();
    }
}
