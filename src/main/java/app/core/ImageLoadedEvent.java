/*
 * Analytics event for a loaded image, passing the name "Image Loaded" and the URL to
 * ThemeBaseEvent. Equality, hashCode and toString use only the stored URL, so two events with the
 * same URL are equal.
 */
package app.core;

import com.obvaria.food.analytics.events.ThemeBaseEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadedEvent extends ThemeBaseEvent {
    /**
     * Being transient, this field is left out of Java serialization; the base class keeps its own
     * copy of the URL.
     */
    private final transient String imageUrl;

    public ImageLoadedEvent(String imageLoadedUrl) {
        super("Image Loaded", imageLoadedUrl);
        // The null check runs after the base constructor, so a null URL has already reached
        // ThemeBaseEvent when this throws.
        Intrinsics.checkParameterIsNotNull(imageLoadedUrl, "imageLoadedUrl");
        this.imageUrl = imageLoadedUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageLoadedEvent)) {
            return false;
        }
        ImageLoadedEvent imageLoadedEvent = (ImageLoadedEvent) other;
        if (!Intrinsics.areEqual(this.imageUrl, imageLoadedEvent.imageUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            return imageUrl.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "ImageLoadedEvent(imageLoadedUrl=" + this.imageUrl + ")";
    }
}
