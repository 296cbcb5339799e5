/*
 * Builds a Single that emits a MapView's GoogleMap only after the view has had a global layout
 * pass and getMapAsync has delivered the map, whichever comes last. Each source is a Single.create
 * that registers its callback only when subscribed. onMapAndLayoutReady zips the two sources and
 * keeps just the map.
 */
package com.obvaria.asphalt.map;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewTreeObserver;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func2;

public final class MapAndLayoutReadyCallback {
    public static final MapAndLayoutReadyCallback INSTANCE = new MapAndLayoutReadyCallback();

    /**
     * On subscribe, adds a layout listener that removes itself on the first global layout and
     * emits the view. At most one value comes out even if layout repeats. A view that is already
     * laid out waits for its next layout pass.
     */
    private final Single<MapView> globalLayoutObservable(final MapView view) {
        Single<MapView> single = Single.create(new Single.OnSubscribe<MapView>() {
            public final void call(final SingleSubscriber<? super MapView> subscriber) {
                ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    public final void onGlobalLayout() {
                        ViewTreeObserver observer = view.getViewTreeObserver();
                        ViewTreeObserver.OnGlobalLayoutListener currentListener = this;
                        observer.removeOnGlobalLayoutListener(currentListener);
                        subscriber.onSuccess(view);
                    }
                };
                view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { subscrib\u2026LayoutListener)\n        }");
        return single;
    }

    /**
     * On subscribe, asks the view for its map and emits the map from onMapReady.
     */
    private final Single<GoogleMap> loadMapObservable(final MapView view) {
        Single<GoogleMap> single = Single.create(new Single.OnSubscribe<GoogleMap>() {
            public final void call(final SingleSubscriber<? super GoogleMap> subscriber) {
                OnMapReadyCallback callback = new OnMapReadyCallback() {
                    public final void onMapReady(GoogleMap map) {
                        subscriber.onSuccess(map);
                    }
                };
                view.getMapAsync(callback);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { subscrib\u2026pReadyCallback)\n        }");
        return single;
    }

    /**
     * Nothing starts until the result is subscribed. zip then subscribes to both sources and emits
     * once each of them has emitted, discarding the view.
     */
    public static final Single<GoogleMap> onMapAndLayoutReady(MapView view) {
        Intrinsics.checkParameterIsNotNull(view, "mapView");
        Single<GoogleMap> single = Single.zip(INSTANCE.globalLayoutObservable(view), INSTANCE.loadMapObservable(view), new Func2<MapView, GoogleMap, GoogleMap>() {
            public final GoogleMap call(MapView mapView, GoogleMap googleMap) {
                return googleMap;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.zip(globalLayoutO\u2026 googleMap -> googleMap }");
        return single;
    }

    private MapAndLayoutReadyCallback() {
    }
}
