/*
 * Vertical card that inflates one layout holding a dish-list header and a dish list, and combines
 * the user actions of both. bind hands the same position and model to each child view and merges
 * the two streams. Subscribers receive actions from either child in the order they happen.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

public final class DishListContainer extends LinearLayout implements CardViewFactory {
    private HashMap _$_findViewCache;

    private View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public DishListContainer(Context context) {
        // Mask 6 sets bit 2, so no attribute set is passed on.
        this(context, null, 6, (byte) 0);
    }

    public DishListContainer(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the attribute set is kept.
        this(context, attributeSet, 4, (byte) 0);
    }

    // Default-argument constructor: bit 2 of the mask means no attribute set was given
    private DishListContainer(Context context, AttributeSet attributeSet, int mask, byte marker) {
        // The default style is always 0 on this path; the byte only makes this signature distinct.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public DishListContainer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(context, 2131493245, this);
    }

    @Override
    public final Observable<? extends ShuffleUserAction> bind(int position, ShuffleModel.AnalyticsTracker2 baseShuffleModel) {
        Intrinsics.checkParameterIsNotNull(baseShuffleModel, "baseShuffleModel");
        // Actions from the header and the dish list combined
        Observable<? extends ShuffleUserAction> merge = Observable.merge(((DishListHeaderView) _$_findCachedViewById(com.obrivia.app.R.id.dishListHeader)).bind(position, baseShuffleModel), ((DishListView2) _$_findCachedViewById(com.obrivia.app.R.id.dishListMenuView)).bind(position, baseShuffleModel));
        Intrinsics.checkExpressionValueIsNotNull(merge, "Observable.merge(\n      …, baseShuffleModel)\n    )");
        return merge;
    }
}
