/*
 * Builds a non-cancelable confirmation dialog around a caller-supplied layout. It fills the title,
 * body and button from optional configuration texts, and it dismisses the dialog and notifies a
 * listener when the button is pressed. The dialog is created in the constructor but not shown
 * here. The builder itself serves as the button's click handler.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.obrivia.app.R;
import com.welrolix.nanoclient.Response.NRConfiguration;

public final class ConfirmationDialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {

    private AlertDialog dialog;
    public ConfirmListener listener;

    public ConfirmationDialog(Context context, Boolean isChat, View customView, NRConfiguration.ConfirmationDialogsText textObj) {
        // Theme 0 means the default alert dialog theme.
        super(context, 0);

        setView(customView);
        setCancelable(false);

        // The layout must contain both ids. Whatever text the layout already holds stays when no
        // override is given.
        TextView title = (TextView) customView.findViewById(R.id.fragment_dialog_confirm_title);
        TextView body = (TextView) customView.findViewById(R.id.fragment_dialog_confirm_text);

        String buttonTxt = "ok";
        String titleTxt, bodyTxt;

        if (textObj != null) {
            titleTxt = textObj.getConfirmationDialogTitle();
            buttonTxt = textObj.getConfirmationDialogButton();

            // isChat picks the channel body text; otherwise the feedback body is used.
            if (isChat)
                bodyTxt = textObj.getChannelConfirmationDialogBody();

            else
                bodyTxt = textObj.getFeedbackConfirmationDialogBody();

            if (titleTxt != null)
                title.setText(titleTxt);
            if (bodyTxt != null)
                body.setText(bodyTxt);
            if (buttonTxt == null)
                buttonTxt = "ok";

        }

        setPositiveButton(buttonTxt, this);

        // Keeping the created dialog lets onClick dismiss this same instance.
        dialog = create();
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        this.dialog.dismiss();
        if(listener != null)
            listener.onConfirm();
    }

    public interface ConfirmListener{
        void onConfirm();
    }
}
