/*
 * Layout that inflates its own content, binds one KeywordAdapter, starting with an empty list, to
 * the recentSearchList RecyclerView, and finds child views through a lazily built id cache.
 * Keywords change either through shuffleResults or through runnables such as
 * RecentSearchKeywordsUpdater and TitleRevealer. Those runnables reach the adapter via getAdapter
 * and children via getCachedView. Every update replaces the adapter's keyword list and notifies a
 * full data change instead of swapping the adapter.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obrivia.app.R;

import java.util.HashMap;

import kotlin.collections.EmptyList;

public final class RecentSearchView extends LinearLayout {
    /**
     * Created once in the constructor and set on the list; later updates change its keywords, not
     * the adapter itself.
     */
    public KeywordAdapter adapter;
    private HashMap viewCache;

    /**
     * Static accessor that RecentSearchKeywordsUpdater uses to reach the adapter.
     */
    public static final KeywordAdapter getAdapter(RecentSearchView recentSearchView) {
        return recentSearchView.adapter;
    }

    /**
     * Linear in the index: index 0 gives 200 and index 3 gives 200 + 150 = 350.
     */
    public static long staggerDelay(long index) {
        return 200 + (50 * index);
    }

    // Bit 2 of the mask marks an omitted AttributeSet.
    private RecentSearchView(Context context, AttributeSet attributeSet, int i, byte b) {
        // The public constructors pass 6 (bit set, so attrs becomes null) or 4 (bit clear, so
        // attrs is kept); defStyleAttr is always 0 on this path.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public RecentSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflation must come first, because getCachedView finds children with findViewById on
        // this view.
        View.inflate(context, 2131493340, this);
        this.adapter = new KeywordAdapter(EmptyList.INSTANCE);
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recentSearchList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recentSearchList");
        recyclerView.setAdapter(this.adapter);
        // This second lookup is served from the cache and returns the same RecyclerView.
        recyclerView = (RecyclerView) getCachedView(R.id.recentSearchList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recentSearchList");
        ViewUtils.dismissKeyboardOnTouch(recyclerView);
    }

    public RecentSearchView(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public RecentSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, (byte) 0);
    }

    /** Shows the model's keywords as the recent searches. */
    public final void shuffleResults(RecentSearchViewModel model) {
        this.adapter.setKeywords(model.keywords);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The cache map is created on first use. An id that is not found is stored as null, and a null
     * entry reads as a miss, so later calls run findViewById again for that id.
     */
    public final View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
