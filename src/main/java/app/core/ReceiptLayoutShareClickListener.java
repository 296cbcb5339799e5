/*
 * On click, runs an optional wrapped listener first. It then captures the view found under
 * root_view_payment_speed into a bitmap, writes that bitmap to a file and passes the file to the
 * sharer. Any exception, including one from the wrapped listener, is caught, printed and shown as
 * a short toast. So if the wrapped listener throws, no share happens.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

public final class ReceiptLayoutShareClickListener implements View.OnClickListener {
    private View.OnClickListener $listener;
    private ReceiptLayout this$0;

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener;
        try {
            onClickListener = this.$listener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            ReceiptSharer sharer = this.this$0.sharer;
            // Goes through findCachedView, so repeated clicks reuse the same lookup.
            View cardDetailsRow = this.this$0.findCachedView(com.obrivia.app.R.id.root_view_payment_speed);
            Intrinsics.checkExpressionValueIsNotNull(cardDetailsRow, "root_view_payment_speed");
            View rootView = cardDetailsRow;
            Intrinsics.checkParameterIsNotNull(rootView, "rootViewToCaptureScreenShot");
            sharer.shareFile(sharer.saveBitmapToFile(ReceiptSharer.captureViewBitmap(rootView)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.this$0.getContext(), "Unable to share receipt", Toast.LENGTH_SHORT).show();
        }
    }

    public ReceiptLayoutShareClickListener(ReceiptLayout receiptLayout, View.OnClickListener onClickListener) {
        this.this$0 = receiptLayout;
        this.$listener = onClickListener;
    }
}
