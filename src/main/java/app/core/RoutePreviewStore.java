/*
 * Keeps observable route styles for each route kind, plus the polyline options to draw them with.
 * The constructor gives every RouteType its own LiveData, so a lookup by kind always finds an
 * entry, and refreshAll republishes each stored route with its path emptied.
 */
package app.core;

import android.arch.lifecycle.MutableLiveData;

import com.google.android.libraries.ridesharing.consumer.model.PolylineStyleOptions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.ImmutableList;
import unnamed.RouteStyles;
import unnamed.RouteStyles.RouteType;
import com.google.common.collect.ImmutableMap;

public final class RoutePreviewStore {
  /**
   * Not filled in this class; entries come from callers.
   */
  public final Map<RouteType, PolylineStyleOptions> styleByKind = new EnumMap(RouteType.class);
  public final Map<RouteType, MutableLiveData<RouteStyles>> liveDataByKind = new EnumMap(RouteType.class);
  /**
   * Maps numeric preview ids 1 to 4 to route preview kinds; for example, 3 gives
   * ROUTE_PREVIEW_TRUCK.
   */
  public static final ImmutableMap<Integer, RouteType> kindByPreviewId;

  public RoutePreviewStore() {
    RouteType[] kinds = RouteType.values();
    int count = kinds.length;

    for(int index = 0; index < count; ++index) {
      RouteType kind = kinds[index];
      this.liveDataByKind.put(kind, new MutableLiveData());
    }

  }

  public final void refreshAll() {
    Iterator iterator = this.liveDataByKind.values().iterator();

    while(iterator.hasNext()) {
      MutableLiveData liveData = (MutableLiveData)iterator.next();
      if (liveData != null) {
        RouteStyles value = (RouteStyles)liveData.getValue();
        if (value != null) {
          // The kind and style options carry over from the current value and only the path is
          // replaced with an empty list, so observers get the route with no points. A kind with no
          // value is set to null again, which still notifies observers.
          PolylineKindBuilder builder = value.getPolylineStyleBuilder();
          builder.latLngs = ImmutableList.copyOf(new ArrayList<com.google.android.gms.maps.model.LatLng>());
          value = builder.build();
        } else {
          value = null;
        }
        liveData.setValue(value);
      }
    }

  }

  static {
    kindByPreviewId = new ImmutableMap.Builder()
            .put(1, RouteType.ROUTE_PREVIEW_AUTO)
            .put(2, RouteType.ROUTE_PREVIEW_TAXI)
            .put(3, RouteType.ROUTE_PREVIEW_TRUCK)
            .put(4, RouteType.ROUTE_PREVIEW_TWO_WHEELER)
            .build();
  }
}
