/*
 * Immutable value object recording a tap on an image banner card, holding the card's position and
 * the URL it points to, and passed around as a ShuffleUserAction. Equality, hashing and the text
 * form all use both fields, so two clicks on the same position with the same URL compare equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
public final class ActionImageBannerCardClicked implements ShuffleUserAction {
    private final int position;
    public final String actionUrl;

    public ActionImageBannerCardClicked(int position, String actionUrl) {
        // A null URL throws here, so actionUrl is non-null in every instance built through this
        // constructor.
        Intrinsics.checkNotNullParameter(actionUrl, "actionUrl");
        this.position = position;
        this.actionUrl = actionUrl;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActionImageBannerCardClicked)) {
                return false;
            }
            ActionImageBannerCardClicked actionImageBannerCardClicked = (ActionImageBannerCardClicked) obj;
            if (!(this.position == actionImageBannerCardClicked.position) || !Intrinsics.areEqual(this.actionUrl, actionImageBannerCardClicked.actionUrl)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two fields with a 31 multiplier; for example, position 2 with a URL hashing
        // to 5 gives 2*31+5 = 67.
        int i = this.position * 31;
        String actionUrl = this.actionUrl;
        return i + (actionUrl != null ? actionUrl.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ActionImageBannerCardClicked(position=" + this.position + ", actionUrl=" + this.actionUrl + ")";
    }
}
