/*
 * A user action for an explore-more tap that records the list position and a non-null URL.
 * Equality, the hash and the string form all use both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ActionExploreMoreClicked implements ShuffleUserAction {
    private final int position;
    public final String url;

    public ActionExploreMoreClicked(int position2, String url2) {
        Intrinsics.checkParameterIsNotNull(url2, "url");
        this.position = position2;
        this.url = url2;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActionExploreMoreClicked)) {
                return false;
            }
            ActionExploreMoreClicked otherAction = (ActionExploreMoreClicked) other;
            boolean samePosition = true;
            if (this.position != otherAction.position) {
                samePosition = false;
            }
            // Equal only when the position and the URL both match; either one differing is enough
            // to make the result false.
            if (!samePosition || !Intrinsics.areEqual(this.url, otherAction.url)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The hash is position times 31 plus the URL's hash. For example, position 2 and a URL
        // hashing to 100 give 62 + 100 = 162, and int overflow simply wraps.
        int hashCode = ( this.position) * 31;
        String url = this.url;
        return hashCode + (url != null ? url.hashCode() : 0);
    }

    public final String toString() {
        return "ActionExploreMoreClicked(position=" + this.position + ", url=" + this.url + ")";
    }
}
