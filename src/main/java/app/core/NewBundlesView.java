/*
 * Card listing new voucher bundles vertically, with a shimmer placeholder, a title and an embedded
 * BundleErrorView for failures. The constructor creates a scroll listener, inflates the layout,
 * and attaches the adapter, a vertical layout manager and a margin decoration to the list. The
 * scroll listener is added when the view is attached to a window and removed on detach. Whenever
 * scrolling stops, it reports the first and last visible positions plus the adapter's bundles to
 * an optional visibility callback, and click handling is forwarded to the adapter.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.asphalt.indicators.AsphaltShimmer;
import com.obvaria.voucherbundles.network.models.VoucherBundle;
import com.obvaria.widgets.recylerview.MarginItemDecoration;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NewBundlesView extends BaseCardView2 {
    public final VoucherBundleAdapter adapter;
    private final LinearLayoutManager layoutManager;
    /**
     * Null until setBundlesVisibilityListener is called, and reports are dropped while it is null.
     * Its arguments are the first visible position, the last visible position and the adapter's
     * bundle list.
     */
    private Function3<? super Integer, ? super Integer, ? super List<VoucherBundle>, Unit> visibilityListener;
    /**
     * Created once in the constructor, so the very instance added on attach can be removed on
     * detach.
     */
    private final RecyclerView.OnScrollListener scrollListener;
    private HashMap viewCache;

    public final void setBundlesVisibilityListener(Function3<? super Integer, ? super Integer, ? super List<VoucherBundle>, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.visibilityListener = listener;
    }

    public final void setBundleClickListener(VoucherBundleAdapter.BundleClickListener bundleClickListener) {
        Intrinsics.checkParameterIsNotNull(bundleClickListener, "bundleClickListener");
        this.adapter.setListener(bundleClickListener);
    }

    /**
     * Public, so the range can also be reported without a scroll. Both positions come from the
     * layout manager and are RecyclerView.NO_POSITION (-1) when no item is laid out. The list
     * passed on is whatever the adapter holds at that moment.
     */
    public final void reportVisibleRange() {
        int firstVisible = this.layoutManager.findFirstVisibleItemPosition();
        int lastVisible = this.layoutManager.findLastVisibleItemPosition();
        List<VoucherBundle> bundles = this.adapter.getBundles();
        if (this.visibilityListener != null) {
            this.visibilityListener.invoke(firstVisible, lastVisible, bundles);
        }
    }

    @Override
    protected final void onAttachedToWindow() {
        // Pairs with onDetachedFromWindow, so the listener, which refers back to this view, is
        // registered only while attached and is not added twice across detach and reattach.
        super.onAttachedToWindow();
        ((RecyclerView)this.findCachedViewById(com.obrivia.app.R.id.rv_new_bundles)).addOnScrollListener(this.scrollListener);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((RecyclerView)this.findCachedViewById(com.obrivia.app.R.id.rv_new_bundles)).removeOnScrollListener(this.scrollListener);
    }

    public final void showError(BundlesError bundlesError) {
        // Hides the shimmer and the list, keeps the title, then shows the error component and
        // binds the error to it. The list is not made visible again here.
        Intrinsics.checkParameterIsNotNull(bundlesError, "bundlesError");
        AsphaltShimmer new_bundles_shimmer = (AsphaltShimmer)this.findCachedViewById(com.obrivia.app.R.id.new_bundles_shimmer);
        Intrinsics.checkExpressionValueIsNotNull(new_bundles_shimmer, "new_bundles_shimmer");
        new_bundles_shimmer.setVisibility(View.GONE);
        RecyclerView rv_new_bundles = (RecyclerView)this.findCachedViewById(com.obrivia.app.R.id.rv_new_bundles);
        Intrinsics.checkExpressionValueIsNotNull(rv_new_bundles, "rv_new_bundles");
        rv_new_bundles.setVisibility(View.GONE);
        TextView txt_new_bundles_title = (TextView)this.findCachedViewById(com.obrivia.app.R.id.txt_new_bundles_title);
        Intrinsics.checkExpressionValueIsNotNull(txt_new_bundles_title, "txt_new_bundles_title");
        txt_new_bundles_title.setVisibility(View.VISIBLE);
        BundleErrorView new_bundles_error_component = (BundleErrorView)this.findCachedViewById(com.obrivia.app.R.id.new_bundles_error_component);
        Intrinsics.checkExpressionValueIsNotNull(new_bundles_error_component, "new_bundles_error_component");
        new_bundles_error_component.setVisibility(View.VISIBLE);
        ((BundleErrorView)this.findCachedViewById(com.obrivia.app.R.id.new_bundles_error_component)).setBundleError(bundlesError);
    }

    /**
     * Same lazy id-to-view cache as the other cards; a null lookup result is stored and retried on
     * the next call.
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

    private NewBundlesView(Context context, byte b) {
        this(context, (AttributeSet)null);
    }

    public NewBundlesView(Context context) {
        this(context, (byte) 0);
    }

    public NewBundlesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.scrollListener = (RecyclerView.OnScrollListener)(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // report the visible range once scrolling has come to rest
                if (newState == 0) {
                    NewBundlesView.this.reportVisibleRange();
                }

            }
        });
        LayoutInflater.from(context).inflate(2131493098, (ViewGroup)this, true);
        this.adapter = new VoucherBundleAdapter();
        // The single-argument LinearLayoutManager is vertical, matching the VERTICAL margin
        // decoration added below.
        this.layoutManager = new LinearLayoutManager(context);
        RecyclerView rv_new_bundles = (RecyclerView)this.findCachedViewById(com.obrivia.app.R.id.rv_new_bundles);
        Intrinsics.checkExpressionValueIsNotNull(rv_new_bundles, "rv_new_bundles");
        rv_new_bundles.setAdapter((android.support.v7.widget.RecyclerView.Adapter)this.adapter);
        rv_new_bundles = (RecyclerView)this.findCachedViewById(com.obrivia.app.R.id.rv_new_bundles);
        Intrinsics.checkExpressionValueIsNotNull(rv_new_bundles, "rv_new_bundles");
        rv_new_bundles.setLayoutManager((android.support.v7.widget.RecyclerView.LayoutManager)this.layoutManager);
        ((RecyclerView)this.findCachedViewById(com.obrivia.app.R.id.rv_new_bundles)).addItemDecoration((android.support.v7.widget.RecyclerView.ItemDecoration)(new MarginItemDecoration(context, MarginItemDecoration.OrientationMode.VERTICAL)));
    }
}
