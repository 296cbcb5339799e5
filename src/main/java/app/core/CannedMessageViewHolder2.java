/*
 * Holds one inflated canned-message row; the adapter's bind step reads rootView to set the text
 * and attach the click handler.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class CannedMessageViewHolder2 extends RecyclerView.ViewHolder {
    final View rootView;

    public CannedMessageViewHolder2(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.rootView = view;
    }
}
