/*
 * RecyclerView holder for one note row. It finds the title text view, the icon image view and the
 * check image view once, when it is built, so binding does not search the layout again.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class NoteViewHolder extends RecyclerView.ViewHolder {
    final ImageView checkView;
    final ImageView iconView;
    final TextView titleView;

    public NoteViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Each lookup is checked for non-null, and the result is cast. A row layout that lacks one
        // of these ids, or uses another view class for it, throws while the holder is being built.
        View findViewById = view.findViewById(com.obrivia.app.R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.title)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(com.obrivia.app.R.id.icon);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.icon)");
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(com.obrivia.app.R.id.check);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.check)");
        this.checkView = (ImageView) findViewById3;
    }
}
