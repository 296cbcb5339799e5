/*
 * A compound card for one delivery option. It inflates its own layout, keeps references to its
 * title, SLA text, icon and surge badge, and exposes them through getters for callers to fill.
 * Initial text, icon, selection and surge visibility can come from XML attributes. Selecting the
 * view swaps the card background between an orange fill and a grey border, then sets the standard
 * selected state. The short constructors route through a default-mask constructor, so omitted
 * arguments become null attrs or a zero style.
 */
package com.obvaria.app.kilatrewrite.fare_flow.deliverytype.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvaria.app.kilatrewrite.R;

import java.util.HashMap;

import app.core.AppImageView;
import app.core.BaseCardView2;
import android.support.v7.widget.AppCompatTextView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.v4.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryTypeView extends LinearLayout {
    private HashMap _$_findViewCache;
    private final BaseCardView2 clDeliveryType;
    private final AppCompatTextView tvDeliveryType;
    private final AppCompatTextView tvDeliverySla;
    private final AppImageView ivDeliveryType;
    private final AppImageView ivSurge;

    // Bit 2 of defaultsMask selects the default attrs, bit 4 the default defStyleAttr
    public DeliveryTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * The children must be looked up before setDefaultValues runs, because it writes into them.
     * Each cast fails if the layout holds a different view type under that id.
     */
    public DeliveryTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflates with this view as the root, so the layout's children become children of this
        // LinearLayout.
        inflate(context, R.layout.send_rewrite_delivery_type_layout, this);
        View findViewById = findViewById(R.id.cl_delivery_type);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.cl_delivery_type)");
        this.clDeliveryType = (BaseCardView2) findViewById;
        findViewById = findViewById(R.id.tv_delivery_type);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_delivery_type)");
        this.tvDeliveryType = (AppCompatTextView) findViewById;
        findViewById = findViewById(R.id.tv_delivery_sla);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.tv_delivery_sla)");
        this.tvDeliverySla = (AppCompatTextView) findViewById;
        findViewById = findViewById(R.id.iv_delivery_type);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.iv_delivery_type)");
        this.ivDeliveryType = (AppImageView) findViewById;
        findViewById = findViewById(R.id.iv_surge);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.iv_surge)");
        this.ivSurge = (AppImageView) findViewById;
        setDefaultValues(attrs);
    }

    public final BaseCardView2 getClDeliveryType() {
        return this.clDeliveryType;
    }

    public final AppCompatTextView getTvDeliveryType() {
        return this.tvDeliveryType;
    }

    public final AppCompatTextView getTvDeliverySla() {
        return this.tvDeliverySla;
    }

    public final AppImageView getIvDeliveryType() {
        return this.ivDeliveryType;
    }

    public final AppImageView getIvSurge() {
        return this.ivSurge;
    }

    @Override
    public final void setSelected(boolean selected) {
        // Only the card's background changes here; the rest of the selection state is handled by
        // super.
        this.clDeliveryType.setBackgroundResource(selected ? R.drawable.send_rewrite_orange_round_rect_bg : R.drawable.send_rewrite_grey_round_rect_border_bg);
        super.setSelected(selected);
    }

    private final void setDefaultValues(AttributeSet attrs) {
        // Without attrs, the layout's own defaults stay. With attrs, unset values still apply: a
        // missing title or sla gives empty text, selected false gives the grey border, and
        // surgeEnabled false hides the surge icon.
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.DeliveryTypeView);
            this.tvDeliveryType.setText(attributes.getString(R.styleable.DeliveryTypeView_title));
            this.tvDeliverySla.setText(attributes.getString(R.styleable.DeliveryTypeView_sla));
            int iconId = attributes.getResourceId(R.styleable.DeliveryTypeView_icon, 0);
            // A resource id of 0 means no icon attribute was given, so the layout's drawable is
            // kept.
            if (iconId != 0) {
                this.ivDeliveryType.setImageDrawable(ResourcesCompat.getDrawable(getResources(), iconId, null));
            }
            setSelected(attributes.getBoolean(R.styleable.DeliveryTypeView_selected, false));
            this.ivSurge.setVisibility(attributes.getBoolean(R.styleable.DeliveryTypeView_surgeEnabled, false) ? View.VISIBLE : View.GONE);
            // Recycled once all values are read; the TypedArray must not be used after this.
            attributes.recycle();
        }
    }

    public final void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Creates the map lazily. A found view is reused on later calls until
     * _$_clearFindViewByIdCache runs, but a missing id stores null and is searched again on every
     * call.
     */
    public final View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public DeliveryTypeView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public DeliveryTypeView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and forces defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }
}
