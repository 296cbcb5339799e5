/*
 * Converts between Android Location, Maps LatLng and a comma-joined "latitude,longitude" text
 * form. The two toGojekString overloads write that text, and convertStringToLatLng reads it back.
 * toLocation and toLatLng copy only the two coordinates between the object types. Each method
 * first rejects a null receiver.
 */
package com.obvaria.app.kilatrewrite.extensions;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.core.StringUtils;

public final class LocationExtensionsKt {
    public static final String toGojekString(Location toGojekString) {
        Intrinsics.checkNotNullParameter(toGojekString, "$this$toGojekString");
        // The doubles are concatenated with Java's default formatting, so latitude -6.2 and
        // longitude 106.8 give "-6.2,106.8".
        return toGojekString.getLatitude() + "," + toGojekString.getLongitude();
    }

    public static final String toGojekString(LatLng toGojekString) {
        Intrinsics.checkNotNullParameter(toGojekString, "$this$toGojekString");
        return toGojekString.latitude + "," + toGojekString.longitude;
    }

    public static final Location toLocation(LatLng toLocation) {
        Intrinsics.checkNotNullParameter(toLocation, "$this$toLocation");
        // The result carries only latitude and longitude, and its other fields stay at their
        // defaults.
        Location location = new Location("");
        location.setLatitude(toLocation.latitude);
        location.setLongitude(toLocation.longitude);
        return location;
    }

    public static final LatLng convertStringToLatLng(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        // The first two parts become latitude and longitude, and any further parts are ignored.
        // Fewer than two parts, or text that is not a number, makes the method throw.
        List<String> parts = StringUtils.split(string, new String[]{","});
        return new LatLng(Double.parseDouble(parts.get(0)), Double.parseDouble(parts.get(1)));
    }

    public static final LatLng toLatLng(Location toLatLng) {
        Intrinsics.checkNotNullParameter(toLatLng, "$this$toLatLng");
        return new LatLng(toLatLng.getLatitude(), toLatLng.getLongitude());
    }
}
