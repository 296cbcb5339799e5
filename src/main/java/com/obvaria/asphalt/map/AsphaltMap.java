/*
 * Map view that waits until both its layout and the map are ready, then stores the GoogleMap,
 * attaches camera listeners, applies a raw-resource style and switches off built-in gestures and
 * controls before handing the map to the caller. Camera movement becomes MapEvent values on a
 * publish subject. A flag set when a move starts and cleared when the camera goes idle tells user
 * gestures apart from other moves. The interaction and blue dot methods do nothing until
 * loadGoogleMap has succeeded, and getMapCenterLocation throws before then. The loading
 * subscription is cancelled when the view leaves the window.
 */
package com.obvaria.asphalt.map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.obvaria.asphalt.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import java.util.HashMap;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;

public final class AsphaltMap extends MapView {
    /**
     * Hot source of map events. Subscribers receive only the events emitted after they subscribe.
     */
    private final PublishSubject<MapEvent> mapEventSubject = PublishSubject.create();
    private HashMap findViewCache;
    /**
     * Optional callback that is given the canvas after the view and its children have drawn.
     */
    private Function1<? super Canvas, Unit> onDispatchDrawListener;
    /**
     * Subscription from the latest loadGoogleMap call. A second call replaces it, and only the
     * stored subscription is unsubscribed on detach.
     */
    private Subscription mapLoadingSubscription;
    /**
     * True from a gesture-started camera move until the next idle, so the idle listener can report
     * a user drag rather than another move.
     */
    private boolean isMapDraggingDueToGesture;
    /**
     * Null until the load succeeds. The enable and disable methods do nothing while it is null.
     */
    private GoogleMap googleMap;

    public final Function1<Canvas, Unit> getOnDispatchDrawListener() {
        return (Function1<Canvas, Unit>) this.onDispatchDrawListener;
    }

    public final void setOnDispatchDrawListener(Function1<? super Canvas, Unit> listener) {
        this.onDispatchDrawListener = listener;
    }

    /**
     * Unsubscribes the stored loading subscription, if one was started, before the base view
     * detaches.
     */
    @Override
    protected final void onDetachedFromWindow() {
        if (this.mapLoadingSubscription != null) {
            Subscription subscription = this.mapLoadingSubscription;
            if (subscription == null) {
                Intrinsics.throwNpe();
            }

            subscription.unsubscribe();
        }

        super.onDetachedFromWindow();
    }

