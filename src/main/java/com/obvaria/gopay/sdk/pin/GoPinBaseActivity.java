/*
 * Base activity for PIN screens that keeps at most one plain dialog and one progress dialog at a
 * time. Asking for a new one dismisses whichever is still showing, and onDestroy tears down both
 * dialogs together with the data binding. Subclasses build the PIN view with createGoPinDialog,
 * can host it through createDialog, and store their binding in dataBinding so that it is unbound
 * at the end.
 */
package com.obvaria.gopay.sdk.pin;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obvaria.app.kilatrewrite.R;

import app.core.GoPinDialogBinding;
import app.core.PinMethodItem;

public class GoPinBaseActivity extends AppCompatActivity {
    private Dialog dialog;

    protected ViewDataBinding dataBinding;

    protected MaterialDialog materialDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dismisses a progress dialog that is still showing so that two never stack, then builds,
     * shows and stores a non-cancelable one with an indeterminate spinner. The returned dialog is
     * already visible.
     */
    protected final MaterialDialog createMaterialDialog(String title, String message) {
        if (this.materialDialog != null && this.materialDialog.isShowing()) {
            this.materialDialog.dismiss();
        }
        this.materialDialog = new MaterialDialog.Builder(this).title(title).content(message).progress(true, 0).cancelable(false).show();
        return this.materialDialog;
    }

    /**
     * Unlike createMaterialDialog, this returns the dialog without showing it; the caller must
     * call show().
     */
    protected final Dialog createDialog(boolean cancelable, View dialogView) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        this.dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE and has to be requested before content is set; -2
        // is WRAP_CONTENT for both width and height.
        this.dialog.requestWindowFeature(1);
        if (this.dialog.getWindow() != null) {
            this.dialog.getWindow().setLayout(-2, -2);
        }
        // A cancelable request keeps the platform defaults; only the false case changes them.
        if (!cancelable) {
            this.dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
        }
        if (dialogView != null) {
            this.dialog.setContentView(dialogView);
        }
        return this.dialog;
    }

    protected final GoPinDialogBinding createGoPinDialog(String userName, String phoneNumber, String headerText, boolean submitEnabled) {
        // Inflated with no parent and not attached, so the binding's root view can be passed to
        // createDialog as its content.
        GoPinDialogBinding binding = (GoPinDialogBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_go_pin, null, false);
        PinMethodItem pinMethodItem = new PinMethodItem(this, userName, phoneNumber, submitEnabled);
        pinMethodItem.title = headerText;
        // The model is filled in before setModel, so the binding picks up the title and the CANCEL
        // description when it is attached.
        pinMethodItem.notifyPropertyChanged(1);
        pinMethodItem.description = "CANCEL";
        pinMethodItem.notifyPropertyChanged(3);
        binding.setModel(pinMethodItem);
        return binding;
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps a dialog from outliving the activity's window,
        // and unbinding releases the binding's hold on its views.
        if (this.materialDialog != null && this.materialDialog.isShowing()) {
            this.materialDialog.dismiss();
            this.materialDialog = null;
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        if (this.dataBinding != null) {
            this.dataBinding.unbind();
        }
        super.onDestroy();
    }
}
