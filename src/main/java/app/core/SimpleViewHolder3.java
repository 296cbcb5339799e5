/*
 * Row holder that only keeps its inflated view in a field for binding code to use.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleViewHolder3 extends RecyclerView.ViewHolder {
    final View view;

    public SimpleViewHolder3(View view){
        super(view);
        Intrinsics.checkParameterIsNotNull(view,"view");
        this.view=view;
    }
}
