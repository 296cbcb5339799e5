/*
 * Drives the pickup-location card: it binds the card's views, shows nearby places in a horizontal
 * list that snaps items to the centre, and keeps the list selection, map markers and analytics in
 * step. Snapping the list reaches onSnapPositionChanged, which calls onPlaceChanged on the
 * adapter's listener (this object) to move the marker highlight, the ETA labels, the pickup pin
 * and the camera. A selection reported by the mapper arrives in onItemSelected, which moves the
 * adapter selection and scrolls the list to it. The shared state is the adapter's selected
 * position and the mapper's parallel marker and ETA-label lists, and both the name click and the
 * confirm click read the place at that selected position.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.app.ride.analytics.LocationSource;
import com.obvaria.app.ride.api.NearbyPlace;
import com.obvaria.asphalt.indicators.AsphaltShimmer;
import com.obvaria.asphalt.marker.AsphaltMarker;
import com.obvaria.asphalt.marker.PredefinedGateMarkerKt;
import com.obvaria.asphalt.marker.State;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.internal.Intrinsics;

public final class PickupLocationView implements NearbyPlacesAdapter.NearbyPlaceListener, PickupMarkerClickListener.SelectionCallback, View.OnClickListener, ImpressionListener {
   public final RecyclerView nearbyRecycler;
   private final ViewGroup contentView;
   /**
    * Package-visible so the confirm listener can report the chosen pickup through it.
    */
   final Callbacks2 callbacks;
   public NearbyPlacesAdapter adapter;
   /**
    * Holds the map markers, their ETA labels and the current selection. onPlaceChanged indexes its
    * lists with adapter positions, so the two must line up.
    */
   public final PickupMarkerClickListener mapper;
   public final RemoteConfigService firebaseRemoteConfigService;
   public final AnalyticsTracker2 analyticsTracker;
   public final Activity activity;
   public final AsphaltShimmer loadingContainer;
   public final ViewGroup errorContainer;
   public final ViewGroup titleSection;
   public final ViewGroup showingPoiContainer;
   public final TextView cardSubtitle;
   public final TextView cardTitle;
   public final RecyclerView ppoiRecycler;
   public final Button confirmButton;
   public final EditText pickupNotes;
   public final ImageView poiSearchIcon;

   public PickupLocationView(Activity activity, ViewGroup contentView, PickupMarkerClickListener nearbyPlacesMapper, RemoteConfigService firebaseRemoteConfigService, AnalyticsTracker2 analyticsTracker, Callbacks2 callbacks) {
      super();
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(contentView, "contentView");
      Intrinsics.checkParameterIsNotNull(nearbyPlacesMapper, "nearbyPlacesMapper");
      Intrinsics.checkParameterIsNotNull(firebaseRemoteConfigService, "firebaseRemoteConfigService");
      Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsTracker");
      Intrinsics.checkParameterIsNotNull(callbacks, "callbacks");
      this.activity = activity;
      this.contentView = contentView;
      this.mapper = nearbyPlacesMapper;
      this.firebaseRemoteConfigService = firebaseRemoteConfigService;
      this.analyticsTracker = analyticsTracker;
      this.callbacks = callbacks;
      var view = contentView.findViewById(com.obrivia.app.R.id.rl_title_section);
      Intrinsics.checkExpressionValueIsNotNull(view, "contentView.findViewById(R.id.rl_title_section)");
      this.titleSection = (ViewGroup)view;
      view = contentView.findViewById(com.obrivia.app.R.id.tv_card_title);
      Intrinsics.checkExpressionValueIsNotNull(view, "contentView.findViewById(R.id.tv_card_title)");
      this.cardTitle = (TextView)view;
      view = contentView.findViewById(com.obrivia.app.R.id.tv_card_subtitle);
      Intrinsics.checkExpressionValueIsNotNull(view, "contentView.findViewById(R.id.tv_card_subtitle)");
      this.cardSubtitle = (TextView)view;
      view = contentView.findViewById(com.obrivia.app.R.id.iv_poi_search);
      Intrinsics.checkExpressionValueIsNotNull(view, "contentView.findViewById(R.id.iv_poi_search)");
      this.poiSearchIcon = (ImageView)view;
      view = contentView.findViewById(com.obrivia.app.R.id.ll_error_container);
      Intrinsics.checkExpressionValueIsNotNull(view, "contentView.findViewById(R.id.ll_error_container)");
      this.errorContainer = (ViewGroup)view;
      view = contentView.findViewById(com.obrivia.app.R.id.ll_showing_poi);
      Intrinsics.checkExpressionValueIsNotNull(view, "contentView.findViewById(R.id.ll_showing_poi)");
      this.showingPoiContainer = (ViewGroup)view;
      // The only lookup without a non-null check, so this field may be null if the layout lacks
      // that view.
      this.pickupNotes = (EditText)contentView.findViewById(com.obrivia.app.R.id.et_pickup_notes);
      view = contentView.findViewById(com.obrivia.app.R.id.rv_showing_nearby);
      Intrinsics.checkExpressionValueIsNotNull(view, "contentView.findViewById(R.id.rv_showing_nearby)");
      this.nearbyRecycler = (RecyclerView)view;
      view = contentView.findViewById(com.obrivia.app.R.id.rv_showing_ppoi);
      Intrinsics.checkExpressionValueIsNotNull(view, "contentView.findViewById(R.id.rv_showing_ppoi)");
      this.ppoiRecycler = (RecyclerView)view;
      view = contentView.findViewById(com.obrivia.app.R.id.sv_loading_container);
      Intrinsics.checkExpressionValueIsNotNull(view, "contentView.findViewById\u2026.id.sv_loading_container)");
      this.loadingContainer = (AsphaltShimmer)view;
      view = contentView.findViewById(com.obrivia.app.R.id.btn_select_via_map_confirm);
      Intrinsics.checkExpressionValueIsNotNull(view, "contentView.findViewById\u2026n_select_via_map_confirm)");
      this.confirmButton = (Button)view;
      this.adapter = new NearbyPlacesAdapter();
      // Orientation 0 is horizontal and the layout is not reversed, so places scroll sideways.
      this.nearbyRecycler.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this.activity, 0, false)));
      this.nearbyRecycler.setAdapter((RecyclerView.Adapter)this.adapter);
      // Attach the tracker and its scroll listener only once per recycler
      if (this.nearbyRecycler.getOnFlingListener() == null) {
         // SnapHelper.attachToRecyclerView throws if the recycler already has a fling listener,
         // hence the guard. The scroll listener is given this object as its ImpressionListener,
         // whose onSnapPositionChanged is implemented below.
         SnapHelper tracker = new CenterSnapHelper();
         tracker.attachToRecyclerView(this.nearbyRecycler);
         ImpressionScrollListener scrollListener = new ImpressionScrollListener(tracker, (ImpressionListener)this);
         this.nearbyRecycler.addOnScrollListener(scrollListener);
      }

      // Registering this object means the getListener calls below land in onPlaceChanged and
      // onPlaceSelected here.
      this.adapter.setListener((NearbyPlacesAdapter.NearbyPlaceListener)this);
      // The mapper's selection callback is onItemSelected below.
      nearbyPlacesMapper.setSelectionCallback((PickupMarkerClickListener.SelectionCallback)this);
   }

   @Override
   public final void onPlaceChanged(int position, int previousPosition, NearbyPlace nearbyPlace) {
      Intrinsics.checkParameterIsNotNull(nearbyPlace, "nearbyPlace");
      // position is the newly centred item, and previousPosition is the selection before it, as
      // passed by onSnapPositionChanged.
      this.nearbyRecycler.scrollToPosition(position);
      PickupMarkerClickListener markerMapper = this.mapper;
      // Marker tags hold the string form of a State. The map update runs only when the new marker
      // is not yet selected, so snapping back onto the current selection changes nothing on the
      // map but is still logged below.
      if (Intrinsics.areEqual(markerMapper.getAvailableMarkers().get(position).getTag(), State.NOT_SELECTED.INSTANCE.toString())) {
         markerMapper.getAvailableMarkers().get(position).setTag(State.SELECTED.INSTANCE.toString());
         // Hidden markers still get the tag change but are not redrawn.
         if (markerMapper.getAvailableMarkers().get(position).isVisible()) {
            markerMapper.getAvailableMarkers().get(position).setIcon(markerMapper.getSelectedIcon());
         }
         Marker previousMarker = markerMapper.getAvailableMarkers().get(previousPosition);
         if (previousMarker.isVisible()) {
            previousMarker.setIcon(markerMapper.getNormalIcon());
         }
         previousMarker.setTag(State.NOT_SELECTED.INSTANCE.toString());
         // indexOf returns the first list entry equal to this marker, which is position itself
         // when the marker appears once. The ETA-label list is indexed with the same value.
         int index = markerMapper.getAvailableMarkers().indexOf(markerMapper.getAvailableMarkers().get(position));
         if (markerMapper.getAvailableEtaItems().get(index).isVisible()) {
            Marker labelMarker = markerMapper.getAvailableEtaItems().get(index);
            // The new place's ETA label is redrawn unselected with empty text, while the pin
            // updated below is given that label's tag text.
            labelMarker.setIcon(PredefinedGateMarkerKt.getGoogleMapsPredefinedGateMarkerIcon(markerMapper.getContainer(), "", State.NOT_SELECTED.INSTANCE));
         }
         // Restore the label of the previously selected place from its tag
         if (markerMapper.getSelectedEtaMarker() != null) {
            Marker labelMarker = markerMapper.getSelectedEtaMarker();
            if (labelMarker != null && labelMarker.isVisible()) {
               Marker previousLabel = markerMapper.getSelectedEtaMarker();
               if (previousLabel != null) {
                  ViewGroup group = markerMapper.getContainer();
                  Marker tagSource = markerMapper.getSelectedEtaMarker();
                  previousLabel.setIcon(PredefinedGateMarkerKt.getGoogleMapsPredefinedGateMarkerIcon(group,
                        String.valueOf(tagSource != null ? tagSource.getTag() : null), State.NOT_SELECTED.INSTANCE));
               }
            }
         }
         // With a visible label, the dropped pickup pin carries the label's tag text; otherwise it
         // gets no text.
         if (markerMapper.getAvailableEtaItems().get(index).isVisible()) {
            MapController pin = markerMapper.getLocationSelectionMapper();
            AsphaltMarker.Type type = (AsphaltMarker.Type)new AsphaltMarker.Type.PICKUP_MAN(String.valueOf(markerMapper.getAvailableEtaItems().get(index)
                  .getTag()), null);
            pin.updateMarker((AsphaltMarker.State)AsphaltMarker.State.DROPPED.INSTANCE, type);
         } else {
            MapController pin = markerMapper.getLocationSelectionMapper();
            AsphaltMarker.Type type = (AsphaltMarker.Type)new AsphaltMarker.Type.PICKUP_MAN(null, null);
            pin.updateMarker((AsphaltMarker.State)AsphaltMarker.State.DROPPED.INSTANCE, type);
         }
         // The new marker and label become the selection that the next change restores from.
         markerMapper.setSelectedMarker(markerMapper.getAvailableMarkers().get(position));
         markerMapper.setSelectedEtaMarker(markerMapper.getAvailableEtaItems().get(index));
         // Zoom level 17 with a 200 ms animation and no completion callback.
         markerMapper.getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(markerMapper.getAvailableMarkers().get(position).getPosition(), 17.0F), 200, null);
      }
      // Logged on every change, including when the map update was skipped.
      this.analyticsTracker.setNearbyPickup(LocationSource.NEARBY, position, nearbyPlace);
   }

   @Override
   public final void onPlaceSelected(int position, NearbyPlace nearbyPlace) {
      Intrinsics.checkParameterIsNotNull(nearbyPlace, "nearbyPlace");
      // Only analytics here, because onItemSelected does the list update itself.
      this.analyticsTracker.setNearbyPickup(LocationSource.NEARBY, position, nearbyPlace);
   }

   @Override
   public final void onItemSelected(int position) {
      NearbyPlacesAdapter placesAdapter = this.adapter;
      // Notify the old row, move the selection, then notify the new row, so both rebind. With
      // selection 2 and a tap on 5, rows 2 and 5 redraw.
      placesAdapter.notifyItemChanged(placesAdapter.getSelectedPosition());
      placesAdapter.setSelectedPosition(position);
      placesAdapter.notifyItemChanged(placesAdapter.getSelectedPosition());
      NearbyPlacesAdapter.NearbyPlaceListener listener = placesAdapter.getListener();
      if (listener != null) {
         listener.onPlaceSelected(position, placesAdapter.getPlaces().get(position));
      }
      // Scrolls the list so the chosen place comes into view.
      this.nearbyRecycler.smoothScrollToPosition(position);
   }

   @Override
   public final void onClick(View view) {
      // Sends the selected place's name, so the selected position must be a valid index into the
      // adapter's places.
      this.callbacks.onNameSelected(this.adapter.getPlaces().get(this.adapter.getSelectedPosition()).name);
   }

   @Override
   public final void onSnapPositionChanged(int position) {
      NearbyPlacesAdapter placesAdapter = this.adapter;
      NearbyPlacesAdapter.NearbyPlaceListener listener = placesAdapter.getListener();
      // The listener runs before the selection moves, so it receives the old selection as
      // previousPosition. Going from 2 to a snap on 5 gives onPlaceChanged(5, 2, place 5).
      if (listener != null) {
         listener.onPlaceChanged(position, placesAdapter.getSelectedPosition(), placesAdapter.getPlaces().get(position));
      }
      placesAdapter.notifyItemChanged(placesAdapter.getSelectedPosition());
      placesAdapter.setSelectedPosition(position);
      placesAdapter.notifyItemChanged(placesAdapter.getSelectedPosition());
   }

   /**
    * Receives the card's outcome: a bare name from onClick and a full pickup location from the
    * confirm listener.
    */
   public interface Callbacks2 {
      void onNameSelected(String name);

      void onPickupSelected(PickupLocation pickupLocation);
   }
}
