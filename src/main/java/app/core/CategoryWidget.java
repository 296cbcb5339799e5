/*
 * Shuffle card that shows a title above a grid of categories and exposes category taps as an
 * Observable. The constructor inflates the layout and turns the list into a grid once. bind sets
 * the title, installs a new CategoryAdapter for the model's categories and builds the click stream
 * from that adapter. Each bind replaces the adapter, so a stream returned by an earlier bind stays
 * tied to the old adapter.
 */
package app.core;

import android.support.v7.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import rx.Emitter;

public final class CategoryWidget extends LinearLayout implements CardViewFactory {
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

    public CategoryWidget(Context context) {
        // Mask 6 has bit 2 set, so the attribute set becomes null and the default style is 0.
        this(context, null, 6, (byte) 0);
    }

    public CategoryWidget(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attribute set is kept.
        this(context, attributeSet, 4, (byte) 0);
    }

    // Default-argument constructor: bit 2 of the mask means no attribute set was given
    private CategoryWidget(Context context, AttributeSet attributeSet, int mask, byte marker) {
        // Whatever the mask, the default style passed on is 0; the byte only tells this signature
        // apart from the public three-argument constructor.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public CategoryWidget(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setOrientation(LinearLayout.VERTICAL);
        ViewUtils.setPaddingInDp(this, 16, 0, 16, 16);
        View.inflate(context, 2131493234, this);
        // Must follow inflate, because setupCategoryList looks up listCategory in the inflated
        // layout; before that the lookup gives null and the null check throws.
        setupCategoryList();
    }

    private final void setupCategoryList() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(com.obrivia.app.R.id.listCategory);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "listCategory");
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // 8dp spacing between grid items
        RecyclerDecoratorKt.asGrid(recyclerView, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, system.getDisplayMetrics()), false);
    }

    @Override
    public final Observable<? extends ShuffleUserAction> bind(int position, ShuffleModel.AnalyticsTracker2 baseShuffleModel) {
        Intrinsics.checkParameterIsNotNull(baseShuffleModel, "baseShuffleModel");
        // The model must be a CategoriesCard; any other type throws ClassCastException.
        CategoriesCardViewModel model = ((ShuffleCardItem.CategoriesCard) baseShuffleModel).model;
        TextView txtTitle = (AppCompatTextView) _$_findCachedViewById(com.obrivia.app.R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(txtTitle, "txtTitle");
        txtTitle.setText(model.title);
        CategoryAdapter adapter = new CategoryAdapter(model.categories);
        RecyclerView listCategory = (RecyclerView) _$_findCachedViewById(com.obrivia.app.R.id.listCategory);
        Intrinsics.checkExpressionValueIsNotNull(listCategory, "listCategory");
        listCategory.setAdapter(adapter);
        // With LATEST backpressure, a slow subscriber receives only the most recent click and
        // skips any clicks it could not keep up with.
        Observable<? extends ShuffleUserAction> clicks = Observable.create(new CategoryClickAction(adapter), Emitter.BackpressureMode.LATEST);
        Intrinsics.checkExpressionValueIsNotNull(clicks, "Observable.create(\n     …pressureMode.LATEST\n    )");
        return clicks;
    }
}
