package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener
{
    private boolean loading;
    private int page;
    private int previousTotalItemCount;
    private final LinearLayoutManager layoutManager;
    private final LoadMoreCallback callback;

    /**
     * Starts in the loading state, so no page is requested until the first batch of items arrives.
     */
    public EndlessScrollListener(final LinearLayoutManager linearLayoutManager, final LoadMoreCallback loadMoreCallback) {
        Intrinsics.ˋ(linearLayoutManager, "layoutManager");
        this.loading = true;
        this.layoutManager = linearLayoutManager;
        this.callback = loadMoreCallback;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (callback != null) {
            final RecyclerView.LayoutManager manager = layoutManager;
            RecyclerView.u1c3 adapter;
            int itemCount;
            int lastVisibleItem;
            if (manager.ͺ != null) {
                adapter = manager.ͺ.ˊॱ;
            }
            else {
                adapter = null;
            }
            if (adapter != null) {
                itemCount = adapter.getItemCount();
            }
            else {
                itemCount = 0;
            }
            lastVisibleItem = layoutManager.ˋॱ();
            // A shrinking list means the data was reset: paging restarts, and an empty list waits
            // for fresh items before loading more.
            if (itemCount < previousTotalItemCount) {
                page = 0;
                previousTotalItemCount = itemCount;
                if (itemCount == 0) {
                    loading = true;
                }
            }
            // Growth in item count means the pending page arrived, so another request may be made.
            if (loading && itemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = itemCount;
            }
            // request the next page once the last visible item is within 5 of the end
            if (!loading && lastVisibleItem + 5 > itemCount) {
                ++page;
                callback.loadMore();
                loading = true;
            }
        }
    }

    public interface LoadMoreCallback
    {
        void loadMore();
    }
}
