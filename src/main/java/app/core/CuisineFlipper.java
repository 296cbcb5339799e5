/*
 * Full-size flipper view that inflates its own layout when constructed and then lays out the
 * listCuisine RecyclerView inside it as a grid with 8dp spacing. Inflation must come before
 * setUpCuisineList, because the setup looks up the list and its non-null check fails if the view
 * is absent. Child lookups go through a lazily created map keyed by view id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.obrivia.app.R;

import java.util.HashMap;

public final class CuisineFlipper extends ViewFlipper {
    private HashMap viewCache;

    /**
     * The byte parameter only tells this overload apart from the others; it chains to the
     * two-argument constructor with null attributes.
     */
    private CuisineFlipper(Context context, byte b) {
        this(context, null);
    }

    public CuisineFlipper(Context context, AttributeSet attributes) {
        super(context, attributes);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setBackgroundColor(-1);
        inflate(context, 2131493251, this);
        setUpCuisineList();
    }

    private final void setUpCuisineList() {
        RecyclerView listCuisine = (RecyclerView) getCuisineList();
        Intrinsics.checkExpressionValueIsNotNull(listCuisine, "listCuisine");
        // System display metrics convert 8dp; for example, a density of 2.0 gives 8 × 2.0 = 16.0,
        // cast to 16 px.
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // 8dp converted to pixels
        RecyclerDecoratorKt.asGrid(listCuisine, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, system.getDisplayMetrics()), false);
    }

    public CuisineFlipper(Context context) {
        this(context, (byte) 0);
    }

    public final View getCuisineList() {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so a view that is not found is searched for again on the
        // next call.
        View view = (View) this.viewCache.get(R.id.listCuisine);
        if (view == null) {
            view = findViewById(R.id.listCuisine);
            this.viewCache.put(R.id.listCuisine, view);
        }
        return view;
    }
}
