/*
 * Vertical layout showing a voucher's tabbed details section and a button that opens or closes it.
 * findCachedView keeps a lazily created map from view id to view, so repeat lookups skip
 * findViewById. render wires the tab pager once per view, then on each call flips the section's
 * visibility and restyles the button to match.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvaria.asphalt.buttons.AsphaltButton;

import java.util.HashMap;
import java.util.List;

public final class DetailsTabView extends LinearLayout {
    /**
     * Created on the first lookup; maps a view id to the view found under it.
     */
    private HashMap viewCache;
    private boolean tabsInitialized;
    
    public DetailsTabView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(((ViewGroup.LayoutParams)this.generateDefaultLayoutParams()));
        // Inflates the layout resource into this view, so ids looked up in findCachedView resolve
        // against its children.
        android.view.View.inflate(context, 2131493317, (ViewGroup)this);
    }
    
    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        // A null result from findViewById is stored too, but reads back as a miss, so that lookup
        // repeats on each call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
    
    public static final void render(DetailsTabView tabView, Voucher2 voucher) {
        // The pager adapter and tab links are built only on the first call, so later calls keep
        // the first voucher's tabs even when another voucher is passed.
        if (!tabView.tabsInitialized) {
            ViewPager pager = (ViewPager)tabView.findCachedView(com.obrivia.app.R.id.pagerDetail);
            Intrinsics.checkExpressionValueIsNotNull(pager, "pagerDetail");
            Context context = tabView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            List tabs = voucher.tabs;
            pager.setAdapter((PageAdapter)new TabsPagerAdapter(context, tabs));
            ((TabLayout)tabView.findCachedView(com.obrivia.app.R.id.layoutTabs)).setupWithViewPager((ViewPager)tabView.findCachedView(com.obrivia.app.R.id.pagerDetail));
            tabView.tabsInitialized = true;
        }
        LinearLayout detailsLayout = (LinearLayout)tabView.findCachedView(com.obrivia.app.R.id.layoutDetails);
        Intrinsics.checkExpressionValueIsNotNull(detailsLayout, "layoutDetails");
        ViewUtils.toggleVisibility((View)detailsLayout);
        // The layout is read again after the toggle so the button reflects the state the section
        // ended up in.
        LinearLayout updatedLayout = (LinearLayout)tabView.findCachedView(com.obrivia.app.R.id.layoutDetails);
        Intrinsics.checkExpressionValueIsNotNull(updatedLayout, "layoutDetails");
        boolean detailsVisible = (((View)updatedLayout).getVisibility() == View.VISIBLE);
        // The button offers to hide the details while they are shown, and to show them otherwise
        ButtonStyle buttonStyle = (detailsVisible ? (ButtonStyle)ButtonStyle.HideDetailsStyle.INSTANCE : (ButtonStyle)ButtonStyle.ViewDetailsStyle.INSTANCE);
        AsphaltButton button = (AsphaltButton)tabView.findCachedView(com.obrivia.app.R.id.btnViewDetails);
        Context context2 = button.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        button.setText((CharSequence)buttonStyle.getLabel(context2));
        Context context3 = button.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
        button.setTextColor(buttonStyle.getTextColor(context3));
    }
}