    /**
     * The listener runs after super has drawn, so anything it paints lands on top of the map. A
     * null canvas skips the listener.
     */
    @Override
    protected final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (canvas != null) {
            Function1<? super Canvas, Unit> listener = this.onDispatchDrawListener;
            if (listener != null) {
                listener.invoke(canvas);
            }
        }

    }

    /**
     * Subscribes to a Single that emits the map only after both the first global layout and
     * getMapAsync have finished. On success the map is stored and set up, and then the callback
     * runs. On error the failure is only logged, so the callback is never called and googleMap
     * stays null.
     */
    public final void loadGoogleMap(final Function1<? super GoogleMap, Unit> mapCreatedCallback) {
        Intrinsics.checkParameterIsNotNull(mapCreatedCallback, "mapCreatedCallback");
        MapView mapView = this;
        Single<GoogleMap> mapReady = MapAndLayoutReadyCallback.onMapAndLayoutReady(mapView);
        SingleSubscriber<GoogleMap> subscriber = new SingleSubscriber<GoogleMap>() {
            @Override
            public final void onSuccess(GoogleMap googleMap) {
                Intrinsics.checkParameterIsNotNull(googleMap, "googleMap");
                AsphaltMap.this.googleMap = googleMap;
                // Listeners, theme and the default UI settings are applied before the callback, so
                // any gesture or UI flags the callback sets are kept.
                AsphaltMap.this.handleMapGestures(googleMap);
                AsphaltMap.this.setMapTheme(googleMap);
                AsphaltMap.this.initMapProperties(googleMap);
                mapCreatedCallback.invoke(googleMap);
            }

            @Override
            public final void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                String tag = "AsphaltMap";
                String message = "Map failed to load";
                Log.e(tag, message, e);
            }
        };
        this.mapLoadingSubscription = mapReady.subscribe(subscriber);
    }

    public final void enableMapInteractions() {
        if (this.googleMap != null) {
            GoogleMap map = this.googleMap;
            if (map == null) {
                Intrinsics.throwNpe();
            }

            MapExtentionsKt.enableMapInteractions(map);
        }

    }

    public final void disableMapInteractions() {
        if (this.googleMap != null) {
            GoogleMap map = this.googleMap;
            if (map == null) {
                Intrinsics.throwNpe();
            }

            MapExtentionsKt.disableMapInteractions(map);
        }

    }

    public final void enableBlueDot() {
        if (this.googleMap != null) {
            GoogleMap map = this.googleMap;
            if (map == null) {
                Intrinsics.throwNpe();
            }

            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            MapExtentionsKt.enableBlueDot(map, context);
        }

    }

    public final void disableBlueDot() {
        if (this.googleMap != null) {
            GoogleMap map = this.googleMap;
            if (map == null) {
                Intrinsics.throwNpe();
            }

            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            MapExtentionsKt.disableBlueDot(map, context);
        }

    }

    /**
     * Throws NullPointerException through throwNpe if called before the map has loaded. The enable
     * and disable methods skip the call instead.
     */
    public final LatLng getMapCenterLocation() {
        GoogleMap map = this.googleMap;
        if (map == null) {
            Intrinsics.throwNpe();
        }

        return MapExtentionsKt.getMapCenterLocation(map);
    }

    /**
     * Turns off the rotate, tilt, scroll and zoom gestures and hides the compass, indoor level
     * picker, map toolbar and my-location button. By default the user cannot move the map.
     */
    private final void initMapProperties(GoogleMap googleMap) {
        UiSettings uiSettings = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "googleMap.uiSettings");
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "googleMap.uiSettings");
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "googleMap.uiSettings");
        uiSettings.setCompassEnabled(false);
        uiSettings = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "googleMap.uiSettings");
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "googleMap.uiSettings");
        uiSettings.setMapToolbarEnabled(false);
        uiSettings = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "googleMap.uiSettings");
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "googleMap.uiSettings");
        uiSettings.setScrollGesturesEnabled(false);
        UiSettings zoomSettings = googleMap.getUiSettings();
        if (zoomSettings != null) {
            zoomSettings.setZoomGesturesEnabled(false);
        }

    }

    /**
     * Each call wraps the same subject in a new share(), so every returned Observable delivers the
     * subject's later events to its subscribers.
     */
    public final Observable<MapEvent> getMapEventObservable() {
        Observable shared = this.mapEventSubject.asObservable().share();
        Intrinsics.checkExpressionValueIsNotNull(shared, "mapEventSubject.asObservable().share()");
        return (Observable<MapEvent>) shared;
    }

    /**
     * Reads the style from the raw resource asphalt_map_theme each time a map loads.
     */
    private final void setMapTheme(GoogleMap googleMap) {
        Context context = this.getContext();
        int id = R.raw.asphalt_map_theme;
        MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(context, id);
        googleMap.setMapStyle(style);
    }

    private final void handleMapGestures(final GoogleMap googleMap) {
        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public final void onCameraMoveStarted(int reason) {
                // 1 is OnCameraMoveStartedListener.REASON_GESTURE. API and developer animations
                // take the else branch and emit DevMoveStarted.
                if (reason == 1) {
                    AsphaltMap.this.isMapDraggingDueToGesture = true;
                    AsphaltMap.this.mapEventSubject.onNext(AsphaltMap.MapEvent.UserDragStarted.INSTANCE);
                } else {
                    AsphaltMap.this.mapEventSubject.onNext(AsphaltMap.MapEvent.DevMoveStarted.INSTANCE);
                }

            }
        });
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public final void onCameraIdle() {
                PublishSubject<MapEvent> subject;
                LatLng target;
                // The flag picks the finish event. A drag emits UserDragStarted, then on idle
                // UserDragFinished with the camera target, and the flag resets. A programmatic
                // move gives DevMoveStarted, then DevMoveFinished. If a programmatic move starts
                // after a gesture but before idle, the flag is still set, so that idle reports
                // UserDragFinished.
                if (AsphaltMap.this.isMapDraggingDueToGesture) {
                    AsphaltMap.this.isMapDraggingDueToGesture = false;
                    subject = AsphaltMap.this.mapEventSubject;
                    target = googleMap.getCameraPosition().target;
                    Intrinsics.checkExpressionValueIsNotNull(target, "googleMap.cameraPosition.target");
                    subject.onNext(new AsphaltMap.MapEvent.UserDragFinished(target));
                } else {
                    subject = AsphaltMap.this.mapEventSubject;
                    target = googleMap.getCameraPosition().target;
                    Intrinsics.checkExpressionValueIsNotNull(target, "googleMap.cameraPosition.target");
                    subject.onNext(new AsphaltMap.MapEvent.DevMoveFinished(target));
                }

            }
        });
    }

    /**
     * Empties the id-to-view cache if it exists, so the next _$_findCachedViewById call looks ids
     * up again.
     */
    public final void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    /**
     * Returns the cached view for an id. It creates the map on first use and calls findViewById on
     * a miss.
     */
    public final View _$_findCachedViewById(int v) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View) this.findViewCache.get(Integer.valueOf(v));
        if (view == null) {
            view = this.findViewById(v);
            this.findViewCache.put(Integer.valueOf(v), view);
        }

        return view;
    }

    public AsphaltMap(Context p0) {
        super(p0);
        Intrinsics.checkParameterIsNotNull(p0, "p0");
    }

    public AsphaltMap(Context p0, AttributeSet p1) {
        super(p0, p1);
        Intrinsics.checkParameterIsNotNull(p0, "p0");
    }

    public AsphaltMap(Context p0, AttributeSet p1, int p2) {
        super(p0, p1, p2);
        Intrinsics.checkParameterIsNotNull(p0, "p0");
    }

    /**
     * The private constructor limits subclasses to the four nested ones. Start events are shared
     * singletons with no data, and finish events carry the camera target at idle.
     */
    public abstract static class MapEvent {
        private MapEvent() {
        }

        public static final class UserDragFinished extends MapEvent {
            private final LatLng latLng;

            public final LatLng getLatLng() {
                return this.latLng;
            }

            public UserDragFinished(LatLng latLng) {
                super();
                Intrinsics.checkParameterIsNotNull(latLng, "latLng");
                this.latLng = latLng;
            }
        }

        public static final class UserDragStarted extends MapEvent {
            public static final MapEvent.UserDragStarted INSTANCE = new MapEvent.UserDragStarted();

            private UserDragStarted() {
                super();
            }
        }

        public static final class DevMoveFinished extends MapEvent {
            private final LatLng latLng;

            public final LatLng getLatLng() {
                return this.latLng;
            }

            public DevMoveFinished(LatLng latLng) {
                super();
                Intrinsics.checkParameterIsNotNull(latLng, "latLng");
                this.latLng = latLng;
            }
        }

        public static final class DevMoveStarted extends MapEvent {
            public static final MapEvent.DevMoveStarted INSTANCE = new MapEvent.DevMoveStarted();

            private DevMoveStarted() {
                super();
            }
        }
    }
}
