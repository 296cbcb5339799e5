/*
 * Analytics event named "Image Shown" that carries one image URL, required to be non-null, and
 * that compares, hashes and prints by that URL alone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.analytics.events.ThemeBaseEvent;

public final class ImageShownEvent extends ThemeBaseEvent {
    /**
     * Kept here as well as in the superclass; it is transient, so Java serialization skips this
     * copy.
     */
    private final transient String imageShownUrl;

    public ImageShownEvent(String imageShownUrl) {
        super("Image Shown", requireImageShownUrl(imageShownUrl));
        this.imageShownUrl = imageShownUrl;
    }

    // Null check that runs before the superclass constructor receives the value.
    private static String requireImageShownUrl(String imageShownUrl) {
        Intrinsics.checkParameterIsNotNull(imageShownUrl, "imageShownUrl");
        return imageShownUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ImageShownEvent) && Intrinsics.areEqual(this.imageShownUrl, ((ImageShownEvent) obj).imageShownUrl);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor rejects null and the field is final, so the result is always the URL's
        // own hash.
        String imageShownUrl = this.imageShownUrl;
        return imageShownUrl != null ? imageShownUrl.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "ImageShownEvent(imageShownUrl=" + this.imageShownUrl + ")";
    }
}
