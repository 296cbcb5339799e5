/*
 * Immutable value holding a route type, its path of LatLng points and optional style options,
 * exposed through the RouteStyles getters. equals and hashCode give value semantics over these
 * three fields and treat null style options as a legal value, while kind and latLngs are
 * dereferenced without null checks. The package-level constructor delegates to the private one and
 * ignores its byte argument, and getPolylineStyleBuilder binds a new PolylineKindBuilder to this
 * instance.
 */
package app.core;

import unnamed.ImmutableList;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.model.PolylineStyleOptions;

import unnamed.RouteStyles;

final class PolylineMetadata extends RouteStyles
{

    private final RouteStyles.RouteType kind;
    private final ImmutableList<LatLng> latLngs;
    private final PolylineStyleOptions polylineOptions;

    @Override
    public final RouteStyles.RouteType getRouteType()
    {
        return kind;
    }

    @Override
    public final ImmutableList<LatLng> getPath()
    {
        return latLngs;
    }

    @Override
    public final PolylineStyleOptions getPolylineStyleOptions()
    {
        return polylineOptions;
    }

    @Override
    public final String toString()
    {
        String s = String.valueOf(kind);
        String s1 = String.valueOf(latLngs);
        String s2 = String.valueOf(polylineOptions);
        // The capacity adds 59, the total length of the fixed labels and braces (30 + 10 + 18 +
        // 1), so the builder is sized for the whole result.
        return (new StringBuilder(s.length() + 59 + s1.length() + s2.length())).append("PolylineMetadata{polylineKind=").append(s).append(", latLngs=").append(s1).append(", polylineOptions=").append(s2).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
            flag = true;
        else
        if(obj instanceof RouteStyles)
        {
            RouteStyles other = (RouteStyles)obj;
            // Compares against any RouteStyles through its getters, so other implementations can
            // be equal. Style options may be null on both sides.
            flag = kind.equals(other.getRouteType()) && latLngs.equals(other.getPath()) && (polylineOptions == null ? other.getPolylineStyleOptions() == null : polylineOptions.equals(other.getPolylineStyleOptions()));
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        int i;
        int j = 0xf4243;
        // Mixes each field in order: xor with the multiplier constant, multiply, then xor in the
        // next field's hash; null style options contribute 0, which matches equals treating null
        // as equal only to null.
        int k = (kind.hashCode() ^ j) * 0xf4243 ^ latLngs.hashCode();
        if(polylineOptions == null)
            i = 0;
        else
            i = polylineOptions.hashCode();
        return k * 0xf4243 ^ i;
    }

    @Override
    public final PolylineKindBuilder getPolylineStyleBuilder()
    {
        // Each call creates a new builder bound to this instance.
        return new PolylineKindBuilder(this, (byte)0);
    }

    private PolylineMetadata(RouteStyles.RouteType routetype, ImmutableList<LatLng> path, PolylineStyleOptions polylinestyleoptions)
    {
        kind = routetype;
        latLngs = path;
        polylineOptions = polylinestyleoptions;
    }

    /**
     * Package-visible entry to the private constructor; the byte argument is ignored and the path
     * is accepted as a raw ImmutableList.
     */
    PolylineMetadata(RouteStyles.RouteType routetype, ImmutableList path, PolylineStyleOptions polylinestyleoptions, byte byte0)
    {
        this(routetype, path, polylinestyleoptions);
    }
}
