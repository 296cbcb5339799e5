/*
 * Row holder that only carries a JourneyClickListener, which NewJourneyClickListener reads to
 * report a tapped new journey. Both the view and the listener must be non-null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ListenerViewHolder extends RecyclerView.ViewHolder {
    final JourneyClickListener listener;

    public ListenerViewHolder(View view, JourneyClickListener listener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
