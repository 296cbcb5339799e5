package app.core;

/** What the food maps show: the map button's thumbnail image and the restaurant's marker icon. */
public final class MapConfig {
    public final String thumbnailUrl;
    public final int restaurantMarkerIcon;

    public MapConfig(String thumbnailUrl, int restaurantMarkerIcon) {
        this.thumbnailUrl = thumbnailUrl;
        this.restaurantMarkerIcon = restaurantMarkerIcon;
    }
}
