/*
 * Bottom sheet dialog that shows a title and a message in an inflated layout and ignores the back
 * button.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


public final class ProgressSheetDialog extends BaseBottomSheetDialog {
    public ProgressSheetDialog(Context context, String title, String message) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The content view serves only as the parent for layout parameters, since attach is false.
        // setContentView then installs the inflated view.
        View progressSheetView = LayoutInflater.from(context)
                .inflate(2131493717, (ViewGroup) findViewById(android.R.id.content), false);
        setContentView(progressSheetView);
        Intrinsics.checkExpressionValueIsNotNull(progressSheetView, "progressSheetView");
        // Lookups run on the inflated view, and the checks throw if the layout lacks txt_title or
        // txt_body.
        TextView txt_title = (TextView) progressSheetView.findViewById(com.obrivia.app.R.id.txt_title);
        Intrinsics.checkExpressionValueIsNotNull(txt_title, "progressSheetView.txt_title");
        txt_title.setText(title);
        TextView txt_body = (TextView) progressSheetView.findViewById(com.obrivia.app.R.id.txt_body);
        Intrinsics.checkExpressionValueIsNotNull(txt_body, "progressSheetView.txt_body");
        txt_body.setText(message);
    }

    /**
     * Empty without calling super, so a back press neither cancels nor dismisses the sheet.
     * Closing it is left to other code.
     */
    @Override
    public final void onBackPressed() {
    }
}
