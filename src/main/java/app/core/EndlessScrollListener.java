/*
 * Asks for more list data as the user nears the end of a RecyclerView laid out by a
 * LinearLayoutManager. With a LoadMoreCallback it tracks page and previousTotalItemCount and calls
 * loadMore. Without one it tracks the public counters and calls the subclass's onLoadMore. In both
 * modes loading starts true, is cleared once the item count grows past the last recorded total,
 * and is set again right after each request, giving one request per growth of the list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
   public int previousTotal;
   public boolean loading;
   public int visibleItemCount;
   public int totalItemCount;
   private int firstVisibleItem;
   public int currentPage;
   private final LinearLayoutManager layoutManager;
   private int page;
   private int previousTotalItemCount;
   private final LoadMoreCallback callback;

   public EndlessScrollListener(LinearLayoutManager mLayoutManager) {
      super();
      Intrinsics.checkParameterIsNotNull(mLayoutManager, "mLayoutManager");
      this.layoutManager = mLayoutManager;
      // Starting in the loading state means a request can only follow once onScrolled sees the
      // item count above the recorded total.
      this.loading = true;
      this.callback = null;
   }

   public EndlessScrollListener(final LinearLayoutManager linearLayoutManager, final LoadMoreCallback loadMoreCallback) {
      Intrinsics.checkParameterIsNotNull(linearLayoutManager, "layoutManager");
      this.loading = true;
      this.layoutManager = linearLayoutManager;
      this.callback = loadMoreCallback;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      if (callback != null) {
         int itemCount;
         int lastVisibleItem;
         itemCount = layoutManager.getItemCount();
         lastVisibleItem = layoutManager.findLastVisibleItemPosition();
         // A smaller count means the data was replaced, so the page restarts at 0. An empty list
         // waits for new items before paging resumes.
         if (itemCount < previousTotalItemCount) {
            page = 0;
            previousTotalItemCount = itemCount;
            if (itemCount == 0) {
               loading = true;
            }
         }
         // New items have arrived: the pending load is done and the new count becomes the
         // baseline.
         if (loading && itemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = itemCount;
         }
         // request the next page once the last visible item is within 5 of the end
         if (!loading && lastVisibleItem + 5 > itemCount) {
            // For example, with 20 items this fires once the last visible position reaches 16.
            ++page;
            callback.loadMore();
            loading = true;
         }
         // Callback mode returns here, so the counters below are updated only when no callback was
         // given.
         return;
      }
      this.visibleItemCount = this.layoutManager.getChildCount();
      int itemCount = this.layoutManager.getItemCount();

      this.totalItemCount = itemCount;
      this.firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
      int firstVisible = this.firstVisibleItem;
      int visibleCount = this.visibleItemCount;
      int totalCount = this.totalItemCount;
      // lists of one or two items are never paged
      if(totalCount != 1 && totalCount != 2) {
         if(totalCount < this.previousTotal) {
            this.currentPage = 0;
            this.previousTotal = totalCount;
            if(totalCount == 0) {
               this.loading = true;
            }
         }

         if(this.loading && totalCount > this.previousTotal) {
            this.loading = false;
            this.previousTotal = totalCount;
            // currentPage counts arrivals of new items, not requests.
            ++this.currentPage;
         }

         // Fires when the items beyond the visible ones number at most firstVisible + 1. For
         // example, with 30 items and 8 visible it fires at firstVisible 21 or more.
         if(!this.loading && totalCount - visibleCount <= firstVisible + 1) {
            this.onLoadMore();
            this.loading = true;
         }

      }
   }

   protected abstract void onLoadMore();

   /** Back to the start state after the list was emptied: loading, with every counter at 0. */
   public final void reset() {
      // Only the counters of the no-callback mode are reset; page and previousTotalItemCount keep
      // their values.
      this.loading = true;
      this.previousTotal = 0;
      this.firstVisibleItem = 0;
      this.visibleItemCount = 0;
      this.totalItemCount = 0;
      this.currentPage = 0;
   }

   /**
    * Plain holder of a first visible position, visible count and total count.
    */
   public static final class ScrollState {
      public int firstVisible;
      public int visibleCount;
      public int totalCount;

      private ScrollState() {
      }

      public ScrollState(int firstVisible, int visibleCount, int totalCount) {
         this.firstVisible = firstVisible;
         this.visibleCount = visibleCount;
         this.totalCount = totalCount;
      }
   }

   /**
    * Hook for callback mode, called once per page request from onScrolled.
    */
   public interface LoadMoreCallback
   {
      void loadMore();
   }
}
