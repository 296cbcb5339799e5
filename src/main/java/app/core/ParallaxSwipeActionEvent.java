/*
 * Analytics event named "Parallax Swipe Action" that carries the parallax image URL, which is also
 * passed to ThemeBaseEvent along with the name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.analytics.events.ThemeBaseEvent;

public final class ParallaxSwipeActionEvent extends ThemeBaseEvent {
    /**
     * Marked transient, so Java serialization skips it; the base class still receives the URL
     * through the constructor.
     */
    private final transient String parallaxImageUrl;

    public ParallaxSwipeActionEvent(String parallaxImageUrl) {
        super("Parallax Swipe Action", parallaxImageUrl);
        // A null URL is rejected here, after the super call has already received it.
        Intrinsics.checkParameterIsNotNull(parallaxImageUrl, "parallaxImageUrl");
        this.parallaxImageUrl = parallaxImageUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares only the URL, not the base class fields, so two events with the same
        // URL are equal even if other state differs.
        boolean result = true;
        if (this != obj) {
            if (!(obj instanceof ParallaxSwipeActionEvent)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.parallaxImageUrl, ((ParallaxSwipeActionEvent) obj).parallaxImageUrl)) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        String parallaxImageUrl = this.parallaxImageUrl;
        // Matches equals: the hash comes from the URL alone, with 0 for null.
        return parallaxImageUrl != null ? parallaxImageUrl.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "ParallaxSwipeActionEvent(parallaxImageUrl=" + this.parallaxImageUrl + ")";
    }
}
