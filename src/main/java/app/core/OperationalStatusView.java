/*
 * Custom RelativeLayout that inflates its own status layout and renders an OperationalStatus into
 * three child views: a clock icon, an open/closed title and a time description. Every public
 * constructor leads to the two-argument one, which inflates the layout before any setter can run,
 * so setOperationalStatus can find its children. Child lookups go through a lazily created cache
 * that maps ids to views, so repeated updates avoid calling findViewById again.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.foodcomponent.OperationalStatus;
import com.obrivia.app.R;

import java.util.HashMap;

public final class OperationalStatusView extends RelativeLayout {
    /**
     * Created on the first lookup. Its keys are boxed view ids.
     */
    private HashMap viewCache;

    private View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null result for an unknown id is cached too, but get returns null for it again, so
        // that id is looked up afresh every time.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public final void setOperationalStatus(OperationalStatus operationalStatus) {
        Intrinsics.checkNotNullParameter(operationalStatus, "operationalStatus");
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.imgClock);
        Intrinsics.checkNotNullExpressionValue(imageView, "imgClock");
        // A hidden icon uses GONE, so it takes no space in the layout. The background below is
        // still set whether or not the icon is shown.
        imageView.setVisibility(operationalStatus.shouldShowIcon() ? View.VISIBLE : View.GONE);
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.imgClock);
        Intrinsics.checkNotNullExpressionValue(imageView2, "imgClock");
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        imageView2.setBackground(operationalStatus.getIcon(context));
        TextView textView = (TextView) _$_findCachedViewById(R.id.txtOpenClose);
        Intrinsics.checkNotNullExpressionValue(textView, "txtOpenClose");
        textView.setText(operationalStatus.getTitle());
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.txtOpenClose);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        textView2.setTextColor(operationalStatus.getTextColor(context2));
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.txtTimeDescription);
        Intrinsics.checkNotNullExpressionValue(textView3, "txtTimeDescription");
        textView3.setText(operationalStatus.getDescription());
    }

    private OperationalStatusView(Context context, byte b) {
        this(context, null);
    }

    public OperationalStatusView(Context context) {
        this(context, (byte) 0);
    }

    public OperationalStatusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attaches the layout's views as children of this view, which the cached lookups rely on.
        inflate(context, R.layout.operational_status_view, this);
    }
}
