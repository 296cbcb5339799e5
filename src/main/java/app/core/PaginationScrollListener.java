/*
 * Drives paging for a list laid out by a sticky-header layout manager. On each scroll it compares
 * the manager's item count with the last count seen. Once new items have arrived and the remaining
 * items fit within the current holder's adapter position, it calls the subclass's loadNextPage.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;

import com.obvaria.food.social.favourites.StickyHeaderLayoutManager;
import com.obrivia.app.R;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public int currentOffset;
    public int itemCount;
    public int loadedPages;
    public boolean isReady;
    private final StickyHeaderLayoutManager layoutManager;
    public int previousCount;

    public PaginationScrollListener(StickyHeaderLayoutManager layoutManager) {
        Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
        this.layoutManager = layoutManager;
        isReady = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        currentOffset = layoutManager.getCurrentOffset();
        itemCount = layoutManager.getItemCount();
        SectioningHelper.SectioningHolder holder = (SectioningHelper.SectioningHolder) layoutManager.getCurrentView().getTag(R.id.sectioning_adapter_tag_key_view_viewholder);
        int viewPosition = holder.getAdapterPosition();
        int i = currentOffset;
        int i2 = itemCount;
        // Counts of one or two skip all bookkeeping, so paging never starts from a list that
        // short.
        if (i2 == 1 || i2 == 2) {
            return;
        }
        // A smaller count means the list was replaced: the page counter restarts and the new count
        // becomes the baseline.
        if (i2 < previousCount) {
            loadedPages = 0;
            previousCount = i2;
            if (i2 == 0) {
                isReady = true;
            }
        }
        // For example, with a baseline of 0 and 20 items arriving, isReady turns false,
        // previousCount becomes 20 and loadedPages becomes 1.
        if (isReady && i2 > previousCount) {
            isReady = false;
            previousCount = i2;
            loadedPages++;
        }
        // Request the next page once the remaining items fit within the current position
        if (!isReady && (i2 - i) <= viewPosition + 1) {
            loadNextPage();
            isReady = true;
        }
    }

    public abstract void loadNextPage();

    /** Starts paging over, as for a list that was just cleared. */
    public void reset() {
        loadedPages = 0;
        previousCount = 0;
        isReady = true;
    }
}
