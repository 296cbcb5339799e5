// Stand-in for play-services-maps' Circle (the served one is a handle on what the Play services runtime draws):
// the app calls none of its members; it is what the GoogleMap stand-in hands back and holds.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    public Circle(List<Object> shapes, CircleOptions options) {
    }
}
