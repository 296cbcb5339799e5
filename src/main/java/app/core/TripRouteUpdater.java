/*
 * Callback that rebuilds a trip's remaining route and reports it to the ridesharing
 * ConsumerTripCallback. On each value it replaces the shared TripDropoffTarget's route holder and
 * updates it with the vehicle's location. It then sends the holder's origin, followed by the
 * points not yet reached, as Location values under the trip's name.
 */
package app.core;

import android.os.Build;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripCallback;
import com.google.android.libraries.ridesharing.consumer.model.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TripRouteUpdater implements ValueCallback2 {
    /**
     * Chosen once when the class loads: PlatformCompatApi21 on API 21 and above,
     * PlatformCompatBase below that.
     */
    static PlatformCompat.Impl factory;
    private TripDropoffTarget state;
    private TripRequestInfo request;

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            factory = new PlatformCompatApi21();
        } else {
            factory = new PlatformCompatBase();
        }
    }

    TripRouteUpdater() {
    }

    public TripRouteUpdater(TripDropoffTarget tripDropoffTarget, TripRequestInfo tripRequestInfo) {
        this.state = tripDropoffTarget;
        this.request = tripRequestInfo;
    }

    @Override
    public final void onValue(Object obj) {
        this.state.routeHolder = new FareStatusHolder(this.request.route);
        // A missing vehicle state or location falls back to the default instance rather than
        // failing.
        VehicleState vehicleState = this.request.vehicleState == null ? VehicleState.getDefaultInstance() : this.request.vehicleState;
        this.state.routeHolder.updateLocation(vehicleState.location == null ? LatLngProto.getDefaultInstance() : vehicleState.location);
        ConsumerTripCallback callback = this.state.callback;
        String str = this.state.tripInfo.tripName;
        List arrayList;
        FareStatusHolder fareStatusHolder = this.state.routeHolder;
        // With one point, the list is the origin plus that point, whatever nextIndex is. With more
        // points, it is the origin followed by the points from nextIndex on. For example, five
        // points with nextIndex 2 give origin, p2, p3, p4, which matches the capacity 5 - 2 + 1 =
        // 4.
        switch (fareStatusHolder.points.size()) {
            case 0:
                arrayList = new ArrayList();
                break;
            case 1:
                arrayList = Arrays.asList(new LatLngProto[]{LatLngConverter.convert(fareStatusHolder.origin), LatLngConverter.convert(fareStatusHolder.points.get(0))});
                break;
            default:
                arrayList = new ArrayList(fareStatusHolder.points.size() - fareStatusHolder.nextIndex + 1);
                arrayList.add(LatLngConverter.convert(fareStatusHolder.origin));
                for (int i = fareStatusHolder.nextIndex; i < fareStatusHolder.points.size(); i++) {
                    arrayList.add(LatLngConverter.convert(fareStatusHolder.points.get(i)));
                }
                break;
        }
        unnamed.ImmutableList copied = unnamed.ImmutableList.copyOf(arrayList);
        ImmutableListBuilder immutableList2Builder = new ImmutableListBuilderImpl<>();
        unnamed.ImmutableList immutableList = copied;
        int size = immutableList.size();
        for (int i2 = 0; i2 < size; i2++) {
            LatLngProto latLngProto = (LatLngProto) immutableList.get(i2);
            // A null element stays null instead of becoming a LatLng.
            immutableList2Builder.add(Location.create(latLngProto == null ? null : new LatLng(latLngProto.latitude, latLngProto.longitude)));
        }
        immutableList2Builder.forceCopy = true;
        callback.onTripRouteUpdated(str, unnamed.ImmutableList.asImmutableList(immutableList2Builder.contents, immutableList2Builder.size));
    }
}
