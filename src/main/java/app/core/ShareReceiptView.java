/*
 * Shows a share-receipt button. On a tap it first notifies the optional click listener, then
 * captures screenshotRoot as a bitmap, saves it to a file and shares it through ReceiptSharer. Any
 * exception in that chain is printed and shown to the user as a short toast. The button is always
 * made visible again afterwards.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

@SuppressLint({"ViewConstructor"})
public final class ShareReceiptView extends FrameLayout implements View.OnClickListener {
    private HashMap _$_findViewCache;
    private View.OnClickListener clickListener;
    private View screenshotRoot;
    private ReceiptSharer screenshotHelper;

    @Override
    protected final void onAttachedToWindow() {
        // The click listener is attached each time the view joins a window, not at construction.
        super.onAttachedToWindow();
        ((TextView) findShareReceiptView()).setOnClickListener(this);
    }

    private View findShareReceiptView() {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(com.obrivia.app.R.id.txt_payment_details_share_receipt);
        if (view == null) {
            view = findViewById(com.obrivia.app.R.id.txt_payment_details_share_receipt);
            this._$_findViewCache.put(Integer.valueOf(com.obrivia.app.R.id.txt_payment_details_share_receipt), view);
        }
        return view;
    }

    public ShareReceiptView(Context context, View view, View.OnClickListener onClickListener) {
        super(context);
        this.screenshotRoot = view;
        this.clickListener = onClickListener;
        // One ReceiptSharer is created per view with the constructor's context and reused for
        // every share.
        this.screenshotHelper = new ReceiptSharer(context);
        View.inflate(context, 2131494166, this);
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            // The outside listener runs before the capture starts, so it is called even when
            // sharing later fails.
            onClickListener.onClick(view);
        }
        try {
            // The share button is hidden so it does not appear in the screenshot.
            TextView textView = (TextView) findShareReceiptView();
            textView.setVisibility(View.GONE);
            this.screenshotHelper.shareFile(this.screenshotHelper.saveBitmapToFile(ReceiptSharer.captureViewBitmap(this.screenshotRoot)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Unable to share receipt", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs after both success and failure, so the button is never left hidden.
            TextView textView = (TextView) findShareReceiptView();
            textView.setVisibility(View.VISIBLE);
        }
    }
}
