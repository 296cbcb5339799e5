/*
 * Holds a list footer view for RecyclerView, with no binding logic or state.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
  public FooterViewHolder(View itemView) {
    super(itemView);
  }
}
