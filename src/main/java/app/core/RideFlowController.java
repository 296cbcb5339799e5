/*
 * Steers ride location selection between a pickup presenter and map-based selection flows,
 * relaying each step to a host callbacks object. start opens the pickup presenter. When the
 * presenter reports a destination, the controller opens a pickup map flow, seeded with predefined
 * points if the feature flag, the loaded points and a current position all allow it. A finished
 * search opens a destination map flow instead. locationFlow and selectViaMapFlow each reference at
 * most one presenter or flow, and handoffs clear the finished one. Cancelling a map flow always
 * returns to a fresh pickup presenter.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;

import com.obvaria.app.ride.BackOrMenuButtonManager;
import com.obvaria.app.ride.RideActivity;
import com.obvaria.app.ride.api.PredefinedPOIResponse;
import com.obvaria.app.ride.api.RideAPI;
import com.obvaria.app.ride.select_via_map_flow.SelectViaMapFlow;
import rx.subscriptions.CompositeSubscription;

public final class RideFlowController implements SelectViaMapFlow.Callbacks2, RidePickupPresenter.PickupCallbacks, SnapCardHost {
    /**
     * The pickup presenter while it is on screen, and null once it hands off to a search or map
     * flow; hasCard only takes a card while this is set.
     */
    public RidePickupPresenter locationFlow;
    /**
     * The card collapsed by hasCard; addCard expands and forgets it.
     */
    public SnapCardStateListener activeDialog;
    private BackOrMenuButtonManager backButtonManager;
    private AnalyticsTracker2 analyticsTracker;
    public final Callbacks callbacks;
    private LocalizedStringProvider remoteConfig;
    private FloatingActionButton myLocationButton;
    /**
     * The open map selection, or null; back presses go to it when it is set, and otherwise the
     * activity finishes.
     */
    public SelectViaMapFlow selectViaMapFlow;
    public final LocationMapper mapper;
    private RideAPI rideApi;
    /**
     * May start null. It is set by onPickupSelected or by a confirmed pickup map flow, and when
     * present launchSelectViaMap confirms the destination without opening a map.
     */
    PickupLocation pickupLocation;
    private final Tagger tagger;
    /**
     * Predefined pickup points; null until onPredefinedPoisLoaded unless given at construction,
     * and a null value sends destination handling to the plain map flow.
     */
    private PredefinedPOIResponse predefinedPoi;
    public final RideActivity activity;
    private CompositeSubscription rideSubscriptions;
    private LanguageResolver userService;
    /**
     * Passed unchanged to every presenter and map flow the controller builds.
     */
    private int locationMode;

    /**
     * Builds a new presenter on each call from the current fields, so after a cancelled map flow
     * the pickup screen starts from the last stored pickup location. The presenter reports back
     * through this controller's PickupCallbacks methods.
     */
    public final void startFlow() {
        com.obvaria.app.ride.RideActivity rideActivity = this.activity;
        Activity hostActivity = rideActivity;
        RideAPI api = this.rideApi;
        int mode = this.locationMode;
        MapController selectionMapper = this.mapper.locationSelectionMapper;
        // An unset selection mapper throws here, before any presenter is created or shown.
        if (selectionMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationSelectionMapper");
        }

        LanguageResolver resolver = this.userService;
        AnalyticsTracker2 analytics = this.analyticsTracker;
        LocalizedStringProvider config = this.remoteConfig;
        FloatingActionButton locationButton = this.myLocationButton;
        CompositeSubscription subscriptions = this.rideSubscriptions;
        Tagger rideTagger = this.tagger;
        BackOrMenuButtonManager menuButtonManager = this.backButtonManager;
        RidePickupPresenter.PickupCallbacks pickupCallbacks = this;
        RidePickupPresenter presenter = new RidePickupPresenter(hostActivity, api, mode, this.pickupLocation, selectionMapper, resolver, analytics, config, locationButton, subscriptions, rideTagger, menuButtonManager, pickupCallbacks);
        presenter.showPickupScreen();
        // The presenter is recorded only after showPickupScreen returns.
        this.locationFlow = presenter;
    }

    /**
     * Fallback path for a chosen destination when predefined pickup points cannot be used.
     */
    private final void launchSelectViaMap(DestinationLocation destination) {
        if (this.pickupLocation != null) {
            // A known pickup means both ends are set, so the destination is confirmed at once and
            // no map flow opens.
            this.callbacks.onDestinationConfirmed(destination);
        } else {
            // The host learns the destination before the pickup map flow is built.
            this.callbacks.onDestinationSelected(destination);
            Activity hostActivity = this.activity;
            SelectViaMapFlow.Type type = SelectViaMapFlow.Type.PICKUP;
            RideAPI api = this.rideApi;
            PickupMarkerClickListener nearbyPlacesMapper = this.mapper.routeController;
            if (nearbyPlacesMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nearbyPlacesMapper");
            }

            RideMapManager ppoiMapper = this.mapper.cameraController;
            if (ppoiMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ppoiMapper");
            }

            MapController selectionMapper = this.mapper.locationSelectionMapper;
            if (selectionMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationSelectionMapper");
            }

            int mode = this.locationMode;
            LanguageResolver resolver = this.userService;
            FloatingActionButton locationButton = this.myLocationButton;
            AnalyticsTracker2 analytics = this.analyticsTracker;
            CompositeSubscription subscriptions = this.rideSubscriptions;
            LocalizedStringProvider config = this.remoteConfig;
            BackOrMenuButtonManager menuButtonManager = this.backButtonManager;
            // The destination is already known here, so the map flow may only confirm a pickup
            SelectViaMapFlow.Callbacks2 flowCallbacks = new SelectViaMapFlow.Callbacks2() {
                @Override
                public final void onPickupConfirmed(PickupLocation pickup) {
                    Intrinsics.checkParameterIsNotNull(pickup, "pickup");
                    // Drops the finished flow before storing the pickup, so a later destination
                    // choice takes the confirm branch above.
                    RideFlowController.this.selectViaMapFlow = (SelectViaMapFlow)null;
                    RideFlowController.this.pickupLocation = pickup;
                    RideFlowController.this.callbacks.onPickupConfirmed(pickup);
                }

                @Override
                public final void onDestinationConfirmed(DestinationLocation destination) {
                    Intrinsics.checkParameterIsNotNull(destination, "destination");
                    throw sneakyThrow(new IllegalAccessException("Cannot confirm destination when select via map is launched for pickup"));
                }

                @Override
                public final void onSelectViaMapCancelled() {
                    MapController cancelledMapper = RideFlowController.this.mapper.locationSelectionMapper;
                    if (cancelledMapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationSelectionMapper");
                    }

                    cancelledMapper.fadeOutMarker();
                    RideFlowController.this.selectViaMapFlow = (SelectViaMapFlow)null;
                    RideFlowController.this.startFlow();
                }
            };
            SelectViaMapFlow flow = new SelectViaMapFlow(hostActivity, type, api, nearbyPlacesMapper, ppoiMapper, selectionMapper, mode, resolver, locationButton, analytics, subscriptions, config, menuButtonManager, flowCallbacks);
            // The trigger carries no response, since this path is taken without usable predefined
            // points.
            flow.setTrigger(new SelectViaMapFlow.SelectionTrigger.PredefinedPoiSelected(null));
            this.selectViaMapFlow = flow;
        }

    }

    /**
     * The controller itself is the callback only for the destination map flow built in
     * onLocationSearchFinished, and there a pickup confirmation is rejected with an undeclared
     * IllegalAccessException.
     */
    @Override
    public void onPickupConfirmed(PickupLocation pickup) {
        Intrinsics.checkParameterIsNotNull(pickup, "pickup");
        throw sneakyThrow(new IllegalAccessException("Cannot confirm pickup when select via map is launched for pickup"));
    }

    @Override
    public void onDestinationConfirmed(DestinationLocation destination) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        // The destination map flow is released before choosing how to collect the pickup.
        this.selectViaMapFlow = (SelectViaMapFlow)null;
        launchPredefinedPickup(this, destination);
    }

    @Override
    public void onSelectViaMapCancelled() {
        // Unlike the pickup-flow cancel handlers, this one clears the flow reference before the
        // marker fades; in every case the pickup presenter is rebuilt afterwards.
        this.selectViaMapFlow = (SelectViaMapFlow)null;
        MapController selectionMapper = this.mapper.locationSelectionMapper;
        if (selectionMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationSelectionMapper");
        }

        selectionMapper.fadeOutMarker();
        this.startFlow();
    }

    @Override
    public void onPredefinedPoisLoaded(PredefinedPOIResponse predefinedPOIResponse) {
        Intrinsics.checkParameterIsNotNull(predefinedPOIResponse, "predefinedPOIResponse");
        // Kept so launchPredefinedPickup can seed a pickup map flow with these points.
        this.predefinedPoi = predefinedPOIResponse;
        this.callbacks.onPredefinedPoisLoaded(predefinedPOIResponse);
    }

    @Override
    public void onPickupSelected(PickupLocation pickup) {
        Intrinsics.checkParameterIsNotNull(pickup, "pickup");
        // Stored before the host hears of it, so a later destination skips the pickup map flow.
        this.pickupLocation = pickup;
        this.callbacks.onPickupSelected(pickup);
    }

    @Override
    public void onDestinationSelected(DestinationLocation destination) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        // The presenter is done once a destination is chosen.
        this.locationFlow = (RidePickupPresenter)null;
        launchPredefinedPickup(this, destination);
    }

    /**
     * Replaces the presenter with a destination map flow that reports to this controller; its
     * trigger carries no predefined points.
     */
    @Override
    public void onLocationSearchFinished() {
        this.locationFlow = (RidePickupPresenter)null;
        Activity hostActivity = this.activity;
        SelectViaMapFlow.Type type = SelectViaMapFlow.Type.DESTINATION;
        RideAPI api = this.rideApi;
        PickupMarkerClickListener nearbyPlacesMapper = this.mapper.routeController;
        if (nearbyPlacesMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nearbyPlacesMapper");
        }

        RideMapManager ppoiMapper = this.mapper.cameraController;
        if (ppoiMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ppoiMapper");
        }

        MapController selectionMapper = this.mapper.locationSelectionMapper;
        if (selectionMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationSelectionMapper");
        }

        int mode = this.locationMode;
        LanguageResolver resolver = this.userService;
        FloatingActionButton locationButton = this.myLocationButton;
        AnalyticsTracker2 analytics = this.analyticsTracker;
        CompositeSubscription subscriptions = this.rideSubscriptions;
        LocalizedStringProvider config = this.remoteConfig;
        BackOrMenuButtonManager menuButtonManager = this.backButtonManager;
        SelectViaMapFlow flow = new SelectViaMapFlow(hostActivity, type, api, nearbyPlacesMapper, ppoiMapper, selectionMapper, mode, resolver, locationButton, analytics, subscriptions, config, menuButtonManager, this);
        flow.setTrigger(new SelectViaMapFlow.SelectionTrigger.PredefinedPoiSelected(null));
        this.selectViaMapFlow = flow;
    }

    @Override
    public void onPickupSearchOpened() {
        // The presenter is released before the host is told the pickup search opened.
        this.locationFlow = (RidePickupPresenter)null;
        this.callbacks.onPickupSearchOpened();
    }

    /**
     * Takes the card as active only when no card is active and the pickup presenter is showing,
     * and collapses it at once; every call returns true whether or not the card was taken.
     * Example: with the presenter shown, card A is stored and collapsed, and a later call with
     * card B changes nothing until addCard clears A.
     */
    @Override
    public boolean hasCard(SnapCardStateListener dialogFeature) {
        Intrinsics.checkParameterIsNotNull(dialogFeature, "dialogFeature");
        if (this.activeDialog == null && this.locationFlow != null) {
            this.activeDialog = dialogFeature;
            SnapCardStateListener dialog = this.activeDialog;
            if (dialog != null) {
                dialog.onCollapsed();
            }
        }

        return true;
    }

    /**
     * Expands the card stored by hasCard, not the argument, and then clears it; with no card
     * stored it only clears.
     */
    @Override
    public void addCard(SnapCardStateListener dialogFeature) {
        Intrinsics.checkParameterIsNotNull(dialogFeature, "dialogFeature");
        SnapCardStateListener dialog = this.activeDialog;
        if (dialog != null) {
            dialog.onExpanded();
        }

        this.activeDialog = (SnapCardStateListener)null;
    }

    /**
     * Every dependency is null-checked except pickupLocation and predefinedPoi, which may be null;
     * the mapper's inner controllers are checked only when a flow is built.
     */
    public RideFlowController(RideActivity activity, int locationMode, LanguageResolver userService, RideAPI rideApi, LocationMapper mapper, PickupLocation pickupLocation, PredefinedPOIResponse predefinedPoi, FloatingActionButton myLocationButton, LocalizedStringProvider remoteConfig, AnalyticsTracker2 analyticsTracker, Tagger tagger, CompositeSubscription rideSubscriptions, BackOrMenuButtonManager backButtonManager, Callbacks callbacks) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(rideApi, "rideAPI");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        Intrinsics.checkParameterIsNotNull(myLocationButton, "fabMyLocation");
        Intrinsics.checkParameterIsNotNull(remoteConfig, "firebaseRemoteConfigService");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsTracker");
        Intrinsics.checkParameterIsNotNull(tagger, "tagger");
        Intrinsics.checkParameterIsNotNull(rideSubscriptions, "rideCompositeSubscription");
        Intrinsics.checkParameterIsNotNull(backButtonManager, "backOrMenuButtonManager");
        Intrinsics.checkParameterIsNotNull(callbacks, "callbacks");
        this.activity = activity;
        this.locationMode = locationMode;
        this.userService = userService;
        this.rideApi = rideApi;
        this.mapper = mapper;
        this.pickupLocation = pickupLocation;
        this.predefinedPoi = predefinedPoi;
        this.myLocationButton = myLocationButton;
        this.remoteConfig = remoteConfig;
        this.analyticsTracker = analyticsTracker;
        this.tagger = tagger;
        this.rideSubscriptions = rideSubscriptions;
        this.backButtonManager = backButtonManager;
        this.callbacks = callbacks;
    }

    /**
     * Chooses how to collect the pickup once a destination is known. The plain map path is taken
     * when the feature flag is off (an absent flag counts as off), when no predefined points are
     * loaded, or when the current position is unknown. Only if all three checks pass does it open
     * a pickup map flow seeded with the loaded points. Example: with the flag on and points loaded
     * but no position, it calls launchSelectViaMap.
     */
    private static final void launchPredefinedPickup(RideFlowController controller, DestinationLocation destination) {
        if (!controller.remoteConfig.provider.getBoolean("feature_predefined_pickup", false)) {
            controller.launchSelectViaMap(destination);
        } else if (controller.predefinedPoi == null) {
            controller.launchSelectViaMap(destination);
        } else if (MapPinResources.getCurrentLatLng(controller.activity) == null) {
            controller.launchSelectViaMap(destination);
        } else {
            // The host is told of the destination here, because launchSelectViaMap, which would
            // otherwise do so, is skipped.
            controller.callbacks.onDestinationSelected(destination);
            PredefinedPOIResponse response = controller.predefinedPoi;
            if (response == null) {
                Intrinsics.throwNpe();
            }

            Activity hostActivity = controller.activity;
            SelectViaMapFlow.Type type = SelectViaMapFlow.Type.PICKUP;
            RideAPI api = controller.rideApi;
            PickupMarkerClickListener nearbyPlacesMapper = controller.mapper.routeController;
            if (nearbyPlacesMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nearbyPlacesMapper");
            }

            RideMapManager ppoiMapper = controller.mapper.cameraController;
            if (ppoiMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ppoiMapper");
            }

            MapController selectionMapper = controller.mapper.locationSelectionMapper;
            if (selectionMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationSelectionMapper");
            }

            int mode = controller.locationMode;
            LanguageResolver resolver = controller.userService;
            FloatingActionButton locationButton = controller.myLocationButton;
            AnalyticsTracker2 analytics = controller.analyticsTracker;
            CompositeSubscription subscriptions = controller.rideSubscriptions;
            LocalizedStringProvider config = controller.remoteConfig;
            BackOrMenuButtonManager menuButtonManager = controller.backButtonManager;
            // FlowCallback gives the same pickup-only handling as the anonymous callbacks in
            // launchSelectViaMap.
            SelectViaMapFlow.Callbacks2 flowCallbacks = new FlowCallback(controller);
            SelectViaMapFlow flow = new SelectViaMapFlow(hostActivity, type, api, nearbyPlacesMapper, ppoiMapper, selectionMapper, mode, resolver, locationButton, analytics, subscriptions, config, menuButtonManager, flowCallbacks);
            // The trigger carries the loaded points, unlike the empty trigger of the other map
            // flows.
            SelectViaMapFlow.SelectionTrigger trigger = new SelectViaMapFlow.SelectionTrigger.PredefinedPoiSelected(response);
            flow.setTrigger(trigger);
            controller.selectViaMapFlow = flow;
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the throwable leave unchanged whatever its type; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Opens the location selection. checkRatings is accepted for the host's call; no rating prompt
     * is shown from here.
     */
    public final void start(boolean checkRatings) {
        startFlow();
    }

    /**
     * Back closes an open map selection (which returns to the pickup presenter); otherwise it
     * leaves the ride screen.
     */
    public final void onBackPressed() {
        if (this.selectViaMapFlow != null) {
            this.selectViaMapFlow.onBackPress();
        } else {
            this.activity.finish();
        }
    }

    /**
     * Host notifications. onDestinationSelected is sent just before a pickup map flow opens, and
     * onDestinationConfirmed only when a destination arrives while a pickup is already stored.
     */
    public interface Callbacks {
        void onPredefinedPoisLoaded(PredefinedPOIResponse response);

        void onDestinationSelected(DestinationLocation destination);

        void onPickupSelected(PickupLocation pickup);

        void onPickupConfirmed(PickupLocation pickup);

        void onPickupSearchOpened();

        void onDestinationConfirmed(DestinationLocation destination);
    }
}
