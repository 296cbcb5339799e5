// Stand-in for play-services-maps' TileOverlay (the served one is a handle on what the Play services runtime draws):
// the app calls none of its members; it is what the GoogleMap stand-in hands back and holds.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    public TileOverlay(List<Object> shapes, TileOverlayOptions options) {
    }
}
