/*
 * RecyclerView adapter that hands view creation and binding for a list of product cards to a
 * CardAdapter2. Each card's cardType is its view type. sliceCards turns a visible index pair into
 * a CardRange over the list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ShuffleCardAdapter extends RecyclerView.Adapter {
   /**
    * Public and reassignable; item count and binding read it on every call, so a caller that
    * replaces it must notify the adapter.
    */
   public List<ProductCard> cards;
   public final CardAdapter2 homeShuffleViewManager;

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ShuffleCardViewHolder3 cardHolder = (ShuffleCardViewHolder3)holder;
      Intrinsics.checkParameterIsNotNull(cardHolder, "holder");
      int count = this.cards.size();
      // The binder gets the position, the total count and the card, so it can style cards by where
      // they sit in the list.
      this.homeShuffleViewManager.bindViewHolder(cardHolder, position, count, this.cards.get(position));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      return (RecyclerView.ViewHolder)this.homeShuffleViewManager.createViewHolder(parent, viewType);
   }

   public ShuffleCardAdapter(CardAdapter2 homeShuffleViewManager, List<ProductCard> cards) {
      super();
      Intrinsics.checkParameterIsNotNull(homeShuffleViewManager, "homeShuffleViewManager");
      Intrinsics.checkParameterIsNotNull(cards, "cards");
      this.homeShuffleViewManager = homeShuffleViewManager;
      this.cards = cards;
   }

   @Override
   public final int getItemViewType(int position) {
      // The value returned here comes back as viewType in onCreateViewHolder and is passed to the
      // manager to choose a holder.
      return this.cards.get(position).cardType;
   }

   @Override
   public final int getItemCount() {
      return this.cards.size();
   }

   public final CardRange sliceCards(int first, int last) {
      CardRange range;
      // -1 for either index means nothing is visible, which gives start 0 and an empty list.
      if(first != -1 && last != -1) {
         // When first equals last, exactly one card is visible, so the range holds that one card
         // at its index.
         if(first == last) {
            // This branch has no catch, so an out-of-range index throws to the caller.
            range = new CardRange(first, this.cards.subList(first, last + 1));
         } else {
            // subList excludes its end, so it needs last+1; first 2 and last 4 give subList(2, 5),
            // three cards starting at 2.
            int end = last + 1;

            try {
               range = new CardRange(first, this.cards.subList(first, end));
            } catch (IndexOutOfBoundsException e) {
               // An index past the list end is logged and yields an empty range that keeps the
               // requested start.
               Logger.error((Throwable)e, "Invalid card index");
               range = new CardRange(first, (List)EmptyList.INSTANCE);
            }

            return range;
         }
      } else {
         range = new CardRange(0, (List)EmptyList.INSTANCE);
      }

      return range;
   }
}
