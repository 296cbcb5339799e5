package app.core;

import android.content.DialogInterface;
import android.databinding.BaseObservable;

/**
 * Any dialog button only dismisses the dialog. The three public flags are read and set directly.
 */
public final class BodyModel extends BaseObservable implements DialogInterface.OnClickListener {
    public boolean dismissable;
    public boolean showProgress;
    public boolean showRetry;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
