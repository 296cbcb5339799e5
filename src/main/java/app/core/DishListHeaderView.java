/*
 * Header row of a dish-list card: a padded RelativeLayout that inflates its children and, in bind,
 * fills name, distance, rating, cuisines, ETA and open or closed status from a
 * DishListCardViewModel. bind then returns an Observable that turns clicks on the whole header
 * into RestaurantCardClicked actions for the caller to subscribe to. Every child lookup goes
 * through findCachedView, which fills a lazily created id-to-view map, so repeated binds reuse
 * earlier lookups. bind casts the given model to ShuffleCardItem.DishListCard, so any other model
 * type throws ClassCastException.
 */
package app.core;

import android.support.v7.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvaria.foodcomponent.OperationalStatus;
import com.obrivia.app.R;

import java.util.HashMap;

public final class DishListHeaderView extends RelativeLayout implements CardViewFactory {
    /**
     * Keyed by Integer view id; it stays null until the first lookup creates it.
     */
    private HashMap viewCache;

    private DishListHeaderView(Context context, byte b) {
        // Every public constructor ends up here or in the two-argument form, so all instances get
        // the same padding and inflated layout.
        this(context, (AttributeSet) null);
    }

    public DishListHeaderView(Context context) {
        this(context, (byte) 0);
    }

    public DishListHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2130969282);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Padding is converted from dp with the system display metrics: 16 left, 14 top, 16 right
        // and 8 bottom. At density 2.0 that gives 32, 28, 32 and 16 px, and the int cast truncates
        // any fraction.
        int r1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, Resources.getSystem().getDisplayMetrics());
        int r2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, Resources.getSystem().getDisplayMetrics());
        int r3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, Resources.getSystem().getDisplayMetrics());
        setPadding(r1, r2, r3, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, Resources.getSystem().getDisplayMetrics()));
        inflate(context, 2131493349, this);
    }

    @Override
    public final Observable<? extends ShuffleUserAction> bind(int position, ShuffleModel.AnalyticsTracker2 baseShuffleModel) {
        Intrinsics.checkParameterIsNotNull(baseShuffleModel, "baseShuffleModel");
        // The model must be a DishListCard; its view model supplies every value set below.
        DishListCardViewModel dishListCardViewModel = ((ShuffleCardItem.DishListCard) baseShuffleModel).model;
        AppCompatTextView compatTextView = (AppCompatTextView) findCachedView(R.id.txtName);
        Intrinsics.checkExpressionValueIsNotNull(compatTextView, "txtName");
        compatTextView.setText(dishListCardViewModel.cardTitle);
        ((DistanceTextView) findCachedView(R.id.txtDistance)).setDistance(dishListCardViewModel.distanceViewModel);
        ((DishView2) findCachedView(R.id.ratingInfo)).setRating(dishListCardViewModel.rating, !dishListCardViewModel.operationalStatus.isInteractive());
        AppCompatTextView compatTextView2 = (AppCompatTextView) findCachedView(R.id.dotDivider);
        Intrinsics.checkExpressionValueIsNotNull(compatTextView2, "dotDivider");
        View view = compatTextView2;
        DistanceViewModel distanceViewModel = dishListCardViewModel.distanceViewModel;
        StringBuilder sb = new StringBuilder();
        sb.append(distanceViewModel.distance);
        sb.append(' ');
        sb.append(distanceViewModel.unit);
        // The built string is distance, a space, then unit, so for example 1.2 and km give "1.2
        // km". The dot divider is shown only when that string and the rating text are both
        // non-empty.
        view.setVisibility(((sb.toString().length() > 0) && (dishListCardViewModel.rating.text.length() > 0)) ? View.VISIBLE : View.GONE);
        // True only for the Open status; every other status counts as not open in the checks
        // below.
        boolean z = dishListCardViewModel.operationalStatus instanceof OperationalStatus.Open;
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.additionalInfoView);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "additionalInfoView");
        View view2 = relativeLayout;
        // The extra-info row is hidden only for an open place that has neither cuisines nor ETA
        // text; any one of cuisines, a non-open status or ETA text keeps it visible.
        view2.setVisibility(((!StringUtils.isEmpty(dishListCardViewModel.cuisines)) || !z || (!StringUtils.isEmpty(dishListCardViewModel.eta.text))) ? View.VISIBLE : View.GONE);
        AppCompatTextView compatTextView3 = (AppCompatTextView) findCachedView(R.id.txtCuisines);
        Intrinsics.checkExpressionValueIsNotNull(compatTextView3, "txtCuisines");
        // XOR with true negates the check, so cuisines show only when the string is non-empty.
        compatTextView3.setVisibility(StringUtils.isEmpty(dishListCardViewModel.cuisines) ^ true ? View.VISIBLE : View.GONE);
        AppCompatTextView compatTextView4 = (AppCompatTextView) findCachedView(R.id.txtCuisines);
        Intrinsics.checkExpressionValueIsNotNull(compatTextView4, "txtCuisines");
        compatTextView4.setText(dishListCardViewModel.cuisines);
        if (!z) {
            AppCompatTextView compatTextView5 = (AppCompatTextView) findCachedView(R.id.txtCuisines);
            Intrinsics.checkExpressionValueIsNotNull(compatTextView5, "txtCuisines");
            RelativeLayout relativeLayout2 = (RelativeLayout) findCachedView(R.id.additionalInfoView);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "additionalInfoView");
            // For a place that is not open, cuisines are capped at a third of the window width,
            // for example 360 px on a 1080 px window. The cap is not reset in the open branch.
            compatTextView5.setMaxWidth(ViewUtils.getWindowWidth(relativeLayout2) / 3);
        }
        DishView2.setEta((DishView2) findCachedView(R.id.etaInfo), dishListCardViewModel.eta);
        OperationalStatusView operationalStatusView = (OperationalStatusView) findCachedView(R.id.layoutOpenClose);
        Intrinsics.checkExpressionValueIsNotNull(operationalStatusView, "layoutOpenClose");
        View view3 = operationalStatusView;
        // The status view is updated only when not open, matching the visibility set just after,
        // where it is shown only for non-open statuses.
        if (!(dishListCardViewModel.operationalStatus instanceof OperationalStatus.Open)) {
            ((OperationalStatusView) findCachedView(R.id.layoutOpenClose)).setOperationalStatus(dishListCardViewModel.operationalStatus);
        }
        view3.setVisibility(z ? View.GONE : View.VISIBLE);
        Observable clicksDebounced = ViewUtils.rxClick(this);
        // Each click emits an action carrying the card position and the restaurant id
        Observable map = clicksDebounced.map(click -> new RestaurantCardClicked(position, dishListCardViewModel.restaurantId));
        Intrinsics.checkExpressionValueIsNotNull(map, "rxClick().map { ActionRe…on, model.restaurantId) }");
        // A new Observable is built on each bind; the caller owns subscribing to it and
        // unsubscribing.
        return map;
    }

    // Looks up a child view once and remembers it by id
    private View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A missing view is stored as null, so later calls miss the cache and call findViewById
        // again.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
