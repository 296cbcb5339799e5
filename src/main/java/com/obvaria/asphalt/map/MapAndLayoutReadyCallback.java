package com.obvaria.asphalt.map;

import android.view.ViewTreeObserver;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.core.OS;
import app.core.WO;
import app.core.WP;
import app.core.Xe;

/**
 * Builds a single that completes once the MapView has both laid out and delivered its GoogleMap.
 */
public final class MapAndLayoutReadyCallback {
    public static final MapAndLayoutReadyCallback INSTANCE = new MapAndLayoutReadyCallback();

    private final WP<MapView> globalLayoutObservable(final MapView view) {
        WP<MapView> single = WP.ˏ((WP.if_<MapView>) (new WP.if_<MapView>() {
            public final void call(final WO<? super MapView> subscriber) {
                // The listener removes itself on the first layout pass, so it emits once. If the
                // view never lays out, the zip never completes.
                ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) (new ViewTreeObserver.OnGlobalLayoutListener() {
                    public final void onGlobalLayout() {
                        ViewTreeObserver observer = view.getViewTreeObserver();
                        ViewTreeObserver.OnGlobalLayoutListener currentListener = (ViewTreeObserver.OnGlobalLayoutListener) this;
                        observer.removeOnGlobalLayoutListener(currentListener);
                        subscriber.onSuccess(view);
                    }
                });
                // The listener is added at subscription time, not at creation, so nothing is
                // registered until someone subscribes.
                view.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
            }
        }));
        OS.ˎ(single, "Single.create { subscrib\u2026LayoutListener)\n        }");
        return single;
    }

    private final WP<GoogleMap> loadMapObservable(final MapView view) {
        WP<GoogleMap> single = WP.ˏ((WP.if_<GoogleMap>) (new WP.if_<GoogleMap>() {
            public final void call(final WO<? super GoogleMap> subscriber) {
                OnMapReadyCallback callback = (OnMapReadyCallback) (new OnMapReadyCallback() {
                    public final void onMapReady(GoogleMap map) {
                        subscriber.onSuccess(map);
                    }
                });
                // Nothing is registered for cancellation; if the subscriber has gone, the
                // map-ready callback still runs.
                view.getMapAsync(callback);
            }
        }));
        OS.ˎ(single, "Single.create { subscrib\u2026pReadyCallback)\n        }");
        return single;
    }

    /**
     * Waits for both the layout and the map sources, then keeps only the map. Layout matters
     * because camera updates that use bounds need a measured view.
     */
    public static final WP<GoogleMap> onMapAndLayoutReady(MapView view) {
        OS.ˋ(view, "mapView");
        WP<GoogleMap> single = WP.ˊ(INSTANCE.globalLayoutObservable(view), INSTANCE.loadMapObservable(view), (Xe<MapView, GoogleMap, GoogleMap>) (new Xe<MapView, GoogleMap, GoogleMap>() {
            public final GoogleMap call(MapView mapView, GoogleMap googleMap) {
                return googleMap;
            }
        }));
        OS.ˎ(single, "Single.zip(globalLayoutO\u2026 googleMap -> googleMap }");
        return single;
    }

    private MapAndLayoutReadyCallback() {
    }
}
