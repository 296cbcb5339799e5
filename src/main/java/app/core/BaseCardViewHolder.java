/*
 * View holder base for card rows that looks up an optional divider view and a Glide request
 * manager tied to the item view's context. bind applies the shared divider rule, and subclasses
 * add their own binding on top of it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obvaria.shuffle.api.Card;

public class BaseCardViewHolder extends RecyclerView.ViewHolder {

  private final View divider;
  final RequestManager glide;

  public BaseCardViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    // This is null when the row layout has no view with this id, which is why the visibility
    // updates check it first.
    this.divider = itemView.findViewById(com.obrivia.app.R.id.divider);
    RequestManager with = Glide.with(itemView.getContext());
    Intrinsics.checkExpressionValueIsNotNull(with, "Glide.with(itemView.context)");
    glide = with;
  }

  /**
   * Binds the parts every card shares; subclasses call this first from their own bind.
   */
  public void bind(Card card, int position) {
    updateDividerVisibility(card, position);
  }

  public void updateDividerVisibility(Card card, int position) {
    Intrinsics.checkParameterIsNotNull(card, "card");
    // Position 2 gets INVISIBLE, which hides the line but keeps its space; positions 0, 1, 3 and
    // so on show it.
    if (position == 2) {
      if (divider != null) {
        divider.setVisibility(View.INVISIBLE);
      }
    } else {
      if (divider != null) {
        divider.setVisibility(View.VISIBLE);
      }
    }
  }
}
