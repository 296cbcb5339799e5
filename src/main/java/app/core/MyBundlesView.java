/*
 * Card showing the user's bundle orders in a horizontally scrolling RecyclerView, with a shimmer
 * placeholder, a title and an embedded BundleErrorView. The constructor inflates the layout, sizes
 * each item from the screen width, and attaches the adapter, a horizontal layout manager and a
 * margin decoration to the list. showError switches the card to its error look, and
 * setCardClickListener forwards card taps to the adapter. Child views are fetched through an
 * id-keyed cache that fills on first lookup.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.asphalt.indicators.AsphaltShimmer;
import com.obvaria.voucherbundles.network.models.BundleOrderDetail;
import com.obvaria.widgets.recylerview.MarginItemDecoration;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MyBundlesView extends BaseCardView2 {
    private LinearLayoutManager layoutManager;
    public BundleOrderAdapter adapter;
    private HashMap viewCache;

    /**
     * Hides the shimmer and the list but keeps the title visible, then shows the error component
     * and binds the error to it. This method never makes the list visible again.
     */
    public final void showError(BundlesError bundlesError) {
        Intrinsics.checkParameterIsNotNull(bundlesError, "bundlesError");
        AsphaltShimmer my_bundles_shimmer = (AsphaltShimmer)this.findCachedViewById(com.obrivia.app.R.id.my_bundles_shimmer);
        Intrinsics.checkExpressionValueIsNotNull(my_bundles_shimmer, "my_bundles_shimmer");
        my_bundles_shimmer.setVisibility(View.GONE);
        RecyclerView rv_my_bundles = (RecyclerView)this.findCachedViewById(com.obrivia.app.R.id.rv_my_bundles);
        Intrinsics.checkExpressionValueIsNotNull(rv_my_bundles, "rv_my_bundles");
        rv_my_bundles.setVisibility(View.GONE);
        TextView txt_my_bundles_title = (TextView)this.findCachedViewById(com.obrivia.app.R.id.txt_my_bundles_title);
        Intrinsics.checkExpressionValueIsNotNull(txt_my_bundles_title, "txt_my_bundles_title");
        txt_my_bundles_title.setVisibility(View.VISIBLE);
        BundleErrorView my_bundles_error_component = (BundleErrorView)this.findCachedViewById(com.obrivia.app.R.id.my_bundles_error_component);
        Intrinsics.checkExpressionValueIsNotNull(my_bundles_error_component, "my_bundles_error_component");
        my_bundles_error_component.setVisibility(View.VISIBLE);
        ((BundleErrorView)this.findCachedViewById(com.obrivia.app.R.id.my_bundles_error_component)).setBundleError(bundlesError);
    }

    /**
     * Public, so outside code can reach child views by id. Results, including null for an unknown
     * id, go into a lazily created map, and null entries are searched again on the next call.
     */
    public final View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public final void setCardClickListener(Function1<? super BundleOrderDetail, Unit> cardClickedListener) {
        Intrinsics.checkParameterIsNotNull(cardClickedListener, "cardClickedListener");
        // Delegates to the adapter created in the constructor, whose listener is typed to take a
        // BundleOrderDetail.
        this.adapter.setCardClickListener(cardClickedListener);
    }

    private MyBundlesView(Context context, byte b) {
        this(context, (AttributeSet)null);
    }

    public MyBundlesView(Context context) {
        this(context, (byte) 0);
    }

    public MyBundlesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(2131493096, (ViewGroup)this, true);
        Resources resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // The width comes from this view's resources, while the dp offset below is converted with
        // the system display metrics.
        int widthPixels = resources.getDisplayMetrics().widthPixels;
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // card width: screen width minus 56dp
        int mine = widthPixels - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0F, system.getDisplayMetrics());
        // For example, a 1080 px screen at density 3.0 gives 56 dp = 168 px, so each item is 912
        // px wide. applyDimension returns a float, and the cast truncates it.
        this.adapter = new BundleOrderAdapter(mine);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is false, so cards are
        // laid out in adapter order along the horizontal axis.
        this.layoutManager = new LinearLayoutManager(context, 0, false);
        ((RecyclerView)this.findCachedViewById(com.obrivia.app.R.id.rv_my_bundles)).addItemDecoration((android.support.v7.widget.RecyclerView.ItemDecoration)(new MarginItemDecoration(context, MarginItemDecoration.OrientationMode.HORIZONTAL)));
        RecyclerView rv_my_bundles = (RecyclerView)this.findCachedViewById(com.obrivia.app.R.id.rv_my_bundles);
        Intrinsics.checkExpressionValueIsNotNull(rv_my_bundles, "rv_my_bundles");
        rv_my_bundles.setAdapter((android.support.v7.widget.RecyclerView.Adapter)this.adapter);
        rv_my_bundles = (RecyclerView)this.findCachedViewById(com.obrivia.app.R.id.rv_my_bundles);
        Intrinsics.checkExpressionValueIsNotNull(rv_my_bundles, "rv_my_bundles");
        rv_my_bundles.setLayoutManager((android.support.v7.widget.RecyclerView.LayoutManager)this.layoutManager);
    }
}
