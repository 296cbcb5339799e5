/*
 * A FrameLayout that inflates a map layout and forwards lifecycle events to the AsphaltMap inside
 * it. A LifecycleOwner drives it through the annotated onStart to onDestroy methods, each of which
 * looks up the map view by its mapView id. Lookups go through a lazily created id-to-view cache.
 * The public one- and two-argument constructors route through a masked private constructor that
 * reaches the three-argument one with a style of 0, and that constructor inflates the layout. The
 * map view exists only after this inflation.
 */
package com.obvaria.app.poisearch;

import android.annotation.TargetApi;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.asphalt.map.AsphaltMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import afu.plume.RegexUtil;

public final class POIMap extends FrameLayout implements LifecycleObserver {
    private HashMap _$_findViewCache;
    private final LatLng initialCenter;

    @Override
    @TargetApi(20)
    public final WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        // The null check throws if insets are null.
        Intrinsics.checkParameterIsNotNull(windowInsets, "insets");
        int childCount = getChildCount();
        if (childCount > 0) {
            // Each child receives the same insets object, and the method returns it unchanged
            // instead of consuming it, so any child can still apply the full insets.
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).dispatchApplyWindowInsets(windowInsets);
            }
        }
        return windowInsets;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        ((AsphaltMap) getMapView()).onStart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        ((AsphaltMap) getMapView()).onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        ((AsphaltMap) getMapView()).onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        ((AsphaltMap) getMapView()).onStop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        ((AsphaltMap) getMapView()).onDestroy();
    }

    public POIMap(Context context) {
        // The mask 6 has bit 2 set (6 & 2 = 2), so the private constructor passes a null attribute
        // set.
        this(context, null, 6, (byte) 0);
    }

    public POIMap(Context context, AttributeSet attributeSet) {
        // The mask 4 has bit 2 clear (4 & 2 = 0), so the private constructor keeps the given
        // attribute set.
        this(context, attributeSet, 4, (byte) 0);
    }

    public POIMap(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Default layout params are set before inflation, so the view has them even when it is
        // built from code.
        setLayoutParams(generateDefaultLayoutParams());
        inflate(context, R.layout.poi_map_layout, this);
        // The fixed coordinate string is parsed into a LatLng once, when the view is built.
        this.initialCenter = RegexUtil.parseLatLng("-6.1753924,106.8271528");
    }

    private final View getMapView() {
        // The cache is created on first use, so the first lookup also sets it up.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(com.obrivia.app.R.id.mapView));
        // On a cache miss the view is searched for and stored. A null result is stored as well,
        // but the next call searches again because get returns null. The lifecycle methods cast
        // the result to AsphaltMap, so the view must be one.
        if (view == null) {
            view = findViewById(com.obrivia.app.R.id.mapView);
            this._$_findViewCache.put(Integer.valueOf(com.obrivia.app.R.id.mapView), view);
        }
        return view;
    }

    // mask bit 2 means the attribute set was omitted by the caller
    private POIMap(Context context, AttributeSet attributeSet, int mask, byte marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }
}
