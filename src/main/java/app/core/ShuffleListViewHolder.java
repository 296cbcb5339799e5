/*
 * Canned-message view holder that keeps its view and the card's subscription, and bases equality,
 * hashing and its text form on both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ShuffleListViewHolder extends CannedMessageViewHolder {

  /** The bound card's subscription to its view's actions; null until the first bind. */
  rx.Subscription shuffleItem;

  public ShuffleListViewHolder(View view, byte b) {
    this(view);
  }

  private ShuffleListViewHolder(View view) {
    super(view);
    // The null check runs after super(view), so a null view reaches the superclass constructor
    // before it throws.
    Intrinsics.checkParameterIsNotNull(view, "view");
    this.view = view;
    this.shuffleItem = null;
  }

  @Override
  public final String toString() {
    return "ShuffleListViewHolder(" +
      "view=" + view + "" +
      shuffleItem + ")";
  }

  @Override
  public final int hashCode() {
    // Because shuffleItem is mutable, the hash changes whenever it is reassigned; with both fields
    // null the hash is 0.
    return (((view != null ? view.hashCode() : 0) * 31) +
      (shuffleItem != null ? shuffleItem.hashCode() : 0));
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof ShuffleListViewHolder)) {
        return false;
      }
      ShuffleListViewHolder holder = (ShuffleListViewHolder) other;
      return (Intrinsics.areEqual(view, holder.view) &&
        Intrinsics.areEqual(shuffleItem, holder.shuffleItem));
    }
    return true;
  }

  private final View view;
}
