/*
 * ViewHolder that keeps its own reference to the item view after a non-null check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder class for the adapter components.
 */
public final class RecyclerItemHolder extends RecyclerView.ViewHolder {
  private final View itemView;

  public RecyclerItemHolder(View view) {
    super(view);
    // Runs after super(view), so RecyclerView.ViewHolder's own null check on the view fires first.
    Intrinsics.checkParameterIsNotNull(view, "view");
    itemView = view;
  }
}
