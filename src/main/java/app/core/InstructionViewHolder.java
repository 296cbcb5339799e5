/*
 * A RecyclerView view holder that only wraps the given item view; it holds no state and binds no
 * data.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class InstructionViewHolder extends RecyclerView.ViewHolder
{
    public InstructionViewHolder(View view)
    {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
